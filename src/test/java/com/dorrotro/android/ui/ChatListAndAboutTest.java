/*
 * Tests ChatList and AboutViewer with Robolectric. The first delivers two messages through
 * XmppServer and checks the list shows both chats in order by bare address, that a tap opens
 * ChatViewer and the menu opens AboutViewer; the second checks AboutViewer's version text, the
 * single http link and link movement of four fields, and that one tap on the email field starts
 * exactly one mail intent.
 */
package com.dorrotro.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrotro.android.data.Application;
import com.dorrotro.xmpp.stub.XmppServer;
import com.solvavik.androiddev.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatListAndAboutTest {

	private static final String ACCOUNT = "me@example.org";

	@Test
	public void chatListShowsActiveChatsOpensChatAndAbout() {
		// Delivered before ChatList starts, so its first onResume already sees both chats in
		// delivery order.
		XmppServer.getInstance().deliverMessage(ACCOUNT, "alice@example.org/phone", "hi");
		XmppServer.getInstance().deliverMessage(ACCOUNT, "bob@example.org", "hey");
		ChatList chatList = Robolectric.buildActivity(ChatList.class).setup().get();
		ListView list = (ListView) ((ViewGroup) chatList.findViewById(android.R.id.content))
				.getChildAt(0);
		assertEquals(2, list.getCount());
		// No "/phone" here: chats are keyed by bare address and ChatContact shows that.
		assertEquals("alice@example.org", list.getItemAtPosition(0));
		assertEquals("bob@example.org", list.getItemAtPosition(1));

		// Position 1, so the started intent must carry the second chat's user.
		list.performItemClick(list.getChildAt(1), 1, 1);
		// Robolectric records started activities instead of launching them; getNextStartedActivity
		// takes the oldest one not yet taken.
		Intent chat = shadowOf(chatList).getNextStartedActivity();
		assertEquals(ChatViewer.class.getName(), chat.getComponent().getClassName());
		assertEquals("bob@example.org", chat.getStringExtra("user"));

		// Index 0 is the only item ChatList puts in its menu.
		shadowOf(chatList).clickMenuItem(0);
		assertEquals(AboutViewer.class.getName(),
				shadowOf(chatList).getNextStartedActivity().getComponent().getClassName());
	}

	private static TextView text(Activity activity, int id) {
		return activity.findViewById(id);
	}

	private static String link(TextView view) {
		URLSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.length(), URLSpan.class);
		// Null unless exactly one URLSpan is present, which makes the caller's startsWith throw
		// and fail the test.
		return spans.length == 1 ? spans[0].getURL() : null;
	}

	@Test
	public void aboutShowsVersionLinksAndMailsOnTouch() {
		AboutViewer about = Robolectric.buildActivity(AboutViewer.class,
				AboutViewer.createIntent(Application.getInstance())).setup().get();
		assertEquals("Version 1.0", text(about, R.id.about_version).getText().toString());
		for (int id : new int[] { R.id.about_license, R.id.about_market, R.id.about_emoji,
				R.id.about_senderror }) {
			assertTrue(link(text(about, id)).startsWith("http"));
			assertTrue(text(about, id).getMovementMethod() instanceof LinkMovementMethod);
		}
		TextView error = text(about, R.id.about_senderror);
		// The link target must sit only in the span, not in the visible text.
		assertFalse(error.getText().toString().contains("appsite.example/bug"));
		assertEquals("http://appsite.example", link(error));

		// One tap (down, move, up) opens the mail app once.
		long now = SystemClock.uptimeMillis();
		// All three events share one time and the point (1, 1), so the move has no travel.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE,
				MotionEvent.ACTION_UP })
			text(about, R.id.about_email).dispatchTouchEvent(
					MotionEvent.obtain(now, now, action, 1, 1, 0));
		Intent mail = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:info@appsite.example", mail.getDataString());
		assertEquals("icqnavigator bug", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Detailed description", mail.getStringExtra(Intent.EXTRA_TEXT));
		assertNull(shadowOf(about).getNextStartedActivity());
	}

}
