/*
 * Answers the security level of a chat: every account and user pair gets SecurityLevel.plain,
 * whatever the arguments.
 */
package com.dorrotro.android.data.extension.otr;

import com.dorrotro.android.data.Application;

/**
 * Off-the-record sessions. This app starts none, so every chat is plain.
 */
public class OTRManager {

	public static OTRManager getInstance() {
		return Application.getInstance().getManager(OTRManager.class,
				OTRManager::new);
	}

	public SecurityLevel getSecurityLevel(String account, String user) {
		return SecurityLevel.plain;
	}

}
