/*
 * Shows a pop-up for an incoming chat message and lets the user answer from it without opening the
 * full chat. updateData reads the message text, counters, sender and timestamp from the extras of
 * NotificationManager's newalertDialog. It turns the text into HTML through addPattern, which
 * makes links and turns smile codes and emoji into .gif images from the drawable folder, and
 * renders the result in a WebView while a Chronometer refreshes the time line on every tick. The
 * buttons finish the pop-up and open the single chat or the chat list, or send the typed reply
 * first. The smile button opens a dialog whose WebView pages come from showSmilePage and
 * addPattern1all; a tapped image reports its code through the MyJS bridge, which inserts it into
 * the reply box. onCreate builds the close handler and calls startupdateData, which binds the
 * views before the first updateData, and onNewIntent runs updateData again for a newer alert.
 */
package com.solvavik.androiddev;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NavUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotro.android.data.Application;
import com.dorrotro.android.data.extension.avatar.AvatarManager;
import com.dorrotro.android.data.message.MessageManager;
import com.dorrotro.android.data.notification.NotificationManager;
import com.dorrotro.android.data.roster.PresenceManager;
import com.dorrotro.android.data.roster.ResourceItem;
import com.dorrotro.android.data.roster.RosterManager;
import com.dorrotro.android.ui.ChatList;
import com.dorrotro.android.ui.ChatViewer;
import com.dorrotro.android.utils.Emoticons;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.regex.Pattern;

public class PopupActivity extends Activity {
	/**
	 * Current page of the smile chooser, meant to stay between 1 and 10: showSmilePage picks the
	 * title, the cells and the arrow states from it. It is a field that nothing resets, so a
	 * chooser opened again starts on the page last shown.
	 */
	int smilepage = 1;
	/**
	 * One listener shared by the pop-up's close button and the chooser's arrows and close button.
	 * It tells them apart by comparing the clicked view with these fields, so the chooser fields
	 * must be assigned before their clicks can arrive.
	 */
	View.OnClickListener myClosehandler;
	/**
	 * Shows the incoming message as the HTML that updateData builds; its base URL lets bare image
	 * names resolve to drawables.
	 */
	WebView webView;
	TextView nametv;
	/**
	 * Receives the date line. updateData writes it once, and the chronometer's tick listener
	 * rewrites it with the wait time about once a second after that.
	 */
	TextView whentv;
	TextView statustv;
	/**
	 * Counter views: userstextView shows usersize and incmesstextView shows messize, each written
	 * only when its count is non-zero.
	 */
	TextView userstextView;
	TextView incmesstextView;
	ImageView new_mess_avatar;
	ImageView new_mess_logo;
	/**
	 * readbutton, readbutton_all, sendmessagebutton, incmessusers, incmess_image and
	 * choosesmiles_button all share the handler attached in updateData, which decides by view
	 * identity what a click does.
	 */
	Button readbutton;
	Button readbutton_all;
	Button sendmessagebutton;
	Button incmessusers;
	Button incmess_image;
	Button choosesmiles_button;
	EditText new_mess_textbox;
	/**
	 * Its base is set to the moment updateData ran, so its elapsed time is how long the current
	 * message has been waiting.
	 */
	Chronometer chronometer;
	/**
	 * Message time in milliseconds since the epoch, taken from the extras; 0 means no time was
	 * read and leaves the date label alone.
	 */
	long when = 0;
	/**
	 * Number of users from the extras: above 0 switches to the group layout, and below 2 the tick
	 * listener uses the single-sender wait text.
	 */
	int usersize = 0;
	TextWatcher tt = null;
	boolean check_smile_button = false;
	/**
	 * Identify the conversation. Both start as empty literals, and updateData looks up the name
	 * and avatar only once the extras have replaced them. The reply and both chat-opening intents
	 * use them too.
	 */
	String account = "", user = "";
	/**
	 * Scratch buffer in which showSmilePage builds the chooser page HTML; updateData works on a
	 * local variable of the same name and never touches this field.
	 */
	String trimText;
	Button closebutton; //Cancel button
	Button chsmile_leftbutton;// Left button
	Button chsmile_rightbutton;// Right button
	Button chsmile_close;
	TextView chsmile_textView;
	WebView choosesmileswebView; //Chooesmiles WebView
	/**
	 * The smile chooser dialog. A new one is built on each tap of the smile button, and it is
	 * cancelled by its close button or by MyJS after a smile is picked.
	 */
	private Dialog groupIconsDialog;

	private HashMap<String, Integer> emoticons = new HashMap<String, Integer>();
	private ArrayList<String> arrayListSmileys = new ArrayList<String>();
	/**
	 * Context for the PendingIntents built inside the click handler, where this refers to the
	 * anonymous listener rather than the activity.
	 */
	private PopupActivity instance;
	/**
	 * Used by MyJS, which runs off the UI thread, to post the reply-box update through
	 * runOnUiThread.
	 */
	private Activity activity;
	final String imgstyle = "vertical-align: center";

	private String addPattern(String trimtext, String pattern,
			String imageResource, int line) {
		String ret = null;
		// Fixed 40px height with middle alignment keeps an image in line with the 24px message
		// text; this local hides the class field of the same name.
		String imgstyle = "vertical-align: middle;height:40px;line-height:40px";
		try {
			if (line == 1) {
				// A pattern with spaces is a list of alternatives, all mapped to the same image;
				// for example ":-) :) +) =) :smile:" is tried as five separate codes, in the order
				// written.
				if (pattern.contains(" ")) {

					for (int i = 0; i < (pattern.split(" ")).length; i++) {
						// An alternative that does not occur in the text is skipped, so the space
						// doubling below happens only when there is something to replace.
						if (trimtext.contains(pattern.split(" ")[i])) {
							// Alternatives wrapped in asterisks or colons, such as *WINK* or
							// :smile:, are replaced wherever they occur, even glued to other
							// characters, with a literal String.replace.
							if ((pattern.split(" ")[i].startsWith("*") && pattern
									.split(" ")[i].endsWith("*"))
									|| (pattern.split(" ")[i]
											.startsWith(":") && pattern.split(" ")[i]
											.endsWith(":"))) {
								trimtext = trimtext.replace(pattern.split(" ")[i],
										"<img style=\""+imgstyle+"\" src=\"" + imageResource	+ ".gif\"/>");
							} else {

								// Doubling every space gives each neighbouring code its own
								// spaces: "a :) :) b" becomes "a  :)  :)  b", and the regex below,
								// which consumes one space on each side, turns it into "a <img>
								// <img> b". Without the doubling the first match would swallow the
								// space the second one needs. The extra spaces, including those
								// doubled inside earlier image tags, collapse when the WebView
								// lays out the HTML.
								trimtext = trimtext.replaceAll(" ", "  ");
								// The alternative goes through escape_smile because characters
								// such as ), ( or + in smile codes are regex operators and would
								// otherwise change what is matched.
								trimtext = trimtext.replaceAll(
										" " + escape_smile(pattern.split(" ")[i])
												+ " ",
										"<img style=\""+imgstyle+"\" src=\"" + imageResource
												+ ".gif\"/>");
								// When the whole text is just this code, for example a message
								// that is only ":)", there are no spaces around it, so the length
								// check catches it and replaces it directly.
								if ((trimtext.contains(pattern.split(" ")[i]))
										&& (trimtext.length() == pattern
												.split(" ")[i].length())) {
									trimtext = trimtext
											.replace(
													pattern.split(" ")[i],
													"<img style=\""+imgstyle+"\" src=\""
															+ imageResource
															+ ".gif\"/>");
								}
								// A code at the very start has only a following space: after
								// doubling, ":)  hi" starts with ":) ", which is cut off, and the
								// image is followed by the remaining " hi".
								if (trimtext.startsWith(pattern.split(" ")[i]
										+ " ")) {
									trimtext = "<img style=\""+imgstyle+"\" src=\"" + imageResource
											+ ".gif\"/>"
											+ trimtext.substring((pattern
													.split(" ")[i] + " ")
													.length());
								}

								// Likewise a code at the very end has only a leading space, which
								// is removed together with the code, so "hi  :)" becomes "hi "
								// followed by the image.
								if (trimtext.endsWith(" "	+ pattern.split(" ")[i])) {
									trimtext = trimtext
											.substring(
													0,
													trimtext.length()
															- (" " + pattern.split(" ")[i])
																	.length())+ "<img style=\""+imgstyle+"\" src=\""+ imageResource+ ".gif\"/>";
								 }
							} 
						} 
					}
				} else {
					// A single code with no spaces takes the literal, space-bounded path without
					// doubling: it is replaced between spaces, as the whole text, at the start or
					// at the end. Here even a code in asterisks, such as *KISSED*, must be set off
					// by spaces.
					trimtext = trimtext.replace(" " + pattern + " ", " <img style=\""+imgstyle+"\" src=\""
									+ imageResource + ".gif\"/> ");
					if ((trimtext.contains(pattern))
							&& (trimtext.length() == pattern.length())) {
						trimtext = trimtext
								.replace(pattern,
										"<img style=\""+imgstyle+"\" src=\""
												+ imageResource + ".gif\"/>");
					}
					if (trimtext.startsWith(pattern 
							+ " ")) {
						trimtext = "<img style=\""+imgstyle+"\" src=\""
								+ imageResource + ".gif\"/> "
								+ trimtext.substring((pattern 
										+ " ").length());
					}
					if (trimtext.endsWith(" " + pattern)) {
						trimtext = trimtext.substring(
								0,
								trimtext.length()
										- (" " + pattern).length())
								+ " <img style=\""+imgstyle+"\" src=\""
								+ imageResource + ".gif\"/>";
					}
				}
			}

			// Mode 2 exists for codes that contain a space, such as "*THUMBS UP*", which mode 1
			// would split into the halves "*THUMBS" and "UP*". It uses the same four literal
			// checks as a single code in mode 1: between spaces, whole text, start and end.
			if (line == 2) {
				trimtext = trimtext.replace(" " + pattern + " ", " <img style=\""+imgstyle+"\" src=\""
								+ imageResource + ".gif\"/> ");
				if ((trimtext.contains(pattern))
						&& (trimtext.length() == pattern.length())) {
					trimtext = trimtext.replace(pattern, "<img style=\""+imgstyle+"\" src=\""
							+ imageResource + ".gif\"/>");
				}
				if (trimtext.startsWith(pattern + " ")) {
					trimtext = "<img style=\""+imgstyle+"\" src=\"" + imageResource + ".gif\"/> "
							+ trimtext.substring((pattern + " ").length());
				}
				if (trimtext.endsWith(" " + pattern)) {

					trimtext = trimtext.substring(
							0,
							trimtext.length() - (" " + pattern).length())
							+ " <img style=\""+imgstyle+"\" src=\""
							+ imageResource + ".gif\"/>";
				}
			}
			// Mode 3 has no spacing rule and passes pattern to replaceAll unquoted, so anything
			// added here is read as a regular expression; the emoji sequences used with it are
			// plain characters to the regex engine.
			if (line == 3) {
				trimtext = trimtext.replaceAll(pattern,
						"<img style=\""+imgstyle+"\" src=\"" + imageResource + ".gif\"/>");
			}
			// Reached only when nothing threw; every mode has written its replacements back into
			// trimtext.
			ret = trimtext;

		} catch (Exception e) {
			// If any step throws, the exception's message is returned in place of the text, and
			// the next chained call carries on from that string.
			ret = e.getMessage();
		}

		return ret;
	}

	/**
	 * Chooser-page version of addPattern with the same three modes. Each image here is a centred
	 * block at most 60px wide and carries id='image' and an alt attribute holding its code, which
	 * the page's click script reads back. The alt is first written as the placeholder alttoreplace
	 * and filled in after all replacements, so every call must resolve its own placeholder before
	 * the next call runs, or later codes would inherit it.
	 */
	private String addPattern1(String trimtext, String pattern,String imageResource, int line) {
		String ret = null;
		String imgstyle = "margin: auto;display:block; max-width: 60px";
		String new_pattern = pattern;
		// The attribute values are single-quoted, which is why any apostrophe in the alt text is
		// written as an entity further down.
		String imgonclick = "id='image' alt='alttoreplace'";
		try {
			if (line == 1) {
				if (pattern.contains(" ")) {

					for (int i = 0; i < (pattern.split(" ")).length; i++) {
						if (trimtext.contains(pattern.split(" ")[i])) {
							if ((pattern.split(" ")[i].startsWith("*") && pattern.split(" ")[i].endsWith("*")) 
									|| (pattern.split(" ")[i].startsWith(":")&& pattern.split(" ")[i].endsWith(":"))) {
								trimtext = trimtext.replace(pattern.split(" ")[i],
										"<img "+imgonclick+" style=\""+imgstyle+"\" src=\""+ imageResource+ ".gif\"/>");
							} else {
								trimtext = trimtext.replaceAll(" ", "  ");
								trimtext = trimtext.replaceAll(
										" "+ escape_smile(pattern.split(" ")[i]) + " ",
										"<img "+imgonclick+" style=\""+imgstyle+"\" src=\""+ imageResource + ".gif\"/>");
								// This whole-text branch, like its counterparts in the other
								// modes, emits an image without id or alt; on the chooser page a
								// cell's code is always surrounded by markup, so this branch does
								// not arise there.
								if ((trimtext.contains(pattern.split(" ")[i])) && (trimtext.length() == pattern.split(" ")[i].length())) {
									trimtext = trimtext.replace(pattern.split(" ")[i],
													"<img style=\""+imgstyle+"\" src=\""+ imageResource+ ".gif\"/>");}
								if (trimtext.startsWith(pattern.split(" ")[i] + " ")) {
									trimtext = "<img "+imgonclick+" style=\""+imgstyle+"\" src=\""+ imageResource+ ".gif\"/>"
											+ trimtext.substring((pattern.split(" ")[i]+ " ").length());
								}
								if (trimtext.endsWith(" " + pattern.split(" ")[i])) {
									trimtext = trimtext.substring(0,
											trimtext.length()- (" " + pattern.split(" ")[i]).length())
											+ "<img "+imgonclick+" style=\""+imgstyle+"\" src=\""+ imageResource+ ".gif\"/>";
								}
							} 
						} 
					}
				} else {
					// Same literal, space-bounded handling as addPattern for a single code, but
					// each image carries the id and alt placeholder.
					trimtext = trimtext.replace(" " + pattern + " ", " <img " + imgonclick + " style=\""+imgstyle+"\" src=\""+ imageResource + ".gif\"/> ");
					if ((trimtext.contains(pattern)) && (trimtext.length() == pattern.length())) {
						trimtext = trimtext.replace(pattern, "<img style=\""+imgstyle+"\" src=\""+ imageResource + ".gif\"/>");
					}
					if (trimtext.startsWith(pattern 	+ " ")) {
						trimtext = "<img "+imgonclick+" style=\""+imgstyle+"\" src=\""+ imageResource	+ ".gif\"/> " 
						  +trimtext.substring((pattern+ " ").length());
					}
					if (trimtext.endsWith(" " + pattern)) {
						trimtext = trimtext.substring(0,trimtext.length()- (" " + pattern).length())
								+ " <img "+imgonclick+" style=\""+imgstyle+"\" src=\""+ imageResource + ".gif\"/>";
					}
				}
			}
			// Mode 2 on the chooser page handles the underscore forms of the multi-word codes,
			// such as *THUMBS_UP*, which sit in the cells with spaces around them.
			if (line == 2) {
				trimtext = trimtext.replace(" " + pattern + " ", " <img "+imgonclick+" style=\""+imgstyle+"\" src=\""+ imageResource+ ".gif\"/> ");
				if ((trimtext.contains(pattern))&& (trimtext.length() == pattern.length())) {
					trimtext = trimtext.replace(pattern,"<img style=\""+imgstyle+"\" src=\""+ imageResource+ ".gif\"/>");
				}
				if (trimtext.startsWith(pattern + " ")) {
					trimtext = "<img "+imgonclick+" style=\""+imgstyle+"\" src=\""+ imageResource + ".gif\"/> "
					+ trimtext.substring((pattern + " ").length());
				}
				if (trimtext.endsWith(" " + pattern)) {
					trimtext = trimtext.substring(0,trimtext.length()- (" " + pattern).length())
							+ " <img "+imgonclick+" style=\""+imgstyle+"\" src=\""+ imageResource + ".gif\"/>";
				}
			}
			if (line == 3) {
				trimtext = trimtext.replaceAll(pattern,"<img "+imgonclick+" style=\""+imgstyle+"\" src=\"" + imageResource+ ".gif\"/>");
			}
			ret = trimtext;
		} catch (Exception e) {
			// On failure the exception message is returned at once, so the alt fill-in below is
			// skipped.
			ret = e.getMessage();
			return ret;
		}
		// Outside mode 2, a list of alternatives gives the alt its first alternative only,
		// whichever one actually matched. An apostrophe becomes &apos; so the single-quoted
		// attribute stays closed, and _ becomes &#95;. The browser decodes both when the script
		// reads .alt, so ":'( :'-(" yields alt=':&apos;(' and the chooser hands back ":'(". Single
		// codes and mode 2 patterns are used as written.
		if (pattern.contains(" ") && line != 2) {
			pattern = pattern.split(" ")[0].replace("'", "&apos;");
			new_pattern = pattern.replace("_", "&#95;");
		}
		// Every placeholder still in the text belongs to this call, because earlier calls have
		// already replaced theirs.
		ret = ret.replace("alttoreplace", new_pattern);
		return ret;
	}

