/*
 * Contact whose display name is simply its stored user, a bare address when RosterManager builds
 * it.
 */
package com.dorrotro.android.data.roster;

/**
 * Contact that is known only by its address, and so is named by it.
 */
public class ChatContact extends AbstractContact {

	ChatContact(String account, String user) {
		super(account, user);
	}

	@Override
	public String getName() {
		return user;
	}

}
