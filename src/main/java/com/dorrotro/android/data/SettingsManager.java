/*
 * Reads two settings from the default shared preferences of Application.getInstance, so it works
 * only after Application.onCreate; each call reads afresh, so changes apply at once.
 */
package com.dorrotro.android.data;

import android.preference.PreferenceManager;

import com.dorrotro.android.utils.Emoticons;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * Reads the user's settings from the default shared preferences.
 */
public class SettingsManager {

	public enum SecurityOtrMode {
		disabled, manual, auto, required
	}

	private static String getString(String key, String defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(
				Application.getInstance()).getString(key, defaultValue);
	}

	/**
	 * @return Emoticons set chosen in "interface_smiles": "none" or "android" (default).
	 */
	public static Map<Pattern, Integer> interfaceSmiles() {
		// Any stored value but "none", or no value at all, gives the android set.
		if ("none".equals(getString("interface_smiles", "android")))
			return Emoticons.NONE_EMOTICONS;
		return Emoticons.ANDROID_EMOTICONS;
	}

	/**
	 * @return OTR mode chosen in "security_otr_mode", disabled by default.
	 */
	public static SecurityOtrMode securityOtrMode() {
		// The stored text must match a constant name exactly, case included, or valueOf throws
		// IllegalArgumentException.
		return SecurityOtrMode.valueOf(getString("security_otr_mode",
				SecurityOtrMode.disabled.name()));
	}

}
