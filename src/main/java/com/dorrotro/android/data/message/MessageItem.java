/*
 * Immutable message value: text, direction and time in epoch milliseconds, as
 * AbstractChat.addMessage stamps it.
 */
package com.dorrotro.android.data.message;

/**
 * One message of a chat.
 */
public class MessageItem {

	private final String text;

	private final boolean incoming;

	private final long timestamp;

	public MessageItem(String text, boolean incoming, long timestamp) {
		this.text = text;
		this.incoming = incoming;
		this.timestamp = timestamp;
	}

	public String getText() {
		return text;
	}

	/**
	 * True for received messages, false for sent ones.
	 */
	public boolean isIncoming() {
		return incoming;
	}

	public long getTimestamp() {
		return timestamp;
	}

}
