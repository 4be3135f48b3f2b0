/*
 * Concrete chat created by MessageManager for every new key; adds nothing to AbstractChat.
 */
package com.dorrotro.android.data.message;

/**
 * One-to-one chat with a contact.
 */
public class RegularChat extends AbstractChat {

	RegularChat(String account, String user) {
		super(account, user);
	}

}
