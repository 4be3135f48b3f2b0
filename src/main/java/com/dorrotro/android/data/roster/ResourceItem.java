/*
 * Immutable status text; ContactTitleInflater calls isEmpty on it, so it must not be null.
 */
package com.dorrotro.android.data.roster;

/**
 * Presence that a contact last sent.
 */
public class ResourceItem {

	private final String statusText;

	public ResourceItem(String statusText) {
		this.statusText = statusText;
	}

	public String getStatusText() {
		return statusText;
	}

}
