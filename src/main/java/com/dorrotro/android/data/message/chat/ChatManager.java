/*
 * Stores per account and user the unsent draft and its selection in memory; setTyped replaces a
 * whole draft, and reads for a pair never stored get the shared empty draft, empty text with
 * selection 0 to 0.
 */
package com.dorrotro.android.data.message.chat;

import com.dorrotro.android.data.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the text typed, but not sent, in each chat, with its selection.
 */
public class ChatManager {

	private static class Typed {
		final String text;
		final int selectionStart;
		final int selectionEnd;

		Typed(String text, int selectionStart, int selectionEnd) {
			this.text = text;
			this.selectionStart = selectionStart;
			this.selectionEnd = selectionEnd;
		}
	}

	/**
	 * Can be shared by all missing keys because Typed's fields are final.
	 */
	private static final Typed EMPTY = new Typed("", 0, 0);

	private final Map<String, Typed> typed = new HashMap<String, Typed>();

	public static ChatManager getInstance() {
		return Application.getInstance().getManager(ChatManager.class,
				ChatManager::new);
	}

	private Typed get(String account, String user) {
		// The key joins account and user with a space; the user is used as given, not reduced to a
		// bare address.
		Typed value = typed.get(account + " " + user);
		return value == null ? EMPTY : value;
	}

	public String getTypedMessage(String account, String user) {
		return get(account, user).text;
	}

	public int getSelectionStart(String account, String user) {
		return get(account, user).selectionStart;
	}

	public int getSelectionEnd(String account, String user) {
		return get(account, user).selectionEnd;
	}

	public void setTyped(String account, String user, String typedMessage,
			int selectionStart, int selectionEnd) {
		typed.put(account + " " + user, new Typed(typedMessage, selectionStart,
				selectionEnd));
	}

}
