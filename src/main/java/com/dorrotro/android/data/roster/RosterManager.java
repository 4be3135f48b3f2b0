/*
 * Builds a new ChatContact on each request from the account and the bare address; nothing is
 * looked up or cached.
 */
package com.dorrotro.android.data.roster;

import com.dorrotro.android.data.Application;
import com.dorrotro.xmpp.address.Jid;

/**
 * Finds the contact to show for an address.
 */
public class RosterManager {

	public static RosterManager getInstance() {
		return Application.getInstance().getManager(RosterManager.class,
				RosterManager::new);
	}

	/**
	 * @return The contact for the address, named by its bare address as nothing better is known.
	 */
	public AbstractContact getBestContact(String account, String user) {
		// For example "u@h/phone" gives a contact named "u@h".
		return new ChatContact(account, Jid.getBareAddress(user));
	}

}
