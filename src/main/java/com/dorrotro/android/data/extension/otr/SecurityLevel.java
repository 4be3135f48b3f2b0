/*
 * Enum with one constant, plain, whose image level is 0; getImageLevel returns it.
 */
package com.dorrotro.android.data.extension.otr;

/**
 * Security of a chat session, with its level in the lock icon's level-list.
 */
public enum SecurityLevel {

	plain(0);

	private final int imageLevel;

	SecurityLevel(int imageLevel) {
		this.imageLevel = imageLevel;
	}

	public int getImageLevel() {
		return imageLevel;
	}

}