	// Replaces smile codes of the chooser pages with images
	String addPattern1all (String trimText){
		// Uses the same code table as the message renderer in updateData, so each chooser cell
		// becomes the image that the code it returns will later render as. The multi-word codes
		// appear here with underscores, such as *THUMBS_UP* instead of *THUMBS UP*, because the
		// cells use those forms.
		trimText = addPattern1(trimText, "*THUMBS_UP*", "good", 2);
		trimText = addPattern1(trimText, "*IN LOVE*", "man_in_love", 2);
		trimText = addPattern1(trimText, "*happy_tired*", "boredom", 2);
		trimText = addPattern1(trimText, "*HAPPY_TIRED*", "boredom", 2);
		trimText = addPattern1(trimText, "*HAPPY_BOREDOM*", "boredom", 2);
		trimText = addPattern1(trimText, "*happy_boredom*", "boredom", 2);
		trimText = addPattern1(trimText, "*MEGA_SHOCK*", "mega_shok", 2);
		trimText = addPattern1(trimText, "*GIRL CRY*", "girl_cray2", 2);
		// A backslash code that is not wrapped in asterisks or colons, so it needs the spacing
		// rule like the other emoticons.
		trimText = addPattern1(trimText, "\\m/", "fingers", 1);
		// Cells are written as " code ", so unwrapped alternatives such as :-) match by the
		// spacing rule. The :-)) cell is left for the lol row further down, because " :-) " does
		// not occur inside "  :-))  ".
		trimText = addPattern1(trimText, ":-) :) +) =) :smile:", "smile", 1);
		trimText = addPattern1(trimText, ":-( :( +( =( :-(( :(( +(( =(( :sad:", "sad", 1);
		trimText = addPattern1(trimText, ";-) ;) ^_~ :wink: *WINK*", "wink", 1);
		trimText = addPattern1(trimText, ":-P :-\u0420 :P :\u0420 +P +\u0420 =P =\u0420 :-p :-\u0440 :p :\u0440 +p +\u0440 =p =\u0440 :-b :b +b =b :-\u042c :\u042c +\u042c =\u042c :-\u044c :\u044c +\u044c =\u044c :tongue:", "blum", 1);
		trimText = addPattern1(trimText, "*JOKINGLY* 8P 8p *mosking* *gibe*", "mosking", 1);
		trimText = addPattern1(trimText, ":'( :'-(", "cray", 1);
		trimText = addPattern1(trimText, ":-[ :[ ;'> ;-. :blush:", "blush", 1);
		// Runs after the smile row; the O:-) cell survives that row because its :-) has no space
		// in front of it.
		trimText = addPattern1(trimText, "O:-) \u041e:-) O:) \u041e:) O+) \u041e+) O=) \u041e=) (A) (\u0410) (a) (\u0430) 0:-) 0:) 0+) 0=)", "innocent", 1);
		trimText = addPattern1(trimText, ">:O >:\u041e >+O >+\u041e >=O >=\u041e >:o >:\u043e >+o >+\u043e >=o >=\u043e :-@ :angry:", "aggressive", 1);
		trimText = addPattern1(trimText, ":-D :D +D =D :biggrin:", "biggrin1", 1);
		// The chooser shows 8-) on page 2, but the alt, and so the code inserted into the reply,
		// is the first alternative, B-).
		trimText = addPattern1(trimText, "B-) 8-) B) \u0412) :COOL: :cool:", "dirol", 1);
		trimText = addPattern1(trimText, "*TIRED* |-0 :boredom:", "boredom", 1);
		trimText = addPattern1(trimText, ":-! :! :-~ ;-~ :(~ +(~ =(~ :bad:", "bad", 1);
		// Plain words such as STOP! are not wrapped, so they become images only when they stand
		// alone between spaces or at the text ends.
		trimText = addPattern1(trimText, "*STOP* STOP! STOP!! STOP!!! :stop:", "stop", 1);
		trimText = addPattern1(trimText, "}:-> ]:-> >:-] X( X[ :furious: :diablo:", "furious", 1);
		trimText = addPattern1(trimText, "*KISSED*", "air_kiss", 1);
		trimText = addPattern1(trimText, "*THUMBS%%_%%UP* :GOOD: :good: *GOOD*", "good", 1);
		trimText = addPattern1(trimText, ":-# :-$ :$ :-x :-\u0445 :x :\u0445 ;-x ;-\u0445 ;x ;\u0445 :-X :-\u0425 :X :\u0425 ;-X ;-\u0425 ;X ;\u0425 :secret: :-# :# *SECRET*", "secret", 1);
		trimText = addPattern1(trimText, "*mda* :mda: :-\\ :/ :\\ :-/ :\\ *mmm_yeah*", "mda", 1);
		trimText = addPattern1(trimText, "%-) %) %-)) %)) :crazy: *crazy* *CRAZY* :CRAZY:", "crazy", 1);
		trimText = addPattern1(trimText, "O_O \u041e_\u041e O_o \u041e_\u043e o_O \u043e_\u041e O_0 \u041e_0 o_0 \u043e_0 0_O 0_\u041e 0_o 0_\u043e \u043e_\u043e", "shok", 1);
		trimText = addPattern1(trimText, ":-| :| =|", "fool", 1);
		trimText = addPattern1(trimText, "[:-} [:} *music* :music:", "music2", 1);
		// LOVE is a bare word as well, so the chooser's " LOVE " cell matches through the spacing
		// rule, and the word inside a sentence matches only when set off by spaces.
		trimText = addPattern1(trimText, "LOVE *IN%%_%%LOVE* *LOVE*", "man_in_love", 1);
		trimText = addPattern1(trimText, "@}->-- @}-:-- @>}-- -`---", "give_rose", 1);
		trimText = addPattern1(trimText, "*KISS* :* :-* :-{} :{} +{} ={} ^.^ :kiss:", "kiss", 1);
		trimText = addPattern1(trimText, "*KISSING*", "kiss_3", 1);
		trimText = addPattern1(trimText, "*TOY* *toy*", "toy", 1);
		trimText = addPattern1(trimText, "*WALL* *WallKiller* *WALL* *DASH*", "sclerosis", 1);
		trimText = addPattern1(trimText, "*SCARE* :SCARE: :scare:", "scare", 1);
		trimText = addPattern1(trimText, "*heat* *HEAT*", "heat", 1);
		trimText = addPattern1(trimText, "*coldly* :coldly: *COLD*", "coldly", 1);
		trimText = addPattern1(trimText, "*LAZY* *SLEEPING* *zzz*", "lazy", 1);
		trimText = addPattern1(trimText, "*VAVA*", "black_eye", 1);
		trimText = addPattern1(trimText, "*BooM* :BooM:", "boom", 1);
		trimText = addPattern1(trimText, "*TEASE*", "tease", 1);
		trimText = addPattern1(trimText, "*happy%%_%%tired* *happy%%_%%boredom*", "happyboredom", 1);
		trimText = addPattern1(trimText, "*HAPPY* :happy: :HAPPY: :Happy:", "im_so_happy", 1);
		trimText = addPattern1(trimText, "*CURTSEY*", "curtsey", 1);
		trimText = addPattern1(trimText, "*FLIRT*", "flirt", 1);
		trimText = addPattern1(trimText, "*GIRL_CRY* *GIRL_CRAY*", "girl_cray2", 1);
		trimText = addPattern1(trimText, "*HAHA*", "girl_haha", 1);
		trimText = addPattern1(trimText, "*GIRL_IN_LOVE*", "girl_in_love", 1);
		trimText = addPattern1(trimText, "*love_you* :love_you: *\u043b\u044e\u0431\u043e\u0432\u044c*", "love_you", 1);
		trimText = addPattern1(trimText, "*SPRUSE_UP*", "spruce_up", 1);
		trimText = addPattern1(trimText, "*TENDER*", "tender", 1);
		trimText = addPattern1(trimText, "*IMPOSSIBLE*", "girl_impossible", 1);
		trimText = addPattern1(trimText, "*HYSTERIC*", "hysteric", 1);
		trimText = addPattern1(trimText, "*SIGH*", "girl_sigh", 1);
		trimText = addPattern1(trimText, "*GAMER*", "gamer1", 1);
		trimText = addPattern1(trimText, "*book* *BOOK* :book: :BOOK: :READ: :read: *READ* *read*", "book", 1);
		trimText = addPattern1(trimText, "*WRITE* *MAIL*", "mail1", 1);
		trimText = addPattern1(trimText, "*PAINT*", "paint2", 1);
		trimText = addPattern1(trimText, "*PARTY*", "party2", 1);
		trimText = addPattern1(trimText, "*POPCORN*", "popcorm1", 1);
		trimText = addPattern1(trimText, "*WIZARD*", "wizard", 1);
		trimText = addPattern1(trimText, "*DANCE* :dance: *dance*", "dance4", 1);
		trimText = addPattern1(trimText, "*TRAINING*", "training1", 1);
		trimText = addPattern1(trimText, "*D_TURN*", "d_turn", 1);
		trimText = addPattern1(trimText, ":-O :O =-O =O *MEGA%%_%%SHOCK* *MEGA_SHOCK* *SUICIDE*", "mega_shok", 1);
		trimText = addPattern1(trimText, "*YAHOO* :YAHOO: :yahoo: :'-) :') ^^ *YAHOO!*", "yahoo", 1);
		trimText = addPattern1(trimText, "*BEEE*", "beee", 1);
		trimText = addPattern1(trimText, "*PARDON* =] :PARDON: :pardon:", "pardon", 1);
		trimText = addPattern1(trimText, ":db: *db*", "pleasantry", 1);
		trimText = addPattern1(trimText, "*DONT_KNOW* *DONT%%_%%KNOW* *UNKNOWN* :HZ: :hz:", "unknw", 1);
		trimText = addPattern1(trimText, "*HELP* :help: :sos: :SOS: :HELP:", "help", 1);
		trimText = addPattern1(trimText, ":whistle: *WHISTLE* *whistle*", "whistle", 1);
		trimText = addPattern1(trimText, "*OK*", "ok", 1);
		trimText = addPattern1(trimText, "*YEEES!* *YES!* *yes* *YES* :YES: :yes: *yes!*", "yes3", 1);
		trimText = addPattern1(trimText, "*NO* *NO!*", "nea", 1);
		trimText = addPattern1(trimText, "*BOAST*", "boast", 1);
		trimText = addPattern1(trimText, "*HI*", "preved", 1);
		trimText = addPattern1(trimText, "*BYE* *bye-bye* *bye*", "bye", 1);
		trimText = addPattern1(trimText, "*BRAVO* :BRAVO: :bravo: :clapping: *bravo*", "clapping", 1);
		trimText = addPattern1(trimText, "*GIVE_HEART* *give_heart* :give_heart:", "give_heart2", 1);
		trimText = addPattern1(trimText, "*HEART*", "heart", 1);
		trimText = addPattern1(trimText, "*DRINK* :drink:", "drinks", 1);
		trimText = addPattern1(trimText, "*FRIEND* *FRIENDS*", "friends", 1);
		trimText = addPattern1(trimText, "*SORRY* :sorry:", "sorry", 1);
		trimText = addPattern1(trimText, "*THANK* *thank_you* :thank_you: :thank_you: *thank_you*", "thank_you2", 1);
		trimText = addPattern1(trimText, "*V* *v* *victory*", "victory", 1);
		// Appears after the smile row; the longer )) forms are safe from the earlier :-) and :)
		// alternatives because those need a space right after them.
		trimText = addPattern1(trimText, ":-)) :)) =)) +)) :-))) =))) :))) :LOL: :lol: *LOL* *lol*", "lol", 1);
		// The rofl row follows lol; " :-))) " is not found inside "  :-))))  ", so the longer
		// forms reach this row intact.
		trimText = addPattern1(trimText, "*ROFL* :ROFL: :rofl: *rofl* :-)))) :-))))) :-)))))) :)))) :))))) :)))))) =)))) =))))) =))))))", "rofl", 1);
		trimText = addPattern1(trimText, "]:> }:> >:] (6) *DIABLO* >:) >:-) >8) >8-) :devillish:", "diablo", 1);
		trimText = addPattern1(trimText, "*SARCASTIC*", "sarcastic", 1);
		trimText = addPattern1(trimText, "*agree*", "agree", 1);
		trimText = addPattern1(trimText, "*swoon* :swoon:", "swoon", 1);
		trimText = addPattern1(trimText, "*PUNISH* *punishment*", "punish", 1);
		trimText = addPattern1(trimText, "*THIS* *not_i* :not_i:", "this_", 1);
		trimText = addPattern1(trimText, "*SCRATCH* *scratch* :SCRATCH: :scratch: *thinking* *THINKING* *I'm_thinking*", "scratch", 1);
		trimText = addPattern1(trimText, "*COME_ON*", "come_on", 1);
		trimText = addPattern1(trimText, "*AAAA* *XaXa* :XaXa: *\u0425\u0430-\u0425\u0430*", "xaxa", 1);
		trimText = addPattern1(trimText, "*SHOUT*", "shout", 1);
		trimText = addPattern1(trimText, "*SEARCH*", "search", 1);
		trimText = addPattern1(trimText, "*lightbulb* :lightbulb: *LIGHT*", "lightbulb", 1);
		trimText = addPattern1(trimText, "*FOCUS*", "focus", 1);
		trimText = addPattern1(trimText, "*RAIN*", "rainingsmile", 1);
		trimText = addPattern1(trimText, "*DRIBBLE*", "dribble0", 1);
		trimText = addPattern1(trimText, "*WASSUP* *SUP* *MAMBA* :MAMBA:", "mamba", 1);
		trimText = addPattern1(trimText, "X-) X)", "hang2", 1);
		trimText = addPattern1(trimText, "*MIRANDA* *Miranda* *miranda*", "miranda", 1);
		trimText = addPattern1(trimText, "*JABBER* *Jabber* *jabber*", "jabbersmile", 1);
		trimText = addPattern1(trimText, "@=", "bomb", 1);
		return trimText;
	}
	

