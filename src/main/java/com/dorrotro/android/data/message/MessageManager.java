/*
 * Stores chats in a map under account and bare user and, whenever a message is sent or received,
 * also appends the chat once to the active list. sendMessage stores the outgoing text, hands it to
 * XmppServer, then notifies; onMessage stores the incoming text, passes it to NotificationManager,
 * then notifies. Only one listener is held, and setting another replaces it.
 */
package com.dorrotro.android.data.message;

import com.dorrotro.android.data.Application;
import com.dorrotro.android.data.notification.NotificationManager;
import com.dorrotro.xmpp.address.Jid;
import com.dorrotro.xmpp.stub.XmppServer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the chats, sends messages to the XMPP connection and takes the incoming ones.
 */
public class MessageManager {

	/**
	 * Screen that shows chats and wants to hear of new messages.
	 */
	public interface OnChatChangedListener {
		void onChatChanged(AbstractChat chat, boolean incoming);
	}

	private final Map<String, AbstractChat> chats = new HashMap<String, AbstractChat>();

	/**
	 * Chats that sent or received a message, in the order they became active.
	 */
	private final ArrayList<AbstractChat> activeChats = new ArrayList<AbstractChat>();

	private OnChatChangedListener onChatChangedListener;

	public static MessageManager getInstance() {
		return Application.getInstance().getManager(MessageManager.class,
				MessageManager::new);
	}

	/**
	 * @return The chat with the bare user; creating it does not make it active.
	 */
	public AbstractChat getOrCreateChat(String account, String bareUser) {
		// Account "acc" with bare user "u@h" gives key "acc u@h".
		String key = account + " " + bareUser;
		AbstractChat chat = chats.get(key);
		if (chat == null) {
			chat = new RegularChat(account, bareUser);
			chats.put(key, chat);
		}
		return chat;
	}

	public Collection<AbstractChat> getActiveChats() {
		return Collections.unmodifiableList(activeChats);
	}

	public void setOnChatChangedListener(
			OnChatChangedListener onChatChangedListener) {
		this.onChatChangedListener = onChatChangedListener;
	}

	/**
	 * @return The chat with the user, made active.
	 */
	private AbstractChat getActiveChat(String account, String user) {
		AbstractChat chat = getOrCreateChat(account, Jid.getBareAddress(user));
		// contains compares by identity, which works because the map returns the same chat object
		// per key; this keeps each chat in the list once, in first-activation order.
		if (!activeChats.contains(chat))
			activeChats.add(chat);
		return chat;
	}

	public void sendMessage(String account, String user, String text) {
		AbstractChat chat = getActiveChat(account, user);
		chat.addMessage(text, false);
		// Sent to the chat's stored bare user, so a resource on the user argument is dropped.
		XmppServer.getInstance().send(account, chat.getUser(), text);
		if (onChatChangedListener != null)
			onChatChangedListener.onChatChanged(chat, false);
	}

	/**
	 * Takes a message that the connection received for the account.
	 */
	public void onMessage(String account, String from, String text) {
		AbstractChat chat = getActiveChat(account, from);
		// Appended first so NotificationManager gets the stored item with its timestamp.
		NotificationManager.getInstance().onMessage(chat, chat.addMessage(text, true));
		if (onChatChangedListener != null)
			onChatChangedListener.onChatChanged(chat, true);
	}

}
