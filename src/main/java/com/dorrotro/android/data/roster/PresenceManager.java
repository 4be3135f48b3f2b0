/*
 * Keeps only the latest status text per account and bare address in memory: onPresence overwrites
 * any earlier entry, and getResourceItem reads the same key.
 */
package com.dorrotro.android.data.roster;

import com.dorrotro.android.data.Application;
import com.dorrotro.xmpp.address.Jid;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the last presence that the connection reported for each contact.
 */
public class PresenceManager {

	private final Map<String, ResourceItem> presences = new HashMap<String, ResourceItem>();

	public static PresenceManager getInstance() {
		return Application.getInstance().getManager(PresenceManager.class,
				PresenceManager::new);
	}

	/**
	 * @return The last presence of the contact, or null when none came.
	 */
	public ResourceItem getResourceItem(String account, String user) {
		// Strips the resource, so presences from "u@h/a" and "u@h/b" share one entry and the later
		// one wins.
		return presences.get(account + " " + Jid.getBareAddress(user));
	}

	/**
	 * Takes a presence that the connection received for the account.
	 */
	public void onPresence(String account, String from, String statusText) {
		presences.put(account + " " + Jid.getBareAddress(from),
				new ResourceItem(statusText));
	}

}
