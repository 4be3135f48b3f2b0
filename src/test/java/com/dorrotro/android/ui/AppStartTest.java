/*
 * Checks with Robolectric that the launch intent names ChatList and that ChatList, after setup,
 * shows its ListView visible and empty, no chat being active yet.
 */
package com.dorrotro.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorrotro.android.data.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as the launcher does: the manifest's Application, then its launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void launcherOpensChatListOnScreen() {
		// Application.getInstance works here because Robolectric creates the manifest's
		// Application and runs onCreate before the test.
		Intent launch = Application.getInstance().getPackageManager()
				.getLaunchIntentForPackage(Application.getInstance().getPackageName());
		assertEquals(ChatList.class.getName(), launch.getComponent().getClassName());
		ActivityController<ChatList> controller = Robolectric.buildActivity(ChatList.class, launch)
				.setup();
		ViewGroup content = controller.get().findViewById(android.R.id.content);
		// ChatList passes the ListView itself to setContentView, so it is the first child of
		// android.R.id.content.
		ListView list = (ListView) content.getChildAt(0);
		assertTrue(list.isShown());
		assertEquals(0, list.getCount());
	}

}
