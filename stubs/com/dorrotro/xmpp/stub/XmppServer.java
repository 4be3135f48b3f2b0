/*
 * Only the recipient is used as the key for the texts sent, and the account is ignored. Deliveries
 * call the app's managers directly on the caller's thread.
 */
package com.dorrotro.xmpp.stub;

import com.dorrotro.android.data.Application;
import com.dorrotro.android.data.message.MessageManager;
import com.dorrotro.android.data.roster.PresenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the XMPP server, which is not part of this code. It runs in-process: it keeps
 * what the app sends, readable back per recipient, and lets a caller playing a remote contact
 * deliver messages and presence to an account through the app's own incoming path.
 */
public class XmppServer {

	private final Map<String, List<String>> sent = new HashMap<String, List<String>>();

	public static XmppServer getInstance() {
		return Application.getInstance().getManager(XmppServer.class,
				XmppServer::new);
	}

	/**
	 * Takes a message that the app sends from the account to the user.
	 */
	public void send(String account, String to, String text) {
		List<String> messages = sent.get(to);
		if (messages == null) {
			messages = new ArrayList<String>();
			sent.put(to, messages);
		}
		messages.add(text);
	}

	/**
	 * @return Texts the app sent to the user, oldest first.
	 */
	public List<String> getSent(String to) {
		List<String> messages = sent.get(to);
		return messages == null ? new ArrayList<String>() : messages;
	}

	/**
	 * Delivers a message from a contact to the account.
	 */
	public void deliverMessage(String account, String from, String text) {
		MessageManager.getInstance().onMessage(account, from, text);
	}

	/**
	 * Delivers the contact's presence, with its status text, to the account.
	 */
	public void deliverPresence(String account, String from, String statusText) {
		PresenceManager.getInstance().onPresence(account, from, statusText);
	}

}
