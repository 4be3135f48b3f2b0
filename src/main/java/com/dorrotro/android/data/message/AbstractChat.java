/*
 * Base chat keeping its message list in append order; addMessage is package-private, so only code
 * in this package, such as MessageManager, can add.
 */
package com.dorrotro.android.data.message;

import com.dorrotro.android.data.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat with its messages, oldest first.
 */
public abstract class AbstractChat extends BaseEntity {

	private final List<MessageItem> messages = new ArrayList<MessageItem>();

	protected AbstractChat(String account, String user) {
		super(account, user);
	}

	/**
	 * The live list, not a copy, so adapters holding it see later messages.
	 */
	public List<MessageItem> getMessages() {
		return messages;
	}

	MessageItem addMessage(String text, boolean incoming) {
		MessageItem messageItem = new MessageItem(text, incoming,
				System.currentTimeMillis());
		messages.add(messageItem);
		return messageItem;
	}

}
