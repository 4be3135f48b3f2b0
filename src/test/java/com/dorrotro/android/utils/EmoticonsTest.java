/*
 * Tests for Emoticons: which codes getSmiledText turns into spans, the exact text each span
 * covers, the rules for space-bounded codes, turning smiles off with the "interface_smiles"
 * preference, and how newSpannable rewrites spaced phrases. covered sorts the spans by position
 * and writes each covered range in brackets, so one string checks both where the spans are and how
 * many there are. The animated drawables are checked through the EmoticonsManager cache.
 */
package com.dorrotro.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.dorrotro.android.data.Application;
import com.solvavik.androiddev.EmoticonSpan;
import com.solvavik.androiddev.EmoticonsManager;
import com.solvavik.androiddev.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmoticonsTest {

	private static Spanned smiled(String text) {
		// Uses a new TextView for each call. This overload returns a Spanned, while the Spannable
		// overload used further down returns a boolean.
		return Emoticons.getSmiledText(Application.getInstance(), text, view());
	}

	private static TextView view() {
		return new TextView(Application.getInstance());
	}

	/** The text that each emoticon span covers, in text order. */
	private static String covered(Spanned text) {
		StringBuilder covered = new StringBuilder();
		// getSpans returns spans in no promised order, so they are sorted by start before they are
		// written out. An empty result means no spans.
		ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
		// Subtraction is enough here because span starts are small non-negative offsets.
		java.util.Arrays.sort(spans, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
		for (ImageSpan span : spans)
			covered.append('[').append(text.subSequence(text.getSpanStart(span),
					text.getSpanEnd(span))).append(']');
		return covered.toString();
	}

	@Test
	public void gifCodesBecomeAnimatedSpansDecodedOnce() {
		Spanned text = smiled("hi :-) and *KISSED* x");
		assertEquals("hi :-) and *KISSED* x", text.toString());
		// The smile span also covers the spaces around ":-)", while the star code covers only
		// itself.
		assertEquals("[ :-) ][*KISSED*]", covered(text));
		EmoticonSpan[] spans = text.getSpans(0, text.length(), EmoticonSpan.class);
		assertEquals(2, spans.length);
		// Decoding happens once: the cache returns the same running AnimationDrawable, 32 pixels
		// wide, and the same instance backs one of the spans.
		AnimationDrawable smile = (AnimationDrawable) EmoticonsManager.getInstance()
				.getCached(R.drawable.smile);
		assertTrue(smile.getNumberOfFrames() >= 1);
		assertTrue(smile.getDuration(0) > 0);
		assertEquals(32, smile.getIntrinsicWidth());
		assertTrue(smile.isRunning());
		assertSame(smile, EmoticonsManager.getInstance().getCached(R.drawable.smile));
		assertTrue(spans[0].getDrawable() == smile || spans[1].getDrawable() == smile);
	}

	@Test
	public void textWithoutCodesOrWithNoneSetIsUnchanged() {
		assertEquals("", covered(smiled("plain words, no smiles")));
		// "none" turns off all rendering; the text stays as it was and gets no spans.
		PreferenceManager.getDefaultSharedPreferences(Application.getInstance()).edit()
				.putString("interface_smiles", "none").commit();
		Spanned text = smiled("hi :-) *KISSED*");
		assertEquals("hi :-) *KISSED*", text.toString());
		assertEquals("", covered(text));
	}

	@Test
	public void boundaryTokensNeedASpaceOrAnEdge() {
		// Space-bounded codes need a space or the text edge on each side, and a space they use
		// becomes part of the span.
		assertEquals("[:-) ]", covered(smiled(":-) start")));
		assertEquals("[ :-)]", covered(smiled("end :-)")));
		assertEquals("[:-)]", covered(smiled(":-)")));
		assertEquals("", covered(smiled("word:-)word")));
		// ":-((" is matched whole, not as a shorter code followed by "(".
		assertEquals("[ :-(( ]", covered(smiled("a :-(( b")));
		// One shared space serves only the first of two codes, unless newSpannable doubles it.
		assertEquals("[ :-) ]", covered(smiled("a :-) :-) b")));
		Spannable doubled = Emoticons.newSpannable("a :-) :-) b");
		Emoticons.getSmiledText(Application.getInstance(), doubled, view());
		assertEquals("[ :-) ][ :-) ]", covered(doubled));
	}

	@Test
	public void starAndColonCodesMatchAnywhere() {
		// Star codes, colon codes and "@=" match even inside words.
		assertEquals("[*KISSED*]", covered(smiled("word*KISSED*word")));
		assertEquals("[:smile:]", covered(smiled("a:smile:b")));
		assertEquals("[@=]", covered(smiled("x@=y")));
	}

	@Test
	public void newSpannableRewritesSpacedPhrases() {
		assertEquals("*THUMBS_UP*", Emoticons.newSpannable("*THUMBS UP*").toString());
		assertEquals("*DONT_KNOW*", Emoticons.newSpannable("*DONT KNOW*").toString());
		assertEquals("*TIRED*", Emoticons.newSpannable("*happy boredom*").toString());
		assertEquals("*SHOCK*", Emoticons.newSpannable("*MEGA SHOCK*").toString());
		// "*IN LOVE*" loses its stars and becomes the bare word.
		assertEquals("LOVE", Emoticons.newSpannable("*IN LOVE*").toString());
		assertEquals("a\u20e3", Emoticons.newSpannable("a\ufe0f\u20e3").toString());
		Spannable text = Emoticons.newSpannable("*THUMBS UP*");
		// The boolean result is true only when at least one span was added.
		assertTrue(Emoticons.getSmiledText(Application.getInstance(), text, view()));
		assertFalse(Emoticons.getSmiledText(Application.getInstance(),
				Emoticons.newSpannable("nothing"), view()));
	}

}
