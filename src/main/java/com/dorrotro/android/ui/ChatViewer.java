/*
 * Chat screen on a Gallery whose pages come from ChatViewerAdapter. onCreate selects the page for
 * the intent's account and bare user; while resumed the screen listens to MessageManager and
 * reloads the adapter on each change, and onPause stops listening and saves the inflated pages'
 * state.
 */
package com.dorrotro.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Gallery;

import com.dorrotro.android.data.message.AbstractChat;
import com.dorrotro.android.data.message.MessageManager;
import com.dorrotro.android.data.notification.NotificationManager;
import com.dorrotro.android.ui.adapter.ChatViewerAdapter;
import com.dorrotro.android.ui.helper.ManagedActivity;
import com.dorrotro.xmpp.address.Jid;
import com.solvavik.androiddev.R;

/**
 * Chat screen: one page per active chat, the requested one shown first, the others a swipe
 * away.
 */
public class ChatViewer extends ManagedActivity implements View.OnClickListener,
		AdapterView.OnItemSelectedListener, MessageManager.OnChatChangedListener {

	private static final String EXTRA_ACCOUNT = "account";

	private static final String EXTRA_USER = "user";

	private Gallery gallery;

	private ChatViewerAdapter chatViewerAdapter;

	/**
	 * CLEAR_TOP removes activities above an existing ChatViewer in the task, so opening a chat
	 * does not stack another copy.
	 */
	public static Intent createClearTopIntent(Context context, String account,
			String user) {
		Intent intent = new Intent(context, ChatViewer.class);
		intent.putExtra(EXTRA_ACCOUNT, account);
		intent.putExtra(EXTRA_USER, user);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String account = getIntent().getStringExtra(EXTRA_ACCOUNT);
		// Stripped so an address with a resource still matches a chat's bare user in the scan
		// below.
		String user = Jid.getBareAddress(getIntent().getStringExtra(EXTRA_USER));
		chatViewerAdapter = new ChatViewerAdapter(this, account, user);
		chatViewerAdapter.setOnClickListener(this);
		gallery = new Gallery(this);
		gallery.setAdapter(chatViewerAdapter);
		gallery.setOnItemSelectedListener(this);
		setContentView(gallery);
		// Scans every page for the chat matching the intent's pair; without a match the Gallery
		// keeps its default selection.
		for (int position = 0; position < chatViewerAdapter.getCount(); position++)
			if (((AbstractChat) chatViewerAdapter.getItem(position)).equals(account, user))
				gallery.setSelection(position);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set only while resumed, so messages arriving while paused are stored without touching
		// this screen.
		MessageManager.getInstance().setOnChatChangedListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MessageManager.getInstance().setOnChatChangedListener(null);
		saveState();
	}

	@Override
	public void onClick(View view) {
		if (view.getId() != R.id.chat_send)
			return;
		AbstractChat chat = (AbstractChat) gallery.getSelectedItem();
		EditText input = (EditText) gallery.getSelectedView().findViewById(R.id.chat_input);
		String text = input.getText().toString();
		if (text.isEmpty())
			return;
		// Cleared before sendMessage, whose change callback saves the pages' state, so the sent
		// text is not kept as a draft.
		input.setText("");
		MessageManager.getInstance().sendMessage(chat.getAccount(), chat.getUser(), text);
	}

	@Override
	public void onChatChanged(final AbstractChat chat, final boolean incoming) {
		// The gallery inflates its pages anew for changed data: keep what is typed in them.
		saveState();
		chatViewerAdapter.onChange();
		// Posted so it runs after the Gallery rebuilds its pages; NotificationManager has already
		// counted the message, so only the shown chat's count is cleared at once.
		gallery.post(new Runnable() {
			@Override
			public void run() {
				if (chat != gallery.getSelectedItem())
					return;
				chatViewerAdapter.onChatChange(gallery.getSelectedView(), incoming);
				NotificationManager.getInstance().removeMessageNotification(chat);
			}
		});
	}

	private void saveState() {
		for (int index = 0; index < gallery.getChildCount(); index++)
			chatViewerAdapter.saveState(gallery.getChildAt(index));
	}

	/**
	 * The shown chat's messages are read.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		NotificationManager.getInstance().removeMessageNotification(
				(AbstractChat) chatViewerAdapter.getItem(position));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
