/*
 * Static helper for address strings; nothing is validated.
 */
package com.dorrotro.xmpp.address;

/**
 * Parts of an XMPP address (user@server/resource).
 */
public class Jid {

	/**
	 * @return The address without its "/resource".
	 */
	public static String getBareAddress(String user) {
		int slash = user.indexOf('/');
		// Cuts at the first slash: "u@h/a/b" gives "u@h".
		return slash == -1 ? user : user.substring(0, slash);
	}

}
