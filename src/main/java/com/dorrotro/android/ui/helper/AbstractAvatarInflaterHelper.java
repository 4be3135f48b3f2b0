/*
 * Sets avatars on image views; the factory's helper asks AvatarManager for the contact's user
 * bitmap, which is the single shared default.
 */
package com.dorrotro.android.ui.helper;

import android.widget.ImageView;

import com.dorrotro.android.data.extension.avatar.AvatarManager;
import com.dorrotro.android.data.roster.AbstractContact;

/**
 * Shows a contact's avatar in an image view.
 */
public abstract class AbstractAvatarInflaterHelper {

	public abstract void updateAvatar(ImageView image, AbstractContact abstractContact);

	/**
	 * Each call returns a new anonymous helper with no state of its own.
	 */
	public static AbstractAvatarInflaterHelper createAbstractContactInflaterHelper() {
		return new AbstractAvatarInflaterHelper() {
			@Override
			public void updateAvatar(ImageView image, AbstractContact abstractContact) {
				image.setImageBitmap(AvatarManager.getInstance().getUserBitmap(
						abstractContact.getUser()));
			}
		};
	}

}
