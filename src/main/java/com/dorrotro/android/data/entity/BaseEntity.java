/*
 * Immutable account and user pair that chats and contacts extend.
 */
package com.dorrotro.android.data.entity;

/**
 * Something that belongs to a user of an account.
 */
public class BaseEntity {

	protected final String account;

	protected final String user;

	public BaseEntity(String account, String user) {
		this.account = account;
		this.user = user;
	}

	public String getAccount() {
		return account;
	}

	public String getUser() {
		return user;
	}

	/**
	 * An overload, not an override of Object.equals, so maps and lists still compare these objects
	 * by identity.
	 */
	public boolean equals(String account, String user) {
		return this.account.equals(account) && this.user.equals(user);
	}

}
