/*
 * Account and user pair that subclasses give a display name through getName.
 */
package com.dorrotro.android.data.roster;

import com.dorrotro.android.data.entity.BaseEntity;

/**
 * Contact as the screens show it.
 */
public abstract class AbstractContact extends BaseEntity {

	protected AbstractContact(String account, String user) {
		super(account, user);
	}

	public abstract String getName();

}