	/**
	 * Escapes & first, so the entities it adds are not escaped again, then < and ". > and ' are
	 * left alone, so codes that contain >, such as >:O or ;'>, still match the escaped text; a
	 * code containing < or & would have to be listed in its escaped form.
	 */
	private static String escapeMarkup(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}

	/**
	 * Pattern.quote wraps the code in \Q and \E, so replaceAll matches it literally; ":-)" is
	 * searched as the three characters, not as a group.
	 */
	private String escape_smile (String smile){
		return Pattern.quote(smile);
	}
	
	/**
	 * Sets up the window, creates the shared close handler and wires the close button, then lets
	 * startupdateData bind the remaining views and fill them.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features have to be requested before setContentView, so this runs first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Hardware acceleration for this window, which hosts both the message WebView and the
		// chooser's WebView.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		// Both references are set before any listener can run; the click handler and MyJS depend
		// on them.
		instance = this;
		activity = this;

		super.onCreate(savedInstanceState);
		setContentView(R.layout.newmessage_dialog);

		myClosehandler = new View.OnClickListener() { //OnClickListener for Close button
			        @Override
	        public void onClick(View v) {
				// Close only finishes the pop-up; it does not stop the chronometer or open any
				// chat.
				if (v == closebutton) {
                     try {
                        finish(); //Close Activity
                     } catch (Exception e) {
                   	Log.e("justin", "justin close button finish " + e.getMessage());
                     }
				}
				// The chooser fields stay null until the smile button has built the dialog, so
				// these comparisons cannot match before then.
				if (v == chsmile_close) {
					try {
						groupIconsDialog.cancel(); //Close smile chooser dialog
	                } catch (Exception e) {
	              	Log.e("justin", "justin groupIconsDialog close button cancel " + e.getMessage());
	                }
			    }
				if (v == chsmile_leftbutton) {
					Log.e("justin", "justin chsmile left pushed");
					// Going left depends on showSmilePage disabling the left arrow on page 1;
					// otherwise smilepage could reach 0, which has no title or cells.
					smilepage--;
					showSmilePage("");
			    }
				if (v == chsmile_rightbutton) {
					try {
					  // Going right likewise depends on the right arrow being disabled on page 10.
					  smilepage++;
					  showSmilePage("");
		            } catch (Exception e) {
          	          	Log.e("justin", "justin213 " + e.getMessage());
                    }
			    }
			}
		};
		// Only the close button is wired here, once; the other buttons get their listener each
		// time updateData runs.
		closebutton = findViewById(R.id.close_newmess);
		closebutton.setOnClickListener(myClosehandler);
	    startupdateData();
	}

	// Start init controls 
	private void startupdateData() {
 		    // Every field that updateData and the listeners use is looked up here, before the
 		    // first updateData writes to them.
 		    readbutton = findViewById(R.id.incmess_button);
 	        readbutton_all = findViewById(R.id.new_mess_button_all);
 	        choosesmiles_button = findViewById(R.id.choose_smiles_button);
            webView = findViewById(R.id.WebView1);
            nametv = findViewById(R.id.newmessname); 
            whentv = findViewById(R.id.newmessdatetime_message);  
            statustv = findViewById(R.id.newmessstatus_text); 
            new_mess_avatar = findViewById(R.id.newmessavatar); 
            new_mess_logo = findViewById(R.id.new_mess_logo);
            incmesstextView = findViewById(R.id.incmesstextView);
            userstextView = findViewById(R.id.userstextView);
            incmessusers = findViewById(R.id.incmessusers); 
            incmess_image = findViewById(R.id.incmess_image); 
            sendmessagebutton = findViewById(R.id.sendmessagebutton);
            new_mess_textbox = findViewById(R.id.new_mess_textbox);
            // Tints the reply box's background grey and sets a dark-grey hint colour.
            new_mess_textbox.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
            new_mess_textbox.setHintTextColor(getResources().getColor(R.color.dark_gray));
            chronometer = findViewById(R.id.chronometer1);
      
            // The listener fires about once a second while the chronometer runs, and each tick
            // replaces whatever updateData last wrote into whentv.
            chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener()
		    {
      			@Override  
      			public void onChronometerTick(Chronometer cArg)
      			{
      				// Elapsed milliseconds since the base that updateData set, that is, how long
      				// the current message has been waiting.
      				long time = SystemClock.elapsedRealtime() - cArg.getBase();
      				String waitstring = "";
      				// usersize 0 or 1 picks the single-sender wait text, and 2 or more picks the
      				// group text.
      				if (usersize < 2) {
      					waitstring = getResources().getString(R.string.new_mess_single_wait);
      				} else {
      					waitstring = getResources().getString(R.string.new_mess_many_wait);
      				}
      				// First line: the message date with kk, the 24-hour clock from 1 to 24, each
      				// space widened to five. Second line: the wait text and the elapsed time as
      				// mm:ss. For 75000 ms in a zone offset by whole hours this shows 01:15; no
      				// hour field is shown, so the display wraps after 59:59.
      				whentv.setText(getDate(when, "dd/MM/yyyy kk:mm:ss").replace(" ", "     ") + "      \n" + waitstring + " " + getDate(time, "mm:ss"));
      			}
      		});
            try {
				// Started here so it is already running; updateData then stops it and restarts it
				// from a fresh base.
				chronometer.start();
			} catch (Exception e) {
				Log.e("justin", "justin " + e.getMessage());
			}
			updateData();
	}

	
	// update information on controls(at new incoming message)  
	private void updateData() {
		// Every call, including those from onNewIntent, restarts the wait clock from zero by
		// moving its base to now.
		try {
			chronometer.stop();
			chronometer.setBase(SystemClock.elapsedRealtime());
		} catch (Exception e) {
		}
		try {
			 chronometer.start();
		} catch (Exception e) {
		}
		// Defaults for values the extras do not supply; when a read fails, the remaining values
		// keep these.
		String messageText = "";
		String trimText = "";
		String status = "";
		int messize = 0;
		try {
			// The data comes from the extras of NotificationManager's newalertDialog, not from
			// this activity's intent. All reads share one try block, so one failing read skips
			// every read after it.
			messageText = NotificationManager.getInstance().newalertDialog.getExtras().getString("messageText");
			messize = NotificationManager.getInstance().newalertDialog.getExtras().getInt("messize");
			usersize = NotificationManager.getInstance().newalertDialog.getExtras().getInt("usersize");
			user = NotificationManager.getInstance().newalertDialog.getExtras().getString("user");
			account = NotificationManager.getInstance().newalertDialog.getExtras().getString("account");
			when = NotificationManager.getInstance().newalertDialog.getExtras().getLong("when");
			// trimText is the text that gets rendered; messageText only decides below whether
			// rendering happens at all.
			trimText = NotificationManager.getInstance().newalertDialog.getExtras().getString("trimText");
	     } catch (Exception e) {
		}
		try {
			// The contact's status line from the presence data; if the lookup or getStatusText
			// throws, status stays empty.
			ResourceItem resourceItem = PresenceManager.getInstance().getResourceItem(account, user);
			status = resourceItem.getStatusText();
		} catch (Exception e) {
		}
		 
		
		// A zero count leaves the previous text in place; the group views are hidden further down
		// when usersize is 0.
		if (usersize != 0) {
			userstextView.setText(Integer.toString(usersize));
		}
		if (messize != 0) {
			incmesstextView.setText(Integer.toString(messize));
		}

		// Rendering is skipped while messageText still holds its initial literal, which is the
		// case when the extras could not be read at all.
		if (messageText != "") {
			// Escaping first means the links and image tags added below are the only markup in the
			// text; line breaks become <br> so the WebView keeps them. Only spaces count as code
			// separators, so a code right after a <br> is not treated as set off.
			trimText = escapeMarkup(trimText).replaceAll("\n","<br>");
			
			if (trimText.contains("://")) {

				trimText = trimText.replace("ftp://", "http://");
			try {
				int linkstart, linkend;
				linkstart = trimText.indexOf("://");
			    linkstart = trimText.substring(0, linkstart).lastIndexOf(" ")+1; //find last space before link
			    if (linkstart < 0) linkstart = 0;
			    linkend = trimText.indexOf(" ", linkstart); //find first space after link
			    if (!(linkend>0)) linkend = trimText.length();
			    // Apostrophes in the href become &#39; because the attribute is single-quoted; the
			    // visible link text is inserted unchanged.
			    trimText = trimText.substring(0, linkstart)+"<a target='_blank' href='"+trimText.substring(linkstart, linkend).replace("'", "&#39;")+"'>"+trimText.substring(linkstart, linkend)+"</a>"+trimText.substring(linkend, trimText.length());
			} catch (Exception e) {
			      Log.e("justin", "justin linkgen:" + e.getMessage());
			}
			Log.e("justin", "justin linkgen:" + trimText);
			}
			
			    // Codes containing a space run first, in mode 2, before the mode 1 lists could
			    // split them into halves.
			    trimText = addPattern(trimText, "*THUMBS UP*", "good", 2);
			    trimText = addPattern(trimText, "*IN LOVE*", "man_in_love", 2);
			    trimText = addPattern(trimText, "*DONT KNOW*", "unknw", 2);
			    trimText = addPattern(trimText, "*happy tired*", "boredom", 2);
			    trimText = addPattern(trimText, "*HAPPY TIRED*", "boredom", 2);
			    trimText = addPattern(trimText, "*HAPPY BOREDOM*", "boredom", 2);
			    trimText = addPattern(trimText, "*happy boredom*", "boredom", 2);
			    trimText = addPattern(trimText, "*MEGA SHOCK*", "mega_shok", 2);
			    trimText = addPattern(trimText, "*GIRL CRY*", "girl_cray2", 2);

			    // Mode 1 lists: each row maps all its alternatives to one image, and rows run in
			    // this order over the text left by the previous ones. A code that is part of a
			    // longer one stays apart through the spacing rule, so row order only matters among
			    // wrapped codes, which match anywhere.
			    trimText = addPattern(trimText, "\\m/", "fingers", 1);
			    trimText = addPattern(trimText, ":-) :) +) =) :smile:", "smile", 1);
			    trimText = addPattern(trimText, ":-( :( +( =( :-(( :(( +(( =(( :sad:", "sad", 1);
			    trimText = addPattern(trimText, ";-) ;) ^_~ :wink: *WINK*", "wink", 1);
			    trimText = addPattern(trimText, ":-P :-\u0420 :P :\u0420 +P +\u0420 =P =\u0420 :-p :-\u0440 :p :\u0440 +p +\u0440 =p =\u0440 :-b :b +b =b :-\u042c :\u042c +\u042c =\u042c :-\u044c :\u044c +\u044c =\u044c :tongue:", "blum", 1);
			    trimText = addPattern(trimText, "*JOKINGLY* 8P 8p *mosking* *gibe*", "mosking", 1);
			    trimText = addPattern(trimText, ":'( :'-(", "cray", 1);
			    trimText = addPattern(trimText, ":-[ :[ ;'> ;-. :blush:", "blush", 1);
			    trimText = addPattern(trimText, "O:-) \u041e:-) O:) \u041e:) O+) \u041e+) O=) \u041e=) (A) (\u0410) (a) (\u0430) 0:-) 0:) 0+) 0=)", "innocent", 1);
			    trimText = addPattern(trimText, ">:O >:\u041e >+O >+\u041e >=O >=\u041e >:o >:\u043e >+o >+\u043e >=o >=\u043e :-@ :angry:", "aggressive", 1);
			    trimText = addPattern(trimText, ":-D :D +D =D :biggrin:", "biggrin1", 1);
			    trimText = addPattern(trimText, "B-) 8-) B) \u0412) :COOL: :cool:", "dirol", 1);
			    trimText = addPattern(trimText, "*TIRED* |-0 :boredom:", "boredom", 1);
			    trimText = addPattern(trimText, ":-! :! :-~ ;-~ :(~ +(~ =(~ :bad:", "bad", 1);
			    trimText = addPattern(trimText, "*STOP* STOP! STOP!! STOP!!! :stop:", "stop", 1);
			    trimText = addPattern(trimText, "}:-> ]:-> >:-] X( X[ :furious: :diablo:", "furious", 1);
			    // *KISSED* is replaced here, before the *KISS* row, and *KISS* is not a substring
			    // of it, so each keeps its own image.
			    trimText = addPattern(trimText, "*KISSED*", "air_kiss", 1);
			    trimText = addPattern(trimText, "*THUMBS%%_%%UP* :GOOD: :good: *GOOD*", "good", 1);
			    trimText = addPattern(trimText, ":-$ :$ :-# :-x :-\u0445 :x :\u0445 ;-x ;-\u0445 ;x ;\u0445 :-X :-\u0425 :X :\u0425 ;-X ;-\u0425 ;X ;\u0425 :secret: :-# :# *SECRET*", "secret", 1);
			    trimText = addPattern(trimText, "*mda* :mda: :-\\ :/ :\\ :-/ :\\ *mmm_yeah*", "mda", 1);
			    trimText = addPattern(trimText, "%-) %) %-)) %)) :crazy: *crazy* *CRAZY* :CRAZY:", "crazy", 1);
			    trimText = addPattern(trimText, "O_O \u041e_\u041e O_o \u041e_\u043e o_O \u043e_\u041e O_0 \u041e_0 o_0 \u043e_0 0_O 0_\u041e 0_o 0_\u043e \u043e_\u043e", "shok", 1);
			    trimText = addPattern(trimText, ":-| :| =|", "fool", 1);
			    trimText = addPattern(trimText, "[:-} [:} *music* :music:", "music2", 1);
			    // This row mixes the bare word LOVE, which needs spaces, with wrapped forms that
			    // match anywhere.
			    trimText = addPattern(trimText, "*IN%%_%%LOVE* LOVE *LOVE* *IN_LOVE*", "man_in_love", 1);
			    trimText = addPattern(trimText, "@}->-- @}-:-- @>}-- -`---", "give_rose", 1);
			    trimText = addPattern(trimText, "*KISS* :* :-* :-{} :{} +{} ={} ^.^ :kiss:", "kiss", 1);
			    trimText = addPattern(trimText, "*KISSING*", "kiss_3", 1);
			    trimText = addPattern(trimText, "*TOY* *toy*", "toy", 1);
			    trimText = addPattern(trimText, "*WALL* *WallKiller* *WALL* *DASH*", "sclerosis", 1);
			    trimText = addPattern(trimText, "*SCARE* :SCARE: :scare:", "scare", 1);
			    trimText = addPattern(trimText, "*heat* *HEAT*", "heat", 1);
			    trimText = addPattern(trimText, "*coldly* :coldly: *COLD*", "coldly", 1);
			    trimText = addPattern(trimText, "*LAZY* *SLEEPING* *zzz*", "lazy", 1);
			    trimText = addPattern(trimText, "*VAVA*", "black_eye", 1);
			    trimText = addPattern(trimText, "*BooM* :BooM:", "boom", 1);
			    trimText = addPattern(trimText, "*TEASE*", "tease", 1);
			    trimText = addPattern(trimText, "*happy%%_%%tired* *happy%%_%%boredom*", "happyboredom", 1);
			    trimText = addPattern(trimText, "*HAPPY* :happy: :HAPPY: :Happy:", "im_so_happy", 1);
			    trimText = addPattern(trimText, "*CURTSEY*", "curtsey", 1);
			    trimText = addPattern(trimText, "*FLIRT*", "flirt", 1);
			    trimText = addPattern(trimText, "*GIRL_CRY* *GIRL_CRAY*", "girl_cray2", 1);
			    trimText = addPattern(trimText, "*HAHA*", "girl_haha", 1);
			    trimText = addPattern(trimText, "*GIRL_IN_LOVE*", "girl_in_love", 1);
			    trimText = addPattern(trimText, "*love_you* :love_you: *\u043b\u044e\u0431\u043e\u0432\u044c*", "love_you", 1);
			    trimText = addPattern(trimText, "*SPRUSE_UP*", "spruce_up", 1);
			    trimText = addPattern(trimText, "*TENDER*", "tender", 1);
			    trimText = addPattern(trimText, "*IMPOSSIBLE*", "girl_impossible", 1);
			    trimText = addPattern(trimText, "*HYSTERIC*", "hysteric", 1);
			    trimText = addPattern(trimText, "*SIGH*", "girl_sigh", 1);
			    trimText = addPattern(trimText, "*GAMER*", "gamer1", 1);
			    trimText = addPattern(trimText, "*book* *BOOK* :book: :BOOK: :READ: :read: *READ* *read*", "book", 1);
			    trimText = addPattern(trimText, "*WRITE* *MAIL*", "mail1", 1);
			    trimText = addPattern(trimText, "*PAINT*", "paint2", 1);
			    trimText = addPattern(trimText, "*PARTY*", "party2", 1);
			    trimText = addPattern(trimText, "*POPCORN*", "popcorm1", 1);
			    trimText = addPattern(trimText, "*WIZARD*", "wizard", 1);
			    trimText = addPattern(trimText, "*DANCE* :dance: *dance*", "dance4", 1);
			    trimText = addPattern(trimText, "*TRAINING*", "training1", 1);
			    trimText = addPattern(trimText, "*D_TURN*", "d_turn", 1);
			    trimText = addPattern(trimText, ":-O :O =-O =O *MEGA%%_%%SHOCK* *MEGA_SHOCK* *SUICIDE*", "mega_shok", 1);
			    trimText = addPattern(trimText, "*YAHOO* :YAHOO: :yahoo: :'-) :') ^^ *YAHOO!*", "yahoo", 1);
			    trimText = addPattern(trimText, "*BEEE*", "beee", 1);
			    trimText = addPattern(trimText, "*PARDON* =] :PARDON: :pardon:", "pardon", 1);
			    trimText = addPattern(trimText, ":db: *db*", "pleasantry", 1);
			    trimText = addPattern(trimText, "*DONT_KNOW* *DONT%%_%%KNOW* *UNKNOWN* :HZ: :hz:", "unknw", 1);
			    trimText = addPattern(trimText, "*HELP* :help: :sos: :SOS: :HELP:", "help", 1);
			    trimText = addPattern(trimText, ":whistle: *WHISTLE* *whistle*", "whistle", 1);
			    trimText = addPattern(trimText, "*OK*", "ok", 1);
			    // Wrapped forms such as *yes* match anywhere, even inside longer words that carry
			    // the asterisks.
			    trimText = addPattern(trimText, "*YEEES!* *YES!* *yes* *YES* :YES: :yes: *yes!*", "yes3", 1);
			    trimText = addPattern(trimText, "*NO* *NO!*", "nea", 1);
			    trimText = addPattern(trimText, "*BOAST*", "boast", 1);
				trimText = addPattern(trimText, "*HI*", "preved", 1);
				trimText = addPattern(trimText, "*BYE* *bye-bye* *bye*", "bye", 1);
				trimText = addPattern(trimText, "*BRAVO* :BRAVO: :bravo: :clapping: *bravo*", "clapping", 1);
			    trimText = addPattern(trimText, "*GIVE_HEART* *give_heart* :give_heart:", "give_heart2", 1);
			    trimText = addPattern(trimText, "*HEART*", "heart", 1);
			    trimText = addPattern(trimText, "*DRINK* :drink:", "drinks", 1);
			    trimText = addPattern(trimText, "*FRIEND* *FRIENDS*", "friends", 1);
			    trimText = addPattern(trimText, "*SORRY* :sorry:", "sorry", 1);
			    trimText = addPattern(trimText, "*THANK* *thank_you* :thank_you: :thank_you: *thank_you*", "thank_you2", 1);
			    // *V* and *v* are wrapped and match anywhere; *VAVA* was already turned into its
			    // image by an earlier row.
			    trimText = addPattern(trimText, "*V* *v* *victory*", "victory", 1);
			    trimText = addPattern(trimText, ":-)) :)) =)) +)) :-))) =))) :))) :LOL: :lol: *LOL* *lol*", "lol", 1);
			    trimText = addPattern(trimText, "*ROFL* :ROFL: :rofl: *rofl* :-)))) :-))))) :-)))))) :)))) :))))) :)))))) =)))) =))))) =))))))", "rofl", 1);
			    trimText = addPattern(trimText, "]:> }:> >:] (6) *DIABLO* >:) >:-) >8) >8-) :devillish:", "diablo", 1);
			    trimText = addPattern(trimText, "*SARCASTIC*", "sarcastic", 1);
			    trimText = addPattern(trimText, "*agree*", "agree", 1);
			    trimText = addPattern(trimText, "*swoon* :swoon:", "swoon", 1);
			    trimText = addPattern(trimText, "*PUNISH* *punishment*", "punish", 1);
			    trimText = addPattern(trimText, "*THIS* *not_i* :not_i:", "this_", 1);
			    trimText = addPattern(trimText, "*SCRATCH* *scratch* :SCRATCH: :scratch: *thinking* *THINKING* *I'm_thinking*", "scratch", 1);
			    trimText = addPattern(trimText, "*COME_ON*", "come_on", 1);
			    trimText = addPattern(trimText, "*AAAA* *XaXa* :XaXa: *\u0425\u0430-\u0425\u0430*", "xaxa", 1);
			    trimText = addPattern(trimText, "*SHOUT*", "shout", 1);
			    trimText = addPattern(trimText, "*SEARCH*", "search", 1);
			    trimText = addPattern(trimText, "*lightbulb* :lightbulb: *LIGHT*", "lightbulb", 1);
			    trimText = addPattern(trimText, "*FOCUS*", "focus", 1);
			    trimText = addPattern(trimText, "*RAIN*", "rainingsmile", 1);
			    trimText = addPattern(trimText, "*DRIBBLE*", "dribble0", 1);
			    trimText = addPattern(trimText, "*WASSUP* *SUP* *MAMBA* :MAMBA:", "mamba", 1);
			    trimText = addPattern(trimText, "X-) X)", "hang2", 1);
			    trimText = addPattern(trimText, "*MIRANDA* *Miranda* *miranda*", "miranda", 1);
			    trimText = addPattern(trimText, "*JABBER* *Jabber* *jabber*", "jabbersmile", 1);
			    trimText = addPattern(trimText, "@=", "bomb", 1);
			    
			    // More mode 2 codes, mostly in parentheses or between colons. Unlike in mode 1,
			    // colon-wrapped codes here still need to be set off by spaces or stand at the text
			    // ends.
			    trimText = addPattern(trimText, ":\u041f\u0430\u043d\u043a:", "prefix_1f472", 2);
			    trimText = addPattern(trimText, "(*)", "prefix_1f31f", 2);
			    trimText = addPattern(trimText, "(so)", "prefix_26bd", 2);
			    trimText = addPattern(trimText, ":Peace!:", "prefix_270c", 2);
			    trimText = addPattern(trimText, ":\u041c\u0451\u0440\u0437\u043d\u0443:", "prefix_2744", 2);
			    trimText = addPattern(trimText, "(?)", "prefix_2753", 2);
			    trimText = addPattern(trimText, "(!)", "prefix_2757", 2);
			    trimText = addPattern(trimText, "(smoke)", "prefix_1f6ac", 2);
			    trimText = addPattern(trimText, "(Z)", "prefix_1f6b9", 2); 
			    trimText = addPattern(trimText, "(X)", "prefix_1f6ba", 2); 
			    trimText = addPattern(trimText, "(coffee)", "prefix_2615", 2); 
			    trimText = addPattern(trimText, "(time)", "prefix_23f0", 2); 
			    trimText = addPattern(trimText, ":\u0411\u0430\u0431\u043e\u0447\u043a\u0430:", "prefix_1f338", 2); 
			    trimText = addPattern(trimText, "(pi)", "prefix_1f355", 2); 
			    trimText = addPattern(trimText, ":\u0416\u0443\u044e:", "prefix_1f354", 2); 
			    trimText = addPattern(trimText, "(berry)", "prefix_1f353", 2); 
			    trimText = addPattern(trimText, "(ic)", "prefix_1f366", 2); 
			    trimText = addPattern(trimText, ":\u041a\u043e\u043d\u0434\u0438\u0442\u0435\u0440:", "prefix_1f36c", 2); 
			    trimText = addPattern(trimText, "(cake)", "prefix_1f370", 2); 
			    trimText = addPattern(trimText, "(meal)", "prefix_1f372", 2); 
			    trimText = addPattern(trimText, "(pl)", "prefix_1f374", 2); 
			    trimText = addPattern(trimText, "(CC)", "prefix_1f375", 2); 
			    trimText = addPattern(trimText, "(gift)", "prefix_1f381", 2); 
			    trimText = addPattern(trimText, "*NERD*", "prefix_1f393", 2); 
			    trimText = addPattern(trimText, ":\u041f\u043e\u044e:", "prefix_1f3a4", 2); 
			    trimText = addPattern(trimText, "(te)", "prefix_1f3be", 2);
			    trimText = addPattern(trimText, "*BASCKETBALL*", "prefix_1f3c0", 2);
			    trimText = addPattern(trimText, ":\u041a\u0442\u0443\u043b\u0445\u0443:", "prefix_1f419", 2);
			    trimText = addPattern(trimText, "(clap)", "prefix_1f44f", 2);
			    trimText = addPattern(trimText, ":\u0434\u0440\u0430\u043a\u043e\u043d\u0447\u0438\u043a:", "prefix_1f432", 2);
			    trimText = addPattern(trimText, "(ok)", "prefix_1f44c", 2);
			    trimText = addPattern(trimText, ":\u043f\u0430\u0446\u0430\u043d\u0447\u0438\u043a:", "prefix_1f46e", 2);
			    trimText = addPattern(trimText, "*DOCTOR*", "prefix_1f477", 2);
			    trimText = addPattern(trimText, ":\u041a\u0440\u0430\u0441\u043e\u0442\u043a\u0430:", "prefix_1f478", 2);
			    trimText = addPattern(trimText, "8:-)", "prefix_1f481", 2);
			    trimText = addPattern(trimText, "*ILL*", "prefix_1f489", 2);
			    trimText = addPattern(trimText, "(diamond)", "prefix_1f48e", 2);
			    trimText = addPattern(trimText, ":\u0446\u0435\u043b\u0443\u044e:", "prefix_1f491", 2);  
			    trimText = addPattern(trimText, "(brokenheart)", "prefix_1f494", 2);  
			    trimText = addPattern(trimText, "(bulb)", "prefix_1f4a1", 2);  
			    trimText = addPattern(trimText, "(poo)", "prefix_1f4a9", 2); 
			    trimText = addPattern(trimText, "(F)", "prefix_1f33c", 2); 
			    trimText = addPattern(trimText, "($)", "prefix_1f4b0", 2); 
			    trimText = addPattern(trimText, ":\u0427\u0438\u0442\u0430\u044e:", "prefix_1f4d6", 2); 
			    trimText = addPattern(trimText, ":\u0417\u0430\u0441\u0442\u0440\u0435\u043b\u044e:", "prefix_1f52b", 2); 
			    trimText = addPattern(trimText, "(fire)", "prefix_1f525", 2); 
			    trimText = addPattern(trimText, "(S)", "prefix_1f312", 2); 
			    trimText = addPattern(trimText, "(v)", "prefix_1f30f", 2); 
			    trimText = addPattern(trimText, ":\u041a\u043e\u0442:", "prefix_1f408", 2); 
			    // This code has a space inside it, so it has to be in mode 2 to be matched as a
			    // whole.
			    trimText = addPattern(trimText, ":\u0417\u0430\u044f\u0446 \u0441 \u0446\u0432\u0435\u0442\u043a\u043e\u043c:", "prefix_1f407", 2); 
			    trimText = addPattern(trimText, ":\u041f\u0451\u0441:", "prefix_1f415", 2); 
			    trimText = addPattern(trimText, "(E)", "prefix_1f4e7", 2);
			    
			    // Mode 3: each listed character sequence is replaced wherever it occurs, with no
			    // spacing rule, by the image named next to it. Entries written with two escapes
			    // are surrogate pairs and match as one unit. These run last, over text that
			    // already contains the image tags and link markup.
			    trimText = addPattern(trimText, "\uD83D\uDE01", "prefix_1f601", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE02", "prefix_1f602", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE03", "prefix_1f603", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE04", "prefix_1f604", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE05", "prefix_1f605", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE06", "prefix_1f606", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE09", "prefix_1f609", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE0A", "prefix_1f60a", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE0B", "prefix_1f60b", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE0C", "prefix_1f60c", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE0D", "prefix_1f60d", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE0F", "prefix_1f60f", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE12", "prefix_1f612", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE13", "prefix_1f613", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE14", "prefix_1f614", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE16", "prefix_1f616", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE18", "prefix_1f618", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE1A", "prefix_1f61a", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE1C", "prefix_1f61c", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE1D", "prefix_1f61d", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE1E", "prefix_1f61e", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE20", "prefix_1f620", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE21", "prefix_1f621", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE22", "prefix_1f622", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE23", "prefix_1f623", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE24", "prefix_1f624", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE25", "prefix_1f625", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE28", "prefix_1f628", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE29", "prefix_1f629", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE2A", "prefix_1f62a", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE2B", "prefix_1f62b", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE2D", "prefix_1f62d", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE30", "prefix_1f630", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE31", "prefix_1f631", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE32", "prefix_1f632", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE33", "prefix_1f633", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE35", "prefix_1f635", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE37", "prefix_1f637", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE38", "prefix_1f638", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE39", "prefix_1f639", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE3A", "prefix_1f63a", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE3B", "prefix_1f63b", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE3C", "prefix_1f63c", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE3D", "prefix_1f63d", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE3E", "prefix_1f63e", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE3F", "prefix_1f63f", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE40", "prefix_1f640", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE45", "prefix_1f645", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE46", "prefix_1f646", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE47", "prefix_1f647", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE48", "prefix_1f648", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE49", "prefix_1f649", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE4A", "prefix_1f64a", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE4B", "prefix_1f64b", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE4C", "prefix_1f64c", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE4D", "prefix_1f64d", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE4E", "prefix_1f64e", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE4F", "prefix_1f64f", 3);
			    trimText = addPattern(trimText, "\u2702", "prefix_2702", 3);
			    trimText = addPattern(trimText, "\u2705", "prefix_2705", 3);
			    trimText = addPattern(trimText, "\u2708", "prefix_2708", 3);
			    trimText = addPattern(trimText, "\u2709", "prefix_2709", 3);
			    trimText = addPattern(trimText, "\u270A", "prefix_270a", 3);
			    trimText = addPattern(trimText, "\u270B", "prefix_270b", 3);
			    trimText = addPattern(trimText, "\u270C", "prefix_270c", 3);
			    trimText = addPattern(trimText, "\u270F", "prefix_270f", 3);
			    trimText = addPattern(trimText, "\u2712", "prefix_2712", 3);
			    trimText = addPattern(trimText, "\u2714", "prefix_2714", 3);
			    trimText = addPattern(trimText, "\u2716", "prefix_2716", 3);
			    trimText = addPattern(trimText, "\u2728", "prefix_2728", 3);
			    trimText = addPattern(trimText, "\u2733", "prefix_2733", 3);
			    trimText = addPattern(trimText, "\u2734", "prefix_2734", 3);
			    trimText = addPattern(trimText, "\u2744", "prefix_2744", 3);
			    trimText = addPattern(trimText, "\u2747", "prefix_2747", 3);
			    trimText = addPattern(trimText, "\u274C", "prefix_274c", 3);
			    trimText = addPattern(trimText, "\u274E", "prefix_274e", 3);
			    trimText = addPattern(trimText, "\u2753", "prefix_2753", 3);
			    trimText = addPattern(trimText, "\u2754", "prefix_2754", 3);
			    trimText = addPattern(trimText, "\u2755", "prefix_2755", 3);
			    trimText = addPattern(trimText, "\u2757", "prefix_2757", 3);
			    trimText = addPattern(trimText, "\u2764", "prefix_2764", 3);
			    trimText = addPattern(trimText, "\u2795", "prefix_2795", 3);
			    trimText = addPattern(trimText, "\u2796", "prefix_2796", 3);
			    trimText = addPattern(trimText, "\u2797", "prefix_2797", 3);
			    trimText = addPattern(trimText, "\u27A1", "prefix_27a1", 3);
			    trimText = addPattern(trimText, "\u27B0", "prefix_27b0", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE80", "prefix_1f680", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE83", "prefix_1f683", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE84", "prefix_1f684", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE85", "prefix_1f685", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE87", "prefix_1f687", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE89", "prefix_1f689", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE8C", "prefix_1f68c", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE8F", "prefix_1f68f", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE91", "prefix_1f691", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE92", "prefix_1f692", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE93", "prefix_1f693", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE95", "prefix_1f695", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE97", "prefix_1f697", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE99", "prefix_1f699", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE9A", "prefix_1f69a", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEA2", "prefix_1f6a2", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEA4", "prefix_1f6a4", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEA5", "prefix_1f6a5", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEA7", "prefix_1f6a7", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEA8", "prefix_1f6a8", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEA9", "prefix_1f6a9", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEAA", "prefix_1f6aa", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEAB", "prefix_1f6ab", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEAC", "prefix_1f6ac", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEAD", "prefix_1f6ad", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEB2", "prefix_1f6b2", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEB6", "prefix_1f6b6", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEB9", "prefix_1f6b9", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEBA", "prefix_1f6ba", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEBB", "prefix_1f6bb", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEBC", "prefix_1f6bc", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEBD", "prefix_1f6bd", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEBE", "prefix_1f6be", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEC0", "prefix_1f6c0", 3);
			    trimText = addPattern(trimText, "\u24C2", "prefix_24c2", 3);
			    trimText = addPattern(trimText, "\uD83C\uDD70", "prefix_1f170", 3);
			    trimText = addPattern(trimText, "\uD83C\uDD71", "prefix_1f171", 3);
			    trimText = addPattern(trimText, "\uD83C\uDD7E", "prefix_1f17e", 3);
			    trimText = addPattern(trimText, "\uD83C\uDD7F", "prefix_1f17f", 3);
			    trimText = addPattern(trimText, "\uD83C\uDD8E", "prefix_1f18e", 3);
			    trimText = addPattern(trimText, "\uD83C\uDD91", "prefix_1f191", 3);
			    trimText = addPattern(trimText, "\uD83C\uDD92", "prefix_1f192", 3);
			    trimText = addPattern(trimText, "\uD83C\uDD93", "prefix_1f193", 3);
			    trimText = addPattern(trimText, "\uD83C\uDD94", "prefix_1f194", 3);
			    trimText = addPattern(trimText, "\uD83C\uDD95", "prefix_1f195", 3);
			    trimText = addPattern(trimText, "\uD83C\uDD96", "prefix_1f196", 3);
			    trimText = addPattern(trimText, "\uD83C\uDD97", "prefix_1f197", 3);
			    trimText = addPattern(trimText, "\uD83C\uDD98", "prefix_1f198", 3);
			    trimText = addPattern(trimText, "\uD83C\uDD99", "prefix_1f199", 3);
			    trimText = addPattern(trimText, "\uD83C\uDD9A", "prefix_1f19a", 3);
			    // Each of these entries is two surrogate pairs, matched only as the complete
			    // four-unit sequence.
			    trimText = addPattern(trimText, "\uD83C\uDDE9\uD83C\uDDEA", "prefix_1f1e9_1f1ea", 3);
			    trimText = addPattern(trimText, "\uD83C\uDDEC\uD83C\uDDE7", "prefix_1f1ec_1f1e7", 3);
			    trimText = addPattern(trimText, "\uD83C\uDDE8\uD83C\uDDF3", "prefix_1f1e8_1f1f3", 3);
			    trimText = addPattern(trimText, "\uD83C\uDDEF\uD83C\uDDF5", "prefix_1f1ef_1f1f5", 3);
			    trimText = addPattern(trimText, "\uD83C\uDDF0\uD83C\uDDF7", "prefix_1f1f0_1f1f7", 3);
			    trimText = addPattern(trimText, "\uD83C\uDDEB\uD83C\uDDF7", "prefix_1f1eb_1f1f7", 3);
			    trimText = addPattern(trimText, "\uD83C\uDDEA\uD83C\uDDF8", "prefix_1f1ea_1f1f8", 3);
			    trimText = addPattern(trimText, "\uD83C\uDDEE\uD83C\uDDF9", "prefix_1f1ee_1f1f9", 3);
			    trimText = addPattern(trimText, "\uD83C\uDDFA\uD83C\uDDF8", "prefix_1f1fa_1f1f8", 3);
			    trimText = addPattern(trimText, "\uD83C\uDDF7\uD83C\uDDFA", "prefix_1f1f7_1f1fa", 3);
			    trimText = addPattern(trimText, "\uD83C\uDE01", "prefix_1f201", 3);
			    trimText = addPattern(trimText, "\uD83C\uDE02", "prefix_1f202", 3);
			    trimText = addPattern(trimText, "\uD83C\uDE1A", "prefix_1f21a", 3);
			    trimText = addPattern(trimText, "\uD83C\uDE2F", "prefix_1f22f", 3);
			    trimText = addPattern(trimText, "\uD83C\uDE32", "prefix_1f232", 3);
			    trimText = addPattern(trimText, "\uD83C\uDE33", "prefix_1f233", 3);
			    trimText = addPattern(trimText, "\uD83C\uDE34", "prefix_1f234", 3);
			    trimText = addPattern(trimText, "\uD83C\uDE35", "prefix_1f235", 3);
			    trimText = addPattern(trimText, "\uD83C\uDE36", "prefix_1f236", 3);
			    trimText = addPattern(trimText, "\uD83C\uDE37", "prefix_1f237", 3);
			    trimText = addPattern(trimText, "\uD83C\uDE38", "prefix_1f238", 3);
			    trimText = addPattern(trimText, "\uD83C\uDE39", "prefix_1f239", 3);
			    trimText = addPattern(trimText, "\uD83C\uDE3A", "prefix_1f23a", 3);
			    trimText = addPattern(trimText, "\uD83C\uDE50", "prefix_1f250", 3);
			    trimText = addPattern(trimText, "\uD83C\uDE51", "prefix_1f251", 3);
			    trimText = addPattern(trimText, "\u00A9", "prefix_00a9", 3);
			    trimText = addPattern(trimText, "\u00AE", "prefix_00ae", 3);
			    trimText = addPattern(trimText, "\u203C", "prefix_203c", 3);
			    trimText = addPattern(trimText, "\u2049", "prefix_2049", 3);
			    trimText = addPattern(trimText, "8\u20E3", "prefix_0038_20e3", 3);
			    trimText = addPattern(trimText, "9\u20E3", "prefix_0039_20e3", 3);
			    trimText = addPattern(trimText, "7\u20E3", "prefix_0037_20e3", 3);
			    trimText = addPattern(trimText, "6\u20E3", "prefix_0036_20e3", 3);
			    trimText = addPattern(trimText, "1\u20E3", "prefix_0031_20e3", 3);
			    trimText = addPattern(trimText, "0\u20E3", "prefix_0030_20e3", 3);
			    trimText = addPattern(trimText, "2\u20E3", "prefix_0032_20e3", 3);
			    trimText = addPattern(trimText, "3\u20E3", "prefix_0033_20e3", 3);
			    trimText = addPattern(trimText, "5\u20E3", "prefix_0035_20e3", 3);
			    trimText = addPattern(trimText, "4\u20E3", "prefix_0034_20e3", 3);
			    trimText = addPattern(trimText, "#\u20E3", "prefix_0023_20e3", 3);
			    trimText = addPattern(trimText, "\u2122", "prefix_2122", 3);
			    trimText = addPattern(trimText, "\u2139", "prefix_2139", 3);
			    trimText = addPattern(trimText, "\u2194", "prefix_2194", 3);
			    trimText = addPattern(trimText, "\u2195", "prefix_2195", 3);
			    trimText = addPattern(trimText, "\u2196", "prefix_2196", 3);
			    trimText = addPattern(trimText, "\u2197", "prefix_2197", 3);
			    trimText = addPattern(trimText, "\u2198", "prefix_2198", 3);
			    trimText = addPattern(trimText, "\u2199", "prefix_2199", 3);
			    trimText = addPattern(trimText, "\u21A9", "prefix_21a9", 3);
			    trimText = addPattern(trimText, "\u21AA", "prefix_21aa", 3);
			    trimText = addPattern(trimText, "\u231A", "prefix_231a", 3);
			    trimText = addPattern(trimText, "\u231B", "prefix_231b", 3);
			    trimText = addPattern(trimText, "\u23E9", "prefix_23e9", 3);
			    trimText = addPattern(trimText, "\u23EA", "prefix_23ea", 3);
			    trimText = addPattern(trimText, "\u23EB", "prefix_23eb", 3);
			    trimText = addPattern(trimText, "\u23EC", "prefix_23ec", 3);
			    trimText = addPattern(trimText, "\u23F0", "prefix_23f0", 3);
			    trimText = addPattern(trimText, "\u23F3", "prefix_23f3", 3);
			    trimText = addPattern(trimText, "\u25AA", "prefix_25aa", 3);
			    trimText = addPattern(trimText, "\u25AB", "prefix_25ab", 3);
			    trimText = addPattern(trimText, "\u25B6", "prefix_25b6", 3);
			    trimText = addPattern(trimText, "\u25C0", "prefix_25c0", 3);
			    trimText = addPattern(trimText, "\u25FB", "prefix_25fb", 3);
			    trimText = addPattern(trimText, "\u25FC", "prefix_25fc", 3);
			    trimText = addPattern(trimText, "\u25FD", "prefix_25fd", 3);
			    trimText = addPattern(trimText, "\u25FE", "prefix_25fe", 3);
			    trimText = addPattern(trimText, "\u2600", "prefix_2600", 3);
			    trimText = addPattern(trimText, "\u2601", "prefix_2601", 3);
			    trimText = addPattern(trimText, "\u260E", "prefix_260e", 3);
			    trimText = addPattern(trimText, "\u2611", "prefix_2611", 3);
			    trimText = addPattern(trimText, "\u2614", "prefix_2614", 3);
			    trimText = addPattern(trimText, "\u2615", "prefix_2615", 3);
			    trimText = addPattern(trimText, "\u261D", "prefix_261d", 3);
			    trimText = addPattern(trimText, "\u263A", "prefix_263a", 3);
			    trimText = addPattern(trimText, "\u2648", "prefix_2648", 3);
			    trimText = addPattern(trimText, "\u2649", "prefix_2649", 3);
			    trimText = addPattern(trimText, "\u264A", "prefix_264a", 3);
			    trimText = addPattern(trimText, "\u264B", "prefix_264b", 3);
			    trimText = addPattern(trimText, "\u264C", "prefix_264c", 3);
			    trimText = addPattern(trimText, "\u264D", "prefix_264d", 3);
			    trimText = addPattern(trimText, "\u264E", "prefix_264e", 3);
			    trimText = addPattern(trimText, "\u264F", "prefix_264f", 3);
			    trimText = addPattern(trimText, "\u2650", "prefix_2650", 3);
			    trimText = addPattern(trimText, "\u2651", "prefix_2651", 3);
			    trimText = addPattern(trimText, "\u2652", "prefix_2652", 3);
			    trimText = addPattern(trimText, "\u2653", "prefix_2653", 3);
			    trimText = addPattern(trimText, "\u2660", "prefix_2660", 3);
			    trimText = addPattern(trimText, "\u2663", "prefix_2663", 3);
			    trimText = addPattern(trimText, "\u2665", "prefix_2665", 3);
			    trimText = addPattern(trimText, "\u2666", "prefix_2666", 3);
			    trimText = addPattern(trimText, "\u2668", "prefix_2668", 3);
			    trimText = addPattern(trimText, "\u267B", "prefix_267b", 3);
			    trimText = addPattern(trimText, "\u267F", "prefix_267f", 3);
			    trimText = addPattern(trimText, "\u2693", "prefix_2693", 3);
			    trimText = addPattern(trimText, "\u26A0", "prefix_26a0", 3);
			    trimText = addPattern(trimText, "\u26A1", "prefix_26a1", 3);
			    trimText = addPattern(trimText, "\u26AA", "prefix_26aa", 3);
			    trimText = addPattern(trimText, "\u26AB", "prefix_26ab", 3);
			    trimText = addPattern(trimText, "\u26BD", "prefix_26bd", 3);
			    trimText = addPattern(trimText, "\u26BE", "prefix_26be", 3);
			    trimText = addPattern(trimText, "\u26C4", "prefix_26c4", 3);
			    trimText = addPattern(trimText, "\u26C5", "prefix_26c5", 3);
			    trimText = addPattern(trimText, "\u26CE", "prefix_26ce", 3);
			    trimText = addPattern(trimText, "\u26D4", "prefix_26d4", 3);
			    trimText = addPattern(trimText, "\u26EA", "prefix_26ea", 3);
			    trimText = addPattern(trimText, "\u26F2", "prefix_26f2", 3);
			    trimText = addPattern(trimText, "\u26F3", "prefix_26f3", 3);
			    trimText = addPattern(trimText, "\u26F5", "prefix_26f5", 3);
			    trimText = addPattern(trimText, "\u26FA", "prefix_26fa", 3);
			    trimText = addPattern(trimText, "\u26FD", "prefix_26fd", 3);
			    trimText = addPattern(trimText, "\u2934", "prefix_2934", 3);
			    trimText = addPattern(trimText, "\u2935", "prefix_2935", 3);
			    trimText = addPattern(trimText, "\u2B05", "prefix_2b05", 3);
			    trimText = addPattern(trimText, "\u2B06", "prefix_2b06", 3);
			    trimText = addPattern(trimText, "\u2B07", "prefix_2b07", 3);
			    trimText = addPattern(trimText, "\u2B1B", "prefix_2b1b", 3);
			    trimText = addPattern(trimText, "\u2B1C", "prefix_2b1c", 3);
			    trimText = addPattern(trimText, "\u2B50", "prefix_2b50", 3);
			    trimText = addPattern(trimText, "\u2B55", "prefix_2b55", 3);
			    trimText = addPattern(trimText, "\u3030", "prefix_3030", 3);
			    trimText = addPattern(trimText, "\u303D", "prefix_303d", 3);
			    trimText = addPattern(trimText, "\u3297", "prefix_3297", 3);
			    trimText = addPattern(trimText, "\u3299", "prefix_3299", 3);
			    trimText = addPattern(trimText, "\uD83C\uDC04", "prefix_1f004", 3);
			    trimText = addPattern(trimText, "\uD83C\uDCCF", "prefix_1f0cf", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF00", "prefix_1f300", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF01", "prefix_1f301", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF02", "prefix_1f302", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF03", "prefix_1f303", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF04", "prefix_1f304", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF05", "prefix_1f305", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF06", "prefix_1f306", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF07", "prefix_1f307", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF08", "prefix_1f308", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF09", "prefix_1f309", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF0A", "prefix_1f30a", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF0B", "prefix_1f30b", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF0C", "prefix_1f30c", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF0F", "prefix_1f30f", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF11", "prefix_1f311", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF13", "prefix_1f313", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF14", "prefix_1f314", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF15", "prefix_1f315", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF19", "prefix_1f319", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF1B", "prefix_1f31b", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF1F", "prefix_1f31f", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF20", "prefix_1f320", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF30", "prefix_1f330", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF31", "prefix_1f331", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF34", "prefix_1f334", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF35", "prefix_1f335", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF37", "prefix_1f337", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF38", "prefix_1f338", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF39", "prefix_1f339", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF3A", "prefix_1f33a", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF3B", "prefix_1f33b", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF3C", "prefix_1f33c", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF3D", "prefix_1f33d", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF3E", "prefix_1f33e", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF3F", "prefix_1f33f", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF40", "prefix_1f340", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF41", "prefix_1f341", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF42", "prefix_1f342", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF43", "prefix_1f343", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF44", "prefix_1f344", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF45", "prefix_1f345", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF46", "prefix_1f346", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF47", "prefix_1f347", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF48", "prefix_1f348", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF49", "prefix_1f349", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF4A", "prefix_1f34a", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF4C", "prefix_1f34c", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF4D", "prefix_1f34d", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF4E", "prefix_1f34e", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF4F", "prefix_1f34f", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF51", "prefix_1f351", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF52", "prefix_1f352", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF53", "prefix_1f353", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF54", "prefix_1f354", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF55", "prefix_1f355", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF56", "prefix_1f356", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF57", "prefix_1f357", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF58", "prefix_1f358", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF59", "prefix_1f359", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF5A", "prefix_1f35a", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF5B", "prefix_1f35b", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF5C", "prefix_1f35c", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF5D", "prefix_1f35d", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF5E", "prefix_1f35e", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF5F", "prefix_1f35f", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF60", "prefix_1f360", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF61", "prefix_1f361", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF62", "prefix_1f362", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF63", "prefix_1f363", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF64", "prefix_1f364", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF65", "prefix_1f365", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF66", "prefix_1f366", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF67", "prefix_1f367", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF68", "prefix_1f368", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF69", "prefix_1f369", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF6A", "prefix_1f36a", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF6B", "prefix_1f36b", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF6C", "prefix_1f36c", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF6D", "prefix_1f36d", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF6E", "prefix_1f36e", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF6F", "prefix_1f36f", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF70", "prefix_1f370", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF71", "prefix_1f371", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF72", "prefix_1f372", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF73", "prefix_1f373", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF74", "prefix_1f374", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF75", "prefix_1f375", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF76", "prefix_1f376", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF77", "prefix_1f377", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF78", "prefix_1f378", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF79", "prefix_1f379", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF7A", "prefix_1f37a", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF7B", "prefix_1f37b", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF80", "prefix_1f380", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF81", "prefix_1f381", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF82", "prefix_1f382", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF83", "prefix_1f383", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF84", "prefix_1f384", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF85", "prefix_1f385", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF86", "prefix_1f386", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF87", "prefix_1f387", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF88", "prefix_1f388", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF89", "prefix_1f389", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF8A", "prefix_1f38a", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF8B", "prefix_1f38b", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF8C", "prefix_1f38c", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF8D", "prefix_1f38d", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF8E", "prefix_1f38e", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF8F", "prefix_1f38f", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF90", "prefix_1f390", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF91", "prefix_1f391", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF92", "prefix_1f392", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF93", "prefix_1f393", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFA0", "prefix_1f3a0", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFA1", "prefix_1f3a1", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFA2", "prefix_1f3a2", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFA3", "prefix_1f3a3", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFA4", "prefix_1f3a4", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFA5", "prefix_1f3a5", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFA6", "prefix_1f3a6", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFA7", "prefix_1f3a7", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFA8", "prefix_1f3a8", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFA9", "prefix_1f3a9", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFAA", "prefix_1f3aa", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFAB", "prefix_1f3ab", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFAC", "prefix_1f3ac", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFAD", "prefix_1f3ad", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFAE", "prefix_1f3ae", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFAF", "prefix_1f3af", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFB0", "prefix_1f3b0", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFB1", "prefix_1f3b1", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFB2", "prefix_1f3b2", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFB3", "prefix_1f3b3", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFB4", "prefix_1f3b4", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFB5", "prefix_1f3b5", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFB6", "prefix_1f3b6", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFB7", "prefix_1f3b7", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFB8", "prefix_1f3b8", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFB9", "prefix_1f3b9", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFBA", "prefix_1f3ba", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFBB", "prefix_1f3bb", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFBC", "prefix_1f3bc", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFBD", "prefix_1f3bd", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFBE", "prefix_1f3be", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFBF", "prefix_1f3bf", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFC0", "prefix_1f3c0", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFC1", "prefix_1f3c1", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFC2", "prefix_1f3c2", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFC3", "prefix_1f3c3", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFC4", "prefix_1f3c4", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFC6", "prefix_1f3c6", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFC8", "prefix_1f3c8", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFCA", "prefix_1f3ca", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFE0", "prefix_1f3e0", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFE1", "prefix_1f3e1", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFE2", "prefix_1f3e2", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFE3", "prefix_1f3e3", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFE5", "prefix_1f3e5", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFE6", "prefix_1f3e6", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFE7", "prefix_1f3e7", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFE8", "prefix_1f3e8", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFE9", "prefix_1f3e9", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFEA", "prefix_1f3ea", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFEB", "prefix_1f3eb", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFEC", "prefix_1f3ec", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFED", "prefix_1f3ed", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFEE", "prefix_1f3ee", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFEF", "prefix_1f3ef", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFF0", "prefix_1f3f0", 3);
			    // The table continues with single sequences; each one maps to exactly one image
			    // name, and repeating an entry would only search again for text already replaced.
			    trimText = addPattern(trimText, "\uD83D\uDC0C", "prefix_1f40c", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC0D", "prefix_1f40d", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC0E", "prefix_1f40e", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC11", "prefix_1f411", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC12", "prefix_1f412", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC14", "prefix_1f414", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC17", "prefix_1f417", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC18", "prefix_1f418", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC19", "prefix_1f419", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC1A", "prefix_1f41a", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC1B", "prefix_1f41b", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC1C", "prefix_1f41c", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC1D", "prefix_1f41d", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC1E", "prefix_1f41e", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC1F", "prefix_1f41f", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC20", "prefix_1f420", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC21", "prefix_1f421", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC22", "prefix_1f422", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC23", "prefix_1f423", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC24", "prefix_1f424", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC25", "prefix_1f425", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC26", "prefix_1f426", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC27", "prefix_1f427", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC28", "prefix_1f428", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC29", "prefix_1f429", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC2B", "prefix_1f42b", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC2C", "prefix_1f42c", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC2D", "prefix_1f42d", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC2E", "prefix_1f42e", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC2F", "prefix_1f42f", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC30", "prefix_1f430", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC31", "prefix_1f431", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC32", "prefix_1f432", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC33", "prefix_1f433", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC34", "prefix_1f434", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC35", "prefix_1f435", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC36", "prefix_1f436", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC37", "prefix_1f437", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC38", "prefix_1f438", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC39", "prefix_1f439", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC3A", "prefix_1f43a", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC3B", "prefix_1f43b", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC3C", "prefix_1f43c", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC3D", "prefix_1f43d", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC3E", "prefix_1f43e", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC40", "prefix_1f440", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC42", "prefix_1f442", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC43", "prefix_1f443", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC44", "prefix_1f444", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC45", "prefix_1f445", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC46", "prefix_1f446", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC47", "prefix_1f447", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC48", "prefix_1f448", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC49", "prefix_1f449", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC4A", "prefix_1f44a", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC4B", "prefix_1f44b", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC4C", "prefix_1f44c", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC4D", "prefix_1f44d", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC4E", "prefix_1f44e", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC4F", "prefix_1f44f", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC50", "prefix_1f450", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC51", "prefix_1f451", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC52", "prefix_1f452", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC53", "prefix_1f453", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC54", "prefix_1f454", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC55", "prefix_1f455", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC56", "prefix_1f456", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC57", "prefix_1f457", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC58", "prefix_1f458", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC59", "prefix_1f459", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC5A", "prefix_1f45a", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC5B", "prefix_1f45b", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC5C", "prefix_1f45c", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC5D", "prefix_1f45d", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC5E", "prefix_1f45e", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC5F", "prefix_1f45f", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC60", "prefix_1f460", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC61", "prefix_1f461", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC62", "prefix_1f462", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC63", "prefix_1f463", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC64", "prefix_1f464", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC66", "prefix_1f466", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC67", "prefix_1f467", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC68", "prefix_1f468", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC69", "prefix_1f469", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC6A", "prefix_1f46a", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC6B", "prefix_1f46b", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC6E", "prefix_1f46e", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC6F", "prefix_1f46f", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC70", "prefix_1f470", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC71", "prefix_1f471", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC72", "prefix_1f472", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC73", "prefix_1f473", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC74", "prefix_1f474", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC75", "prefix_1f475", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC76", "prefix_1f476", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC77", "prefix_1f477", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC78", "prefix_1f478", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC79", "prefix_1f479", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC7A", "prefix_1f47a", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC7B", "prefix_1f47b", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC7C", "prefix_1f47c", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC7D", "prefix_1f47d", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC7E", "prefix_1f47e", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC7F", "prefix_1f47f", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC80", "prefix_1f480", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC81", "prefix_1f481", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC82", "prefix_1f482", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC83", "prefix_1f483", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC84", "prefix_1f484", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC85", "prefix_1f485", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC86", "prefix_1f486", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC87", "prefix_1f487", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC88", "prefix_1f488", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC89", "prefix_1f489", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC8A", "prefix_1f48a", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC8B", "prefix_1f48b", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC8C", "prefix_1f48c", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC8D", "prefix_1f48d", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC8E", "prefix_1f48e", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC8F", "prefix_1f48f", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC90", "prefix_1f490", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC91", "prefix_1f491", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC92", "prefix_1f492", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC93", "prefix_1f493", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC94", "prefix_1f494", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC95", "prefix_1f495", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC96", "prefix_1f496", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC97", "prefix_1f497", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC98", "prefix_1f498", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC99", "prefix_1f499", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC9A", "prefix_1f49a", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC9B", "prefix_1f49b", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC9C", "prefix_1f49c", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC9D", "prefix_1f49d", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC9E", "prefix_1f49e", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC9F", "prefix_1f49f", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCA0", "prefix_1f4a0", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCA1", "prefix_1f4a1", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCA2", "prefix_1f4a2", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCA3", "prefix_1f4a3", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCA4", "prefix_1f4a4", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCA5", "prefix_1f4a5", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCA6", "prefix_1f4a6", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCA7", "prefix_1f4a7", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCA8", "prefix_1f4a8", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCA9", "prefix_1f4a9", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCAA", "prefix_1f4aa", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCAB", "prefix_1f4ab", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCAC", "prefix_1f4ac", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCAE", "prefix_1f4ae", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCAF", "prefix_1f4af", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCB0", "prefix_1f4b0", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCB1", "prefix_1f4b1", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCB2", "prefix_1f4b2", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCB3", "prefix_1f4b3", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCB4", "prefix_1f4b4", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCB5", "prefix_1f4b5", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCB8", "prefix_1f4b8", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCB9", "prefix_1f4b9", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCBA", "prefix_1f4ba", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCBB", "prefix_1f4bb", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCBC", "prefix_1f4bc", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCBD", "prefix_1f4bd", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCBE", "prefix_1f4be", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCBF", "prefix_1f4bf", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCC0", "prefix_1f4c0", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCC1", "prefix_1f4c1", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCC2", "prefix_1f4c2", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCC3", "prefix_1f4c3", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCC4", "prefix_1f4c4", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCC5", "prefix_1f4c5", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCC6", "prefix_1f4c6", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCC7", "prefix_1f4c7", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCC8", "prefix_1f4c8", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCC9", "prefix_1f4c9", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCCA", "prefix_1f4ca", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCCB", "prefix_1f4cb", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCCC", "prefix_1f4cc", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCCD", "prefix_1f4cd", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCCE", "prefix_1f4ce", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCCF", "prefix_1f4cf", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCD0", "prefix_1f4d0", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCD1", "prefix_1f4d1", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCD2", "prefix_1f4d2", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCD3", "prefix_1f4d3", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCD4", "prefix_1f4d4", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCD5", "prefix_1f4d5", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCD6", "prefix_1f4d6", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCD7", "prefix_1f4d7", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCD8", "prefix_1f4d8", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCD9", "prefix_1f4d9", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCDA", "prefix_1f4da", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCDB", "prefix_1f4db", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCDC", "prefix_1f4dc", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCDD", "prefix_1f4dd", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCDE", "prefix_1f4de", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCDF", "prefix_1f4df", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCE0", "prefix_1f4e0", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCE1", "prefix_1f4e1", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCE2", "prefix_1f4e2", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCE3", "prefix_1f4e3", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCE4", "prefix_1f4e4", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCE5", "prefix_1f4e5", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCE6", "prefix_1f4e6", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCE7", "prefix_1f4e7", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCE8", "prefix_1f4e8", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCE9", "prefix_1f4e9", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCEA", "prefix_1f4ea", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCEB", "prefix_1f4eb", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCEE", "prefix_1f4ee", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCF0", "prefix_1f4f0", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCF1", "prefix_1f4f1", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCF2", "prefix_1f4f2", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCF3", "prefix_1f4f3", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCF4", "prefix_1f4f4", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCF6", "prefix_1f4f6", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCF7", "prefix_1f4f7", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCF9", "prefix_1f4f9", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCFA", "prefix_1f4fa", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCFB", "prefix_1f4fb", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCFC", "prefix_1f4fc", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD03", "prefix_1f503", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD0A", "prefix_1f50a", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD0B", "prefix_1f50b", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD0C", "prefix_1f50c", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD0D", "prefix_1f50d", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD0E", "prefix_1f50e", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD0F", "prefix_1f50f", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD10", "prefix_1f510", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD11", "prefix_1f511", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD12", "prefix_1f512", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD13", "prefix_1f513", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD14", "prefix_1f514", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD16", "prefix_1f516", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD17", "prefix_1f517", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD18", "prefix_1f518", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD19", "prefix_1f519", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD1A", "prefix_1f51a", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD1B", "prefix_1f51b", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD1C", "prefix_1f51c", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD1D", "prefix_1f51d", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD1E", "prefix_1f51e", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD1F", "prefix_1f51f", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD20", "prefix_1f520", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD21", "prefix_1f521", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD22", "prefix_1f522", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD23", "prefix_1f523", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD24", "prefix_1f524", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD25", "prefix_1f525", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD26", "prefix_1f526", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD27", "prefix_1f527", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD28", "prefix_1f528", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD29", "prefix_1f529", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD2A", "prefix_1f52a", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD2B", "prefix_1f52b", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD2E", "prefix_1f52e", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD2F", "prefix_1f52f", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD30", "prefix_1f530", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD31", "prefix_1f531", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD32", "prefix_1f532", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD33", "prefix_1f533", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD34", "prefix_1f534", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD35", "prefix_1f535", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD36", "prefix_1f536", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD37", "prefix_1f537", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD38", "prefix_1f538", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD39", "prefix_1f539", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD3A", "prefix_1f53a", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD3B", "prefix_1f53b", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD3C", "prefix_1f53c", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD3D", "prefix_1f53d", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD50", "prefix_1f550", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD51", "prefix_1f551", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD52", "prefix_1f552", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD53", "prefix_1f553", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD54", "prefix_1f554", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD55", "prefix_1f555", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD56", "prefix_1f556", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD57", "prefix_1f557", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD58", "prefix_1f558", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD59", "prefix_1f559", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD5A", "prefix_1f55a", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD5B", "prefix_1f55b", 3);
			    trimText = addPattern(trimText, "\uD83D\uDDFB", "prefix_1f5fb", 3);
			    trimText = addPattern(trimText, "\uD83D\uDDFC", "prefix_1f5fc", 3);
			    trimText = addPattern(trimText, "\uD83D\uDDFD", "prefix_1f5fd", 3);
			    trimText = addPattern(trimText, "\uD83D\uDDFE", "prefix_1f5fe", 3);
			    trimText = addPattern(trimText, "\uD83D\uDDFF", "prefix_1f5ff", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE00", "prefix_1f600", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE07", "prefix_1f607", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE08", "prefix_1f608", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE0E", "prefix_1f60e", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE10", "prefix_1f610", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE11", "prefix_1f611", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE15", "prefix_1f615", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE17", "prefix_1f617", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE19", "prefix_1f619", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE1B", "prefix_1f61b", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE1F", "prefix_1f61f", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE26", "prefix_1f626", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE27", "prefix_1f627", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE2C", "prefix_1f62c", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE2E", "prefix_1f62e", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE2F", "prefix_1f62f", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE34", "prefix_1f634", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE36", "prefix_1f636", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE81", "prefix_1f681", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE82", "prefix_1f682", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE86", "prefix_1f686", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE88", "prefix_1f688", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE8A", "prefix_1f68a", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE8D", "prefix_1f68d", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE8E", "prefix_1f68e", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE90", "prefix_1f690", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE94", "prefix_1f694", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE96", "prefix_1f696", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE98", "prefix_1f698", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE9B", "prefix_1f69b", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE9C", "prefix_1f69c", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE9D", "prefix_1f69d", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE9E", "prefix_1f69e", 3);
			    trimText = addPattern(trimText, "\uD83D\uDE9F", "prefix_1f69f", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEA0", "prefix_1f6a0", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEA1", "prefix_1f6a1", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEA3", "prefix_1f6a3", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEA6", "prefix_1f6a6", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEAE", "prefix_1f6ae", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEAF", "prefix_1f6af", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEB0", "prefix_1f6b0", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEB1", "prefix_1f6b1", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEB3", "prefix_1f6b3", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEB4", "prefix_1f6b4", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEB5", "prefix_1f6b5", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEB7", "prefix_1f6b7", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEB8", "prefix_1f6b8", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEBF", "prefix_1f6bf", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEC1", "prefix_1f6c1", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEC2", "prefix_1f6c2", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEC3", "prefix_1f6c3", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEC4", "prefix_1f6c4", 3);
			    trimText = addPattern(trimText, "\uD83D\uDEC5", "prefix_1f6c5", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF0D", "prefix_1f30d", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF0E", "prefix_1f30e", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF10", "prefix_1f310", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF12", "prefix_1f312", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF16", "prefix_1f316", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF17", "prefix_1f317", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF18", "prefix_1f318", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF1A", "prefix_1f31a", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF1C", "prefix_1f31c", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF1D", "prefix_1f31d", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF1E", "prefix_1f31e", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF32", "prefix_1f332", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF33", "prefix_1f333", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF4B", "prefix_1f34b", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF50", "prefix_1f350", 3);
			    trimText = addPattern(trimText, "\uD83C\uDF7C", "prefix_1f37c", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFC7", "prefix_1f3c7", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFC9", "prefix_1f3c9", 3);
			    trimText = addPattern(trimText, "\uD83C\uDFE4", "prefix_1f3e4", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC00", "prefix_1f400", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC01", "prefix_1f401", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC02", "prefix_1f402", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC03", "prefix_1f403", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC04", "prefix_1f404", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC05", "prefix_1f405", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC06", "prefix_1f406", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC07", "prefix_1f407", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC08", "prefix_1f408", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC09", "prefix_1f409", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC0A", "prefix_1f40a", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC0B", "prefix_1f40b", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC0F", "prefix_1f40f", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC10", "prefix_1f410", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC13", "prefix_1f413", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC15", "prefix_1f415", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC16", "prefix_1f416", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC2A", "prefix_1f42a", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC65", "prefix_1f465", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC6C", "prefix_1f46c", 3);
			    trimText = addPattern(trimText, "\uD83D\uDC6D", "prefix_1f46d", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCAD", "prefix_1f4ad", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCB6", "prefix_1f4b6", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCB7", "prefix_1f4b7", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCEC", "prefix_1f4ec", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCED", "prefix_1f4ed", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCEF", "prefix_1f4ef", 3);
			    trimText = addPattern(trimText, "\uD83D\uDCF5", "prefix_1f4f5", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD00", "prefix_1f500", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD01", "prefix_1f501", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD02", "prefix_1f502", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD04", "prefix_1f504", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD05", "prefix_1f505", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD06", "prefix_1f506", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD07", "prefix_1f507", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD09", "prefix_1f509", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD15", "prefix_1f515", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD2C", "prefix_1f52c", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD2D", "prefix_1f52d", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD5C", "prefix_1f55c", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD5D", "prefix_1f55d", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD5E", "prefix_1f55e", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD5F", "prefix_1f55f", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD60", "prefix_1f560", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD61", "prefix_1f561", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD62", "prefix_1f562", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD63", "prefix_1f563", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD64", "prefix_1f564", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD65", "prefix_1f565", 3);
			    trimText = addPattern(trimText, "\uD83D\uDD66", "prefix_1f566", 3);
			    // When the whole message is one image, it also gets a height attribute. That is
			    // the case when the trimmed text starts with < and ends with >, and " src=" occurs
			    // exactly once, so splitting gives two parts. A message "*OK*" qualifies, while
			    // "hi *OK*", two images or a lone link (no src) do not.
			    if ((trimText.trim().startsWith("<")) && (trimText.trim().endsWith(">")) && (trimText.split(" src=").length == 2)) trimText = trimText.replace(" src=", " height=\"40px\" src=");
			    
			    Log.e("justin", "justin webtext1="+ trimText.trim());
			    // The android_res drawable base URL lets bare names such as good.gif in the image
			    // tags load from the app's drawable resources.
			    webView.loadDataWithBaseURL("file:///android_res/drawable/",
			    "<body style=\"padding:0;line-height:24px;vertical-align:middle;color:white;text-align:justify;font-size:24px;margin:0;background:#000000\">" +
				trimText + "</body>", "text/html", "utf-8", null);
			// Black behind the page as well, so no white shows around the body's black background.
			webView.setBackgroundColor(Color.parseColor("#000000"));
		}
		
		// Skipped while account or user still holds its initial empty literal; otherwise the
		// display name comes from the roster's best contact.
		if (( account != "" ) && ( user != "" ))
		nametv.setText(RosterManager.getInstance().getBestContact(account, user).getName());
		// Uses hh, the 12-hour clock, unlike the tick's kk; the next chronometer tick replaces
		// this text in any case.
		if (when != 0) {
			whentv.setText(getDate(when, "dd/MM/yyyy hh:mm:ss").replace(" ", "     ")+"     ");
	    }
		// Clearing the status when none was found keeps a previous message's status from lingering
		// after onNewIntent.
		if (status != "") {
			statustv.setText(status);
		} else statustv.setText("");
	    // The avatar is looked up by user alone; the account is not passed.
	    if (user != "") new_mess_avatar.setImageBitmap(AvatarManager.getInstance().getUserBitmap(user));
		
		// usersize above 0 is treated as a group chat: group logo, both counters and their icons
		// are shown. Otherwise the single-chat icon is set and all four views are hidden but keep
		// their space.
		if (usersize > 0) {
			new_mess_logo.setImageResource(R.drawable.avatar_muc_1); //muc
			incmessusers.setVisibility(View.VISIBLE);
			userstextView.setVisibility(View.VISIBLE);
			incmesstextView.setVisibility(View.VISIBLE);
			incmess_image.setVisibility(View.VISIBLE);
		} else {
			new_mess_logo.setImageResource(R.drawable.ic_stat_normal);//single
			userstextView.setVisibility(View.INVISIBLE);
			incmesstextView.setVisibility(View.INVISIBLE);
			incmessusers.setVisibility(View.INVISIBLE);
			incmess_image.setVisibility(View.INVISIBLE);
		}
		
		// Built again on every updateData; each setOnClickListener call below replaces the handler
		// from the previous run, so its closure sees the current account and user fields.
		View.OnClickListener readButtonhandler = new View.OnClickListener() { //"Read" button handler
			@Override
        	public void onClick(View v) {
				if (v == readbutton) {
                     try {
						 // The wait clock stops before leaving. finish only schedules the end of
						 // the activity, so the code after it still runs and opens the chat.
						 chronometer.stop();
                     } catch (Exception e) {
					 }
                     try {
						 finish();
                     } catch (Exception e) {
                    	 Log.e("justin", "webview readbutton button finish " + e.getMessage());
                     }
                     // Opens the conversation for account and user through
                     // ChatViewer.createClearTopIntent, wrapped in a PendingIntent with request
                     // code 0 and no flags and sent at once.
                     PendingIntent pendingIntent = PendingIntent.getActivity(instance, 0, ChatViewer.createClearTopIntent(Application.getInstance(), account, user), 0);
                     try {
                    	pendingIntent.send();
                     } catch (Exception e) {
                    	 Log.e("justin", "justin " + e.toString());	
                     }
				}
				// The all-messages button and the group counter and its icon lead to the chat list
				// instead of a single conversation.
				if ((v == readbutton_all) || (v == incmessusers) || (v == incmess_image)) {
                     try {
						 chronometer.stop();
                     } catch (Exception e) {
					 }
                     try {
						 finish();
                     } catch (Exception e) {
                    	 Log.e("justin", "justin readbutton_all button finish " + e.getMessage());
                     }
                     PendingIntent pendingIntent = PendingIntent.getActivity(instance, 0, ChatList.createIntent(Application.getInstance()), 0);
                     try {
                    	pendingIntent.send();
                     } catch (Exception e) {
                    	 Log.e("justin", "justin " + e.toString());	
                     }
				}
				// With an empty reply box this branch is skipped, so the click does nothing.
				if ((v == sendmessagebutton) && (new_mess_textbox.getText().toString().length() > 0)) {
					Log.e("justin", "justin нажали кнопку отправки сообщения");
					try {
						chronometer.stop();
	               } catch (Exception e) {
				   }
                    try {
                      	// A failed send is only logged; the chat is still opened and the pop-up
                      	// still closed afterwards.
                      	MessageManager.getInstance().sendMessage(account, user, new_mess_textbox.getText().toString());
                    } catch (Exception e) {
                   	 Log.e("justin", "justin " + e.getMessage());	
                    }
                    Log.e("justin", "justin after sendMessage()");
                    try {
	                      PendingIntent pendingIntent = PendingIntent.getActivity(instance, 0, ChatViewer.createClearTopIntent(Application.getInstance(), account, user), 0);
	                      pendingIntent.send();
                    } catch (Exception e) {
                   	 Log.e("justin", "justin " + e.toString());	
                    }
                    Log.e("justin", "justin after i.send()");
                    Log.e("justin", "justin webView.destroy() ok");
                    try {
					   finish();
                   } catch (Exception e) {
               	    Log.e("justin", "justin finish() " + e.getMessage());	
                   }
                   Log.e("justin", "justin finish() ok");
			   }
			   // A new dialog each time; its views go into fields so that myClosehandler and
			   // showSmilePage can reach them.
			   if (v == choosesmiles_button) {
					 groupIconsDialog = new Dialog(choosesmiles_button.getContext(),	android.R.style.Theme_Black_NoTitleBar_Fullscreen);  //making Dialog for choosing smile
					 groupIconsDialog.setContentView(R.layout.chooesmile_dialog);
					 choosesmileswebView = groupIconsDialog.findViewById(R.id.choseSmilesWebView);
					 chsmile_leftbutton = groupIconsDialog.findViewById(R.id.chsmile_leftbutton);
					 chsmile_rightbutton = groupIconsDialog.findViewById(R.id.chsmile_rightbutton);
					 chsmile_close = groupIconsDialog.findViewById(R.id.close_choosesmile);
					 chsmile_textView = groupIconsDialog.findViewById(R.id.chsmile_textView);
					 // The bridge and JavaScript are set up before showSmilePage loads the page,
					 // because a WebView exposes added objects to pages loaded after the call. The
					 // page's script calls it as window.myjava.returnValue.
					 choosesmileswebView.addJavascriptInterface(new MyJS(), "myjava");
					 choosesmileswebView.getSettings().setJavaScriptEnabled(true);
					 showSmilePage("");
					 
					 try {
						 groupIconsDialog.show();  //showing dialog for choose smile
						 // Arrow and close clicks go to myClosehandler, which compares the clicked
						 // view against the fields assigned just above.
						 chsmile_rightbutton.setOnClickListener(myClosehandler);
						 chsmile_leftbutton.setOnClickListener(myClosehandler);
						 chsmile_close.setOnClickListener(myClosehandler);
	                } catch (Exception e) {
	              	     Log.e("justin", "justin popupactivity showdialog " + e.getMessage());
	                }
				}
			}
		};
		
		// The same handler serves all six buttons; which branch runs depends only on the clicked
		// view.
		readbutton.setOnClickListener(readButtonhandler);
		readbutton_all.setOnClickListener(readButtonhandler);
		sendmessagebutton.setOnClickListener(readButtonhandler);
		incmessusers.setOnClickListener(readButtonhandler);
		incmess_image.setOnClickListener(readButtonhandler);
		choosesmiles_button.setOnClickListener(readButtonhandler);
		
		if (messize<2) { //correcting sizes of buttons if 1 incoming message
			readbutton_all.setVisibility(View.GONE);
			// With a single message the all-messages button is gone, so readbutton takes the free
			// width with weight 10, aligned to the top, with margins given in pixels.
			LinearLayout.LayoutParams ButtonsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			choosesmiles_button.setLayoutParams(ButtonsParams);
			ButtonsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 10);
			ButtonsParams.gravity = Gravity.TOP;
			ButtonsParams.setMargins(5, 0, 2, 0);
			readbutton.setLayoutParams(ButtonsParams);
		} else {
			readbutton_all.setVisibility(View.VISIBLE);
			// The message count is appended to the label, so a messize of 3 gives the label
			// followed by " (3)".
			readbutton_all.setText(getResources().getString(R.string.new_mess_watch_all) + " (" + messize + ")");
			LinearLayout.LayoutParams ButtonsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			choosesmiles_button.setLayoutParams(ButtonsParams);
			// readbutton gets weight 4 here; this same params object then receives its margins and
			// is also given to readbutton_all.
			ButtonsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 4);
			readbutton.setLayoutParams(ButtonsParams);
			readbutton.post(new Runnable() { // the read button's height is known only after layout
				@Override
				public void run() {
					// Makes the smile button square, as wide and as tall as the read button.
					choosesmiles_button.setWidth(readbutton.getHeight());
					choosesmiles_button.setHeight(readbutton.getHeight());
				}
			});
			ButtonsParams.setMargins(5, 0, 2, 0);
			readbutton_all.setLayoutParams(ButtonsParams);
		}
	}

	public void showSmilePage(String value) { //Fills the smile chooser WebView with the current page
		Log.d("justin", "we get from webview string=" + value);
		// Rebuilds the whole page on every call; value is only logged.
		trimText = "";
		// Page titles come from resource strings, with a page number added for the themes that
		// span several pages; a page outside 1 to 10 leaves the title as it was.
		if (smilepage==1) chsmile_textView.setText(getString(R.string.choosesmile_std_theme) + " 1");
		if (smilepage==2) chsmile_textView.setText(getString(R.string.choosesmile_std_theme) + " 2");
		if (smilepage==3) chsmile_textView.setText(getString(R.string.choosesmile_std_theme) + " 3");
		if (smilepage==4) chsmile_textView.setText(getString(R.string.choosesmile_cond_theme));
		if (smilepage==5) chsmile_textView.setText(getString(R.string.choosesmile_girls_theme));
		if (smilepage==6) chsmile_textView.setText(getString(R.string.choosesmile_activity_theme));
		if (smilepage==7) chsmile_textView.setText(getString(R.string.choosesmile_other_theme) + " 1");
		if (smilepage==8) chsmile_textView.setText(getString(R.string.choosesmile_other_theme) + " 2");
		if (smilepage==9) chsmile_textView.setText(getString(R.string.choosesmile_other_theme) + " 3");
		if (smilepage==10) chsmile_textView.setText(getString(R.string.choosesmile_other_theme) + " 4");
		
		
		trimText = trimText + "<br><br>";
		
		
		trimText = trimText + "<div style='padding:0 5% 0 5%'>";
		
		String imgonclick = "";
		
		// Each cell is a 64px bordered box. Tapping its table cell passes the alt of the first img
		// inside it to onclicksmilebutton. At this point the cell still holds a code as text,
		// which becomes that image only in addPattern1all.
		String divstart   = "<div "+ imgonclick + " style='position: relative;top: 0;left: 0;right: 0;bottom: 0;border:1px solid white;display:inline-block;width:64px;height:64px;'><table width='100%' height='100%' align='center' valign='center'><tr><td onClick=javascript:onclicksmilebutton(this.getElementsByTagName(\'img\')[0].alt)>";
		String divend     = "</td></tr></table></div>";
		if (smilepage == 1) {
			// Page 1 cells also get numeric ids on the table cell; the click script reads only the
			// alt.
			trimText = trimText + divstart.replace("onClick=", "id='1' onClick=") + " :-) " + divend;
			trimText = trimText + divstart.replace("onClick=", "id='2' onClick=") + " :-( " + divend;
			trimText = trimText + divstart.replace("onClick=", "id='3' onClick=") + " ;-) " + divend;
			trimText = trimText + divstart.replace("onClick=", "id='4' onClick=") + " :-P " + divend;
			trimText = trimText + divstart.replace("onClick=", "id='5' onClick=") + " *JOKINGLY* " + divend;
			trimText = trimText + divstart.replace("onClick=", "id='6' onClick=") + " :'( " + divend;
			trimText = trimText + divstart.replace("onClick=", "id='7' onClick=") + " :-[ " + divend;
			trimText = trimText + divstart.replace("onClick=", "id='8' onClick=") + " O:-) " + divend;
		}
		if (smilepage == 2) {
			// Each code is set off by spaces, so the spacing rule in addPattern1 matches even the
			// unwrapped ones.
			trimText = trimText + divstart + " >:O " + divend;
			trimText = trimText + divstart + " :-D " + divend;
			trimText = trimText + divstart + " 8-) " + divend;
			trimText = trimText + divstart + " *TIRED* " + divend;
			trimText = trimText + divstart + " :-! " + divend;
			trimText = trimText + divstart + " *STOP* " + divend;
			trimText = trimText + divstart + " }:-> " + divend;
			trimText = trimText + divstart + " *KISSED* " + divend;
			trimText = trimText + divstart + " *THUMBS_UP* " + divend;
		}
		if (smilepage == 3) {
			trimText = trimText + divstart + " :-# " + divend;
			trimText = trimText + divstart + " :-\\ " + divend; 
			trimText = trimText + divstart + " *CRAZY* " + divend;
			trimText = trimText + divstart + " O_O " + divend;
			trimText = trimText + divstart + " :-| " + divend;
			trimText = trimText + divstart + " [:-} " + divend;
			trimText = trimText + divstart + " LOVE " + divend;
			trimText = trimText + divstart + " @}->-- " + divend;
			trimText = trimText + divstart + " *KISS* " + divend;
			trimText = trimText + divstart + " *KISSING* " + divend;
		}
		if (smilepage == 4) {
			trimText = trimText + divstart + " *TOY* " + divend;
			trimText = trimText + divstart + " *WALL* " + divend;
			trimText = trimText + divstart + " *SCARE* " + divend;
			trimText = trimText + divstart + " *heat* " + divend;
			trimText = trimText + divstart + " *coldly* " + divend;
			trimText = trimText + divstart + " *LAZY* " + divend;
			trimText = trimText + divstart + " *VAVA* " + divend;
			trimText = trimText + divstart + " *BooM* " + divend;
			trimText = trimText + divstart + " *TEASE* " + divend;
			trimText = trimText + divstart + " *happy_tired* " + divend; 
			trimText = trimText + divstart + " *HAPPY* " + divend;
		}
		if (smilepage == 5) {
			trimText = trimText + divstart + " *CURTSEY* " + divend;
			trimText = trimText + divstart + " *FLIRT* " + divend;
			trimText = trimText + divstart + " *GIRL_CRY* " + divend;
			trimText = trimText + divstart + " *HAHA* " + divend;
			trimText = trimText + divstart + " *GIRL_IN_LOVE* " + divend;
			trimText = trimText + divstart + " *love_you* " + divend;
			trimText = trimText + divstart + " *SPRUSE_UP* " + divend;
			trimText = trimText + divstart + " *TENDER* " + divend;
			trimText = trimText + divstart + " *IMPOSSIBLE* " + divend;
			trimText = trimText + divstart + " *HYSTERIC* " + divend;
			trimText = trimText + divstart + " *SIGH* " + divend;
		}
		if (smilepage == 6) {
			trimText = trimText + divstart + " *GAMER* " + divend;
			trimText = trimText + divstart + " *book* " + divend;
			trimText = trimText + divstart + " *WRITE* " + divend;
			trimText = trimText + divstart + " *PAINT* " + divend;
			trimText = trimText + divstart + " *PARTY* " + divend;
			trimText = trimText + divstart + " *POPCORN* " + divend;
			trimText = trimText + divstart + " *WIZARD* " + divend;
			trimText = trimText + divstart + " *DANCE* " + divend;
			trimText = trimText + divstart + " *TRAINING* " + divend;
		}
		if (smilepage == 7) {
			trimText = trimText + divstart + " *D_TURN* " + divend;
			trimText = trimText + divstart + " =-O " + divend;
			trimText = trimText + divstart + " *YAHOO* " + divend;
			trimText = trimText + divstart + " *BEEE* " + divend;
			trimText = trimText + divstart + " *PARDON* " + divend;
			trimText = trimText + divstart + " *DONT_KNOW* " + divend;
			trimText = trimText + divstart + " *HELP* " + divend;
			trimText = trimText + divstart + " :whistle: " + divend;
			trimText = trimText + divstart + " *YEEES!* " + divend;
			trimText = trimText + divstart + " *OK* " + divend;
		}
		if (smilepage == 8) {
			// This cell has no space after the code, which still works because *NO* is wrapped in
			// asterisks and matched anywhere.
			trimText = trimText + divstart + " *NO*" + divend;
			trimText = trimText + divstart + " *BOAST* " + divend;
			trimText = trimText + divstart + " *HI* " + divend;
			trimText = trimText + divstart + " *BYE* " + divend;
			trimText = trimText + divstart + " *BRAVO* " + divend;
			trimText = trimText + divstart + " *GIVE_HEART* " + divend;
			trimText = trimText + divstart + " *HEART* " + divend;
			trimText = trimText + divstart + " *DRINK* " + divend;
			trimText = trimText + divstart + " *FRIEND* " + divend;
			trimText = trimText + divstart + " *SORRY* " + divend;
			trimText = trimText + divstart + " *THANK* " + divend;
		}
		if (smilepage == 9) {
			trimText = trimText + divstart + " *V* " + divend;
			trimText = trimText + divstart + " :-)) " + divend;
			trimText = trimText + divstart + " *ROFL* " + divend;
			trimText = trimText + divstart + " ]:> " + divend;
			trimText = trimText + divstart + " *SARCASTIC* " + divend;
			trimText = trimText + divstart + " *agree* " + divend;
			trimText = trimText + divstart + " *swoon* " + divend;
			trimText = trimText + divstart + " *PUNISH* " + divend;
			trimText = trimText + divstart + " *THIS* " + divend;
			trimText = trimText + divstart + " *SCRATCH* " + divend;
			trimText = trimText + divstart + " *COME_ON* " + divend;
		}
		if (smilepage == 10) {
			trimText = trimText + divstart + " *AAAA* " + divend;
			trimText = trimText + divstart + " *SHOUT* " + divend;
			trimText = trimText + divstart + " *SEARCH* " + divend;
			trimText = trimText + divstart + " *lightbulb* " + divend;
			trimText = trimText + divstart + " *FOCUS* " + divend;
			trimText = trimText + divstart + " *RAIN* " + divend;
			trimText = trimText + divstart + " *DRIBBLE* " + divend;
			trimText = trimText + divstart + " *WASSUP* " + divend;
			trimText = trimText + divstart + " X-) " + divend;
			trimText = trimText + divstart + " *MIRANDA* " + divend;
			trimText = trimText + divstart + " *JABBER* " + divend;
			trimText = trimText + divstart + " @= " + divend;
		}
		
		trimText = trimText + "</div>";
		
		
	
		// Turns every code on the page into an image with its alt filled in, using the same table
		// as the message renderer.
		trimText = addPattern1all(trimText); 

		String imgstyle = "<style>.smile{width:35px;margin: auto;display:block}</style>";
		
		
	    // onclicksmilebutton forwards a cell's alt to MyJS.returnValue through the myjava bridge
	    // added when the dialog was built.
	    choosesmileswebView.loadDataWithBaseURL("file:///android_res/drawable/",
				"<html><head><script language=\"javascript\">"+
					    "function onclicksmilebutton(clicked_id) {"+
					       "window.myjava.returnValue(clicked_id);"+
					    "};"+
					    "function onclickrightbutton() {"+
				           "window.myjava.returnValue('right');"+
				        "}"+					    
					"</script></head><body style=\"padding:0;color:white;text-align:justify;margin:0;background:#000000\">"+ imgstyle+
					trimText + "</body></html>", "text/html", "utf-8", null);
	    // Page 1 disables left and page 10 disables right; pages in between enable both. Any other
	    // value outside that range leaves both arrows as they were.
	    if ((smilepage <= 1) || (smilepage>=10)) {
	    	if (smilepage==1) {
	    		chsmile_leftbutton.setEnabled(false);
	    		chsmile_rightbutton.setEnabled(true);
	    	}
	    	if (smilepage==10) {
	    		chsmile_leftbutton.setEnabled(true);
	    		chsmile_rightbutton.setEnabled(false);
	    	}
	    } else
	    {
    		chsmile_leftbutton.setEnabled(true);
    		chsmile_rightbutton.setEnabled(true);
	    }
	}

	public class MyJS {
		String smilestr;

		@JavascriptInterface
		public void returnValue(String value) {
            // Called by the page with the tapped smile's code. It runs on the WebView's bridge
            // thread, not the UI thread, so it closes the chooser and then posts the text-box
            // change.
            Log.d("justin", "we get from webview string=" + value);
            // Kept in a field so that the Runnable posted below can read it later on the UI
            // thread.
            smilestr = value;
			try {
				groupIconsDialog.cancel(); //closing dialog after choosing smile
			} catch (Exception e) {
				Log.e("justin", "justin " + e.getMessage());
			}
			
		
			
     Runnable run = new Runnable(){
       
    	@Override
 		public void run() { //The text box may only be changed on the main thread, so this runs via runOnUiThread
    	  
    		 // Inserts " code " at the cursor: the text before getSelectionStart, a space, the
    		 // code, a space and the rest, passed through Emoticons.getSmiledText before it is
    		 // set. "hithere" with the cursor after "hi" and the code :-) becomes "hi :-) there".
    		 new_mess_textbox.setText(Emoticons.getSmiledText(new_mess_textbox.getContext(), new_mess_textbox.getText().toString().substring(0, new_mess_textbox.getSelectionStart())+" "+smilestr+" "+new_mess_textbox.getText().toString().substring(new_mess_textbox.getSelectionStart()), new_mess_textbox));
    		 // The cursor then moves to the end of the whole text, not to just after the inserted
    		 // code.
    		 new_mess_textbox.setSelection(new_mess_textbox.getText().length());
    	}
    	  
      };
			
			try {
            // Hands the update to the main thread through the activity reference stored in
            // onCreate.
            activity.runOnUiThread(run);
			} catch (Exception e) {
					Log.e("justin", "justin12312 " + e.getMessage());
			}
		}
	}

	public static String getDate(long milliSeconds, String dateFormat) { // converting time from milliseconds to readable formatting
		// A new formatter on every call, using the default locale and time zone; "dd/MM/yyyy
		// kk:mm:ss" gives day, month and year followed by a 24-hour time.
		DateFormat formatter = new SimpleDateFormat(dateFormat);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(milliSeconds);
		return formatter.format(calendar.getTime());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Up navigation goes to the parent activity declared for this one, through
			// NavUtils.navigateUpFromSameTask.
			NavUtils.navigateUpFromSameTask(this);
			return true;
		
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		try {
			// The new intent is stored, but its extras are not read; updateData takes the data
			// from NotificationManager again, so the pop-up shows whatever alert is current there.
			setIntent(intent);
			handleIntent(intent);
		} catch (Exception e) {
			Log.e("justin", "justin message:" + e.getMessage());		}
	}

	private void handleIntent(Intent intent) {
		try {
				// Refreshes every view, restarts the wait clock and attaches the button handler
				// again for the newer message.
				updateData();
		} catch 
		(Exception e) {
			Log.e("justin", "justin message:" + e.getMessage());	}
	}
}
