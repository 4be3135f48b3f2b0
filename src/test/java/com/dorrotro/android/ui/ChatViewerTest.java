/*
 * Robolectric tests that drive ChatViewer end to end: contacts' messages and presence come in
 * through XmppServer, the account replies through MessageManager, and the tests then read the
 * activity's Gallery of chat pages. deliver and open both drain the main looper, because the app
 * posts its UI refreshes there, and open takes the Gallery from the activity's content view before
 * returning the selected page. The tests cover each page's title, message list, input and send,
 * drafts, the OTR lock icon, the smile picker, adapter page reuse and the order of chats.
 */
package com.dorrotro.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrotro.android.data.Application;
import com.dorrotro.android.data.message.AbstractChat;
import com.dorrotro.android.data.message.MessageManager;
import com.dorrotro.android.data.notification.NotificationManager;
import com.dorrotro.android.ui.adapter.ChatViewerAdapter;
import com.dorrotro.xmpp.stub.XmppServer;
import com.solvavik.androiddev.EmoticonSpan;
import com.solvavik.androiddev.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatViewerTest {

	/**
	 * Every chat in these tests belongs to this account; deliver gives contacts the "/phone"
	 * resource.
	 */
	private static final String ACCOUNT = "me@example.org";
	private static final String ALICE = "alice@example.org";
	private static final String BOB = "bob@example.org";

	/**
	 * Replaced on every open; draftsAreSavedOnPauseAndComeBack walks this controller through the
	 * rest of the lifecycle.
	 */
	private ActivityController<ChatViewer> controller;

	/**
	 * Set by open and read afterwards for the page count, the selected chat and the
	 * ChatViewerAdapter.
	 */
	private Gallery gallery;

	private void deliver(String from, String text) {
		// The sender is a full address with a resource, so these tests also check that the app
		// groups it under the bare user.
		XmppServer.getInstance().deliverMessage(ACCOUNT, from + "/phone", text);
		// Runs the work the incoming message posted, so later assertions see the updated views.
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * setup runs create, start and resume, and the idle afterwards lets posted work finish. The
	 * Gallery must be the first child of the content view, otherwise the cast fails.
	 */
	private View open(String user) {
		controller = Robolectric.buildActivity(ChatViewer.class,
				ChatViewer.createClearTopIntent(Application.getInstance(), ACCOUNT, user))
				.setup();
		idle();
		gallery = (Gallery) ((ViewGroup) controller.get().findViewById(android.R.id.content))
				.getChildAt(0);
		return gallery.getSelectedView();
	}

	/**
	 * Throws if the id is missing or the view is not a TextView.
	 */
	private static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	private static ListView list(View page) {
		return page.findViewById(android.R.id.list);
	}

	@Test
	public void opensOnTheChatsPageWithTitleAvatarAndMessages() {
		deliver(BOB, "first");
		// Bob's chat exists first, so Alice's chat comes second, at position 1.
		deliver(ALICE, "hi :-) there");
		MessageManager.getInstance().sendMessage(ACCOUNT, ALICE, "reply");
		// Opening with a resource still selects the chat stored under the bare user, which gives
		// "Page 2 of 2".
		View page = open(ALICE + "/phone");
		assertEquals(2, gallery.getCount());
		assertEquals(ALICE, ((AbstractChat) gallery.getSelectedItem()).getUser());
		assertEquals("Page 2 of 2", text(page, R.id.chat_page));
		assertEquals(ALICE, text(page, R.id.name_holder));
		assertNotNull(((ImageView) page.findViewById(R.id.avatar)).getDrawable());
		ListView list = list(page);
		// One incoming message and the outgoing "reply", in that order.
		assertEquals(2, list.getCount());
		TextView incoming = (TextView) list.getAdapter().getView(0, null, list);
		TextView outgoing = (TextView) list.getAdapter().getView(1, null, list);
		// The ":-)" in "hi :-) there" is rendered as exactly one EmoticonSpan.
		assertEquals(1, ((Spanned) incoming.getText()).getSpans(0, incoming.length(),
				EmoticonSpan.class).length);
		// The mask keeps only the relative horizontal bits, so incoming text sits at the start and
		// outgoing text at the end.
		assertEquals(Gravity.START, incoming.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
		assertEquals(Gravity.END, outgoing.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
	}

	@Test
	public void titleShowsLastStatus() {
		// Only presence arrives and no message, yet the title shows the user, a newline and the
		// last status text.
		XmppServer.getInstance().deliverPresence(ACCOUNT, ALICE + "/phone", "Busy");
		assertEquals(ALICE + "\nBusy", text(open(ALICE), R.id.name_holder));
	}

	@Test
	public void sendSendsInputTextAndClearsIt() {
		View page = open(ALICE);
		EditText input = page.findViewById(R.id.chat_input);
		// With empty input the click sends nothing.
		page.findViewById(R.id.chat_send).performClick();
		assertTrue(XmppServer.getInstance().getSent(ALICE).isEmpty());

		input.setText("hello");
		page.findViewById(R.id.chat_send).performClick();
		// Lets the posted list refresh run before the counts are read.
		idle();
		assertEquals(List.of("hello"), XmppServer.getInstance().getSent(ALICE));
		assertEquals("", input.getText().toString());
		// Reads the page the Gallery selects now instead of the old reference, which may no longer
		// be the view on screen.
		assertEquals(1, list(gallery.getSelectedView()).getCount());
	}

	@Test
	public void draftsAreSavedOnPauseAndComeBack() {
		View page = open(ALICE);
		EditText input = page.findViewById(R.id.chat_input);
		input.setText("half typed");
		// The selection as well as the text must survive.
		input.setSelection(2, 4);
		// Destroying the activity means the new one can only get the draft back from the saved
		// copy, not from view state.
		controller.pause().stop().destroy();

		EditText again = open(ALICE).findViewById(R.id.chat_input);
		assertEquals("half typed", again.getText().toString());
		assertEquals(2, again.getSelectionStart());
		assertEquals(4, again.getSelectionEnd());
	}

	@Test
	public void draftIsSavedWhenThePageViewShowsAnotherChat() {
		deliver(ALICE, "a");
		deliver(BOB, "b");
		// Alice was delivered first, so her chat is at position 0 and Bob's at 1.
		View page = open(ALICE);
		((EditText) page.findViewById(R.id.chat_input)).setText("for alice");
		ChatViewerAdapter adapter = (ChatViewerAdapter) gallery.getAdapter();
		// Passes Alice's page as the convert view for Bob's position. The adapter must save
		// Alice's draft before it rebinds the page, and then show Bob's empty input.
		View reused = adapter.getView(1, page, gallery);
		assertEquals(BOB, text(reused, R.id.name_holder));
		assertEquals("", text(reused, R.id.chat_input));
		// Binding position 0 into the same view brings Alice's draft back.
		assertEquals("for alice", text(adapter.getView(0, reused, gallery), R.id.chat_input));
	}

	@Test
	public void lockIconFollowsOtrMode() {
		String[] modes = { "disabled", "manual", "auto", "required" };
		// Pairs with modes by index: disabled and manual hide the lock, auto and required show it.
		int[] visibility = { View.GONE, View.GONE, View.VISIBLE, View.VISIBLE };
		for (int i = 0; i < modes.length; i++) {
			PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).edit()
					.putString("security_otr_mode", modes[i]).commit();
			// The mode name is the assertion message, so a failure shows which mode broke.
			assertEquals(modes[i], visibility[i],
					open(ALICE).findViewById(R.id.security).getVisibility());
		}
		// With no stored mode the lock stays hidden, the same as for disabled and manual.
		PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).edit().clear()
				.commit();
		assertEquals(View.GONE, open(ALICE).findViewById(R.id.security).getVisibility());
	}

	@Test
	public void smilePickerPagesAndInsertsAtTheCursor() throws Exception {
		View page = open(ALICE);
		EditText input = page.findViewById(R.id.chat_input);
		input.setText("ab");
		// The cursor sits between "a" and "b".
		input.setSelection(1);
		page.findViewById(R.id.chat_send_smile).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		WebView web = dialog.findViewById(R.id.choseSmilesWebView);
		Button left = dialog.findViewById(R.id.chsmile_leftbutton);
		Button right = dialog.findViewById(R.id.chsmile_rightbutton);
		TextView title = dialog.findViewById(R.id.chsmile_textView);
		// The picker page is HTML passed to loadDataWithBaseURL, with an img tag for each code.
		String data = shadowOf(web).getLastLoadDataWithBaseURL().data;
		assertTrue(data, data.contains("alt=':-)'") && data.contains("src=\"smile.gif\""));
		assertEquals("Standard 1", title.getText().toString());
		assertFalse(left.isEnabled());
		// Starting at "Standard 1", nine clicks reach page 10, "Other 4", so the picker has six
		// Standard pages and four Other pages.
		for (int i = 0; i < 9; i++)
			right.performClick();
		assertEquals("Other 4", title.getText().toString());
		assertFalse(right.isEnabled());
		left.performClick();
		assertEquals("Other 3", title.getText().toString());
		dialog.findViewById(R.id.close_choosesmile).performClick();
		assertFalse(dialog.isShowing());

		page.findViewById(R.id.chat_send_smile).performClick();
		dialog = ShadowDialog.getLatestDialog();
		Object js = shadowOf((WebView) dialog.findViewById(R.id.choseSmilesWebView))
				.getJavascriptInterface("myjava");
		// Calls the "myjava" JavaScript interface through reflection, the way the page's script
		// would when a smile is tapped.
		js.getClass().getMethod("returnValue", String.class).invoke(js, ":-)");
		// The insertion and the dismiss are posted, so they only happen after idle.
		idle();
		assertFalse(dialog.isShowing());
		// The code goes in at the cursor with a space on each side: "a" + " :-) " + "b".
		assertEquals("a :-) b", input.getText().toString());
		assertEquals(1, input.getText().getSpans(0, input.length(), ImageSpan.class).length);
	}

	@Test
	public void incomingMessageShakesRefreshesKeepsDraftAndIsRead() {
		deliver(ALICE, "one");
		((EditText) open(ALICE).findViewById(R.id.chat_input)).setText("draft :-)");
		// The second message arrives while the chat is open and the draft is in the input.
		deliver(ALICE, "two");
		View page = gallery.getSelectedView();
		assertEquals(2, list(page).getCount());
		// The draft came back, and onChatChange rendered its smile.
		EditText input = page.findViewById(R.id.chat_input);
		assertEquals("draft :-)", input.getText().toString());
		assertEquals(1, input.getText().getSpans(0, input.length(), ImageSpan.class).length);
		// The shake has played out by now; it starts on each new message.
		((ChatViewerAdapter) gallery.getAdapter()).onChatChange(page, true);
		assertNotNull(page.findViewById(R.id.name_holder).getAnimation());
		deliver(ALICE, "three");
		// Only "three" counts as unread, since the open chat marked the earlier messages as read.
		assertEquals(1, NotificationManager.getInstance().newalertDialog.getIntExtra("messize", 0));
	}

	@Test
	public void backButtonShowsToast() {
		open(ALICE).findViewById(R.id.back_button).performClick();
		// The back button does no navigation here and only shows this fixed toast.
		assertEquals("we pushed logo button", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void chatThatIsNotActiveIsPinnedAfterTheActiveOnes() {
		deliver(ALICE, "a");
		deliver(BOB, "b");
		// The chat with this user has no messages, so it is not active, yet opening it adds a
		// page.
		View page = open("carol@example.org");
		assertEquals(3, gallery.getCount());
		// It is pinned after the two active chats, at index 2 of 3.
		assertEquals(2, gallery.getSelectedItemPosition());
		assertEquals("Page 3 of 3", text(page, R.id.chat_page));
		deliver("dave@example.org", "d");
		ChatViewerAdapter adapter = (ChatViewerAdapter) gallery.getAdapter();
		// A new active chat raises the count to 4, and the pinned chat keeps index 2.
		assertEquals(4, adapter.getCount());
		assertEquals("carol@example.org", ((AbstractChat) adapter.getItem(2)).getUser());
		MessageManager.getInstance().sendMessage(ACCOUNT, "carol@example.org", "now active");
		// After the chat turns active and the adapter refreshes, its place stays the same.
		adapter.onChange();
		assertEquals(4, adapter.getCount());
		assertEquals("carol@example.org", ((AbstractChat) adapter.getItem(2)).getUser());
	}

}
