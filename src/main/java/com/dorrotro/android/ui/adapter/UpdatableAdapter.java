/*
 * ChatMessageAdapter implements it by refetching its chat's messages.
 */
package com.dorrotro.android.ui.adapter;

/**
 * Adapter that reloads its data when told of a change.
 */
public interface UpdatableAdapter {

	void onChange();

}
