/*
 * Counts each incoming message against its chat, then starts PopupActivity at once with an intent
 * carrying the message and the counts over all chats, also kept in newalertDialog.
 */
package com.dorrotro.android.data.notification;

import android.content.Intent;

import com.dorrotro.android.data.Application;
import com.dorrotro.android.data.message.AbstractChat;
import com.dorrotro.android.data.message.MessageItem;
import com.solvavik.androiddev.PopupActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Counts unread messages per chat and shows each incoming message in PopupActivity.
 */
public class NotificationManager {

	/**
	 * Intent of the last popup; PopupActivity reads the message from its extras.
	 */
	public Intent newalertDialog;

	/**
	 * Keeps chats in the order they first gained unread messages; chats are keys by identity since
	 * none of the chat classes override equals or hashCode.
	 */
	private final Map<AbstractChat, Integer> unread = new LinkedHashMap<AbstractChat, Integer>();

	public static NotificationManager getInstance() {
		return Application.getInstance().getManager(NotificationManager.class,
				NotificationManager::new);
	}

	public void onMessage(AbstractChat chat, MessageItem messageItem) {
		Integer count = unread.get(chat);
		unread.put(chat, count == null ? 1 : count + 1);
		// Total over chats, e.g. counts 2 and 1 give messize 3.
		int messages = 0;
		for (int value : unread.values())
			messages += value;
		Application application = Application.getInstance();
		Intent intent = new Intent(application, PopupActivity.class);
		// Required when starting an activity from the application context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("messageText", messageItem.getText());
		intent.putExtra("trimText", messageItem.getText().trim());
		intent.putExtra("user", chat.getUser());
		intent.putExtra("account", chat.getAccount());
		intent.putExtra("when", messageItem.getTimestamp());
		intent.putExtra("messize", messages);
		// Zero unless more than one chat has unread messages: 1 chat gives 0, 3 chats give 3.
		intent.putExtra("usersize", unread.size() > 1 ? unread.size() : 0);
		newalertDialog = intent;
		application.startActivity(intent);
	}

	/**
	 * Clears the unread messages of the chat, once the user has seen it.
	 */
	public void removeMessageNotification(AbstractChat chat) {
		unread.remove(chat);
	}

}
