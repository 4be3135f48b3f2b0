/*
 * Returns the same lazily decoded default bitmap for every user, ignoring the user argument; the
 * manager itself is held by Application.getManager.
 */
package com.dorrotro.android.data.extension.avatar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dorrotro.android.data.Application;
import com.solvavik.androiddev.R;

/**
 * Gives the avatar of each user. No avatar comes from the connection, so each user has the
 * default one.
 */
public class AvatarManager {

	private Bitmap defaultAvatar;

	public static AvatarManager getInstance() {
		return Application.getInstance().getManager(AvatarManager.class,
				AvatarManager::new);
	}

	public Bitmap getUserBitmap(String user) {
		// Decoded from the app's resources on the first call and reused afterwards.
		if (defaultAvatar == null)
			defaultAvatar = BitmapFactory.decodeResource(Application
					.getInstance().getResources(), R.drawable.avatar_default);
		return defaultAvatar;
	}

}
