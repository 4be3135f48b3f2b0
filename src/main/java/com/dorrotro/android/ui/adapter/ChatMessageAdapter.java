/*
 * Adapter for one chat's messages, chosen with setChat, which reloads at once. onChange asks
 * MessageManager for the chat, creating it if needed without making it active, and keeps its live
 * list, so the row count follows later messages but rows redraw only on notifyDataSetChanged. Each
 * row's text passes through Emoticons before it is set.
 */
package com.dorrotro.android.ui.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrotro.android.data.message.AbstractChat;
import com.dorrotro.android.data.message.MessageItem;
import com.dorrotro.android.data.message.MessageManager;
import com.dorrotro.android.utils.Emoticons;

import java.util.Collections;
import java.util.List;

/**
 * Messages of one chat, oldest first: incoming ones on the left, outgoing on the right.
 */
public class ChatMessageAdapter extends BaseAdapter implements UpdatableAdapter {

	private final Activity activity;

	private String account;

	private String user;

	/**
	 * Empty until setChat runs, so an adapter without a chat shows no rows.
	 */
	private List<MessageItem> messages = Collections.emptyList();

	public ChatMessageAdapter(Activity activity) {
		this.activity = activity;
	}

	public void setChat(String account, String user) {
		this.account = account;
		this.user = user;
		onChange();
	}

	public String getAccount() {
		return account;
	}

	public String getUser() {
		return user;
	}

	/**
	 * Redraws rows without refetching the chat, unlike onChange.
	 */
	public void updateInfo() {
		notifyDataSetChanged();
	}

	@Override
	public void onChange() {
		AbstractChat chat = MessageManager.getInstance().getOrCreateChat(account, user);
		messages = chat.getMessages();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Recycled rows are reused; the TextView cast relies on simple_list_item_1 being a bare
		// TextView.
		if (view == null)
			view = activity.getLayoutInflater().inflate(
					android.R.layout.simple_list_item_1, parent, false);
		TextView textView = (TextView) view;
		MessageItem messageItem = messages.get(position);
		Spannable text = Emoticons.newSpannable(messageItem.getText());
		Emoticons.getSmiledText(activity, text, textView);
		textView.setText(text);
		textView.setGravity(messageItem.isIncoming() ? Gravity.START : Gravity.END);
		return view;
	}

}
