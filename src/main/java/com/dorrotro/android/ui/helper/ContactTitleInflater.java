/*
 * Writes a contact's name, and its last presence status on a second line, into the name_holder
 * TextView inside the given title view.
 */
package com.dorrotro.android.ui.helper;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dorrotro.android.data.roster.AbstractContact;
import com.dorrotro.android.data.roster.PresenceManager;
import com.dorrotro.android.data.roster.ResourceItem;
import com.solvavik.androiddev.R;

/**
 * Fills a chat's title view with its contact.
 */
public class ContactTitleInflater {

	/**
	 * Shows the contact's name and, below it, the status of its last presence.
	 */
	public static void updateTitle(View title, Activity activity,
			AbstractContact abstractContact) {
		ResourceItem resourceItem = PresenceManager.getInstance()
				.getResourceItem(abstractContact.getAccount(),
						abstractContact.getUser());
		String name = abstractContact.getName();
		// A missing presence or an empty status leaves the name alone; name "u@h" with status
		// "away" gives "u@h" then "away" on a new line.
		if (resourceItem != null && !resourceItem.getStatusText().isEmpty())
			name += "\n" + resourceItem.getStatusText();
		((TextView) title.findViewById(R.id.name_holder)).setText(name);
	}

}
