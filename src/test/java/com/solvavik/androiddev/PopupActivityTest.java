/*
 * Robolectric tests for PopupActivity, the window the app starts for an incoming message. deliver
 * sends a contact's message through XmppServer and returns the Intent the app started for it, open
 * builds the popup from that Intent, and click presses a view, drains the looper and returns the
 * next started Intent. Later messages reach an open popup through popup.newIntent. The tests cover
 * the header, the WebView rendering, the message and sender counters, the buttons that lead to
 * ChatViewer or ChatList, replying, the smile chooser, close and Up.
 */
package com.solvavik.androiddev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrotro.android.data.Application;
import com.dorrotro.android.data.message.MessageItem;
import com.dorrotro.android.data.message.MessageManager;
import com.dorrotro.android.ui.ChatList;
import com.dorrotro.android.ui.ChatViewer;
import com.dorrotro.xmpp.stub.XmppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PopupActivityTest {

	private static final String ACCOUNT = "me@example.org";
	private static final String ALICE = "alice@example.org";
	private static final String BOB = "bob@example.org";

	/**
	 * Replaced by every open. newIntent on it feeds further messages to the same popup.
	 */
	private ActivityController<PopupActivity> popup;

	/** The contact sends a message; returns the Intent that the app started for it. */
	private Intent deliver(String from, String text) {
		XmppServer.getInstance().deliverMessage(ACCOUNT, from + "/phone", text);
		// Robolectric removes the Intent from its queue, so every call returns the next one, or
		// null when nothing was started.
		return shadowOf(Application.getInstance()).getNextStartedActivity();
	}

	private PopupActivity open(Intent intent) {
		popup = Robolectric.buildActivity(PopupActivity.class, intent).setup();
		return popup.get();
	}

	private String text(int id) {
		return ((TextView) popup.get().findViewById(id)).getText().toString();
	}

	private String webData(WebView webView) {
		return shadowOf(webView).getLastLoadDataWithBaseURL().data;
	}

	private Intent click(int id) {
		popup.get().findViewById(id).performClick();
		// Lets posted work run, such as starting an activity or sending, before the queue is read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(Application.getInstance()).getNextStartedActivity();
	}

	@Test
	public void incomingMessageOpensPopupWithSenderStatusAndRenderedText() {
		XmppServer.getInstance().deliverPresence(ACCOUNT, ALICE + "/phone", "At lunch");
		// One message covers escaping, linking and both kinds of emoticon code.
		Intent intent = deliver(ALICE, "Look <b> :-) at http://site.example/a?b=1 *HI*");
		assertEquals(PopupActivity.class.getName(), intent.getComponent().getClassName());
		// The popup is started with FLAG_ACTIVITY_NEW_TASK.
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertEquals(1, MessageManager.getInstance().getActiveChats().size());

		PopupActivity activity = open(intent);
		assertEquals(ALICE, text(R.id.newmessname));
		assertEquals("At lunch", text(R.id.newmessstatus_text));
		assertTrue(text(R.id.newmessdatetime_message).length() > 0);
		assertNotNull(((android.widget.ImageView) activity.findViewById(R.id.newmessavatar)).getDrawable());
		WebView webView = activity.findViewById(R.id.WebView1);
		assertEquals("file:///android_res/drawable/",
				shadowOf(webView).getLastLoadDataWithBaseURL().baseUrl);
		String data = webData(webView);
		// "<" is escaped to "&lt;", so the message's "<b>" shows as text and not as markup.
		assertTrue(data, data.contains("Look") && data.contains("&lt;b>") && !data.contains("<b>"));
		// The URL becomes an anchor whose href and text are both the URL.
		assertTrue(data, data.contains("href='http://site.example/a?b=1'>http://site.example/a?b=1</a>"));
		assertTrue(data, data.contains("src=\"smile.gif\""));
		// ":-)" and "*HI*" become img tags for their GIFs.
		assertTrue(data, data.contains("src=\"preved.gif\""));
	}

	@Test
	public void presenceUnknownShowsNoStatus() {
		open(deliver(ALICE, "hello"));
		// Without a presence the status is empty.
		assertEquals("", text(R.id.newmessstatus_text));
	}

	@Test
	public void secondMessageUpdatesOpenPopupAndCounts() {
		open(deliver(ALICE, "one"));
		Button all = popup.get().findViewById(R.id.new_mess_button_all);
		// With one message the "Watch all" button is gone and the sender counter is hidden.
		assertEquals(View.GONE, all.getVisibility());
		assertEquals(View.INVISIBLE, popup.get().findViewById(R.id.incmessusers).getVisibility());

		popup.newIntent(deliver(ALICE, "two"));
		assertEquals(View.VISIBLE, all.getVisibility());
		// A second message from the same contact shows the button with the total, while the sender
		// counter stays hidden.
		assertEquals("Watch all (2)", all.getText().toString());
		assertEquals("2", text(R.id.incmesstextView));
		assertEquals(View.INVISIBLE, popup.get().findViewById(R.id.incmessusers).getVisibility());
		assertTrue(webData((WebView) popup.get().findViewById(R.id.WebView1)).contains("two"));

		popup.newIntent(deliver(BOB, "three"));
		// A message from another contact moves the header to that contact, raises the total to 3
		// and shows 2 senders.
		assertEquals(BOB, text(R.id.newmessname));
		assertEquals("3", text(R.id.incmesstextView));
		assertEquals("2", text(R.id.userstextView));
		assertEquals(View.VISIBLE, popup.get().findViewById(R.id.incmessusers).getVisibility());
		assertEquals(View.VISIBLE, popup.get().findViewById(R.id.userstextView).getVisibility());
	}

	@Test
	public void popupOpenedOnTwoMessagesSizesSmileButtonToReadButton() {
		deliver(ALICE, "one");
		open(deliver(ALICE, "two"));
		int height = popup.get().findViewById(R.id.incmess_button).getHeight();
		Button smiles = popup.get().findViewById(R.id.choose_smiles_button);
		assertTrue(height > 0);
		// After layout the smile button has the same height as the read button.
		assertEquals(height, smiles.getHeight());
	}

	@Test
	public void readOpensTheChatWhichClearsItsUnreadMessages() {
		deliver(ALICE, "one");
		open(deliver(ALICE, "two"));
		// The read button starts ChatViewer for the sender, with the "user" extra, and finishes
		// the popup.
		Intent chat = click(R.id.incmess_button);
		assertTrue(popup.get().isFinishing());
		assertEquals(ChatViewer.class.getName(), chat.getComponent().getClassName());
		assertEquals(ALICE, chat.getStringExtra("user"));

		Robolectric.buildActivity(ChatViewer.class, chat).setup();
		shadowOf(Looper.getMainLooper()).idle();
		// Opening the chat marked the first two messages as read, so the next delivery reports one
		// message.
		assertEquals(1, deliver(ALICE, "three").getIntExtra("messize", 0));
	}

	@Test
	public void watchAllAndCounterButtonsOpenChatList() {
		// A pending message from Bob comes before every popup the loop opens.
		deliver(BOB, "one");
		for (int id : new int[] { R.id.new_mess_button_all, R.id.incmessusers, R.id.incmess_image }) {
			// Every pass delivers another message and opens a new popup, because the click
			// finished the previous one.
			open(deliver(ALICE, "more"));
			assertEquals(ChatList.class.getName(), click(id).getComponent().getClassName());
			assertTrue(popup.get().isFinishing());
		}
	}

	@Test
	public void replySendsToTheContactAndOpensTheChat() {
		open(deliver(ALICE, "question"));
		((EditText) popup.get().findViewById(R.id.new_mess_textbox)).setText("answer");
		Intent chat = click(R.id.sendmessagebutton);
		assertEquals(ChatViewer.class.getName(), chat.getComponent().getClassName());
		assertEquals(List.of("answer"), XmppServer.getInstance().getSent(ALICE));
		List<MessageItem> messages = MessageManager.getInstance()
				.getOrCreateChat(ACCOUNT, ALICE).getMessages();
		// The reply is stored as the chat's second message, after "question", and is outgoing.
		assertEquals("answer", messages.get(1).getText());
		assertFalse(messages.get(1).isIncoming());
		assertTrue(popup.get().isFinishing());
	}

	@Test
	public void emptyReplySendsNothing() {
		open(deliver(ALICE, "question"));
		click(R.id.sendmessagebutton);
		assertTrue(XmppServer.getInstance().getSent(ALICE).isEmpty());
		// An empty reply sends nothing and the popup stays open.
		assertFalse(popup.get().isFinishing());
	}

	@Test
	public void smileChooserPagesCloseAndInsertSmile() throws Exception {
		open(deliver(ALICE, "question"));
		click(R.id.choose_smiles_button);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		WebView web = dialog.findViewById(R.id.choseSmilesWebView);
		Button left = dialog.findViewById(R.id.chsmile_leftbutton);
		Button right = dialog.findViewById(R.id.chsmile_rightbutton);
		TextView title = dialog.findViewById(R.id.chsmile_textView);
		assertEquals("Standard 1", title.getText().toString());
		assertTrue(webData(web).contains("alt=':-)'"));
		assertTrue(webData(web).contains("src=\"smile.gif\""));
		assertFalse(left.isEnabled());
		assertTrue(right.isEnabled());
		// Seven clicks lead from page 1 to page 8, "Other 2", which holds preved.gif. Two more
		// reach page 10, "Other 4", where the right button is disabled.
		for (int page = 2; page <= 8; page++)
			right.performClick();
		assertEquals("Other 2", title.getText().toString());
		assertTrue(webData(web).contains("src=\"preved.gif\""));
		right.performClick();
		right.performClick();
		assertEquals("Other 4", title.getText().toString());
		assertFalse(right.isEnabled());
		left.performClick();
		assertEquals("Other 3", title.getText().toString());
		assertTrue(right.isEnabled());
		dialog.findViewById(R.id.close_choosesmile).performClick();
		assertFalse(dialog.isShowing());

		click(R.id.choose_smiles_button);
		dialog = ShadowDialog.getLatestDialog();
		Object js = shadowOf((WebView) dialog.findViewById(R.id.choseSmilesWebView))
				.getJavascriptInterface("myjava");
		// Simulates the script calling back with the chosen code.
		js.getClass().getMethod("returnValue", String.class).invoke(js, ":-)");
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		EditText box = popup.get().findViewById(R.id.new_mess_textbox);
		// Into an empty box the code goes in with a space on each side and is rendered as one
		// EmoticonSpan.
		assertEquals(" :-) ", box.getText().toString());
		assertEquals(1, box.getText().getSpans(0, box.length(), EmoticonSpan.class).length);
	}

	@Test
	public void closeFinishesAndUpGoesToChatList() {
		open(deliver(ALICE, "question"));
		click(R.id.close_newmess);
		assertTrue(popup.get().isFinishing());

		open(deliver(ALICE, "again"));
		// Up is handled as the home menu item and starts ChatList.
		shadowOf(popup.get()).clickMenuItem(android.R.id.home);
		Intent up = shadowOf(Application.getInstance()).getNextStartedActivity();
		assertEquals(ChatList.class.getName(), up.getComponent().getClassName());
		assertTrue(popup.get().isFinishing());
	}

}
