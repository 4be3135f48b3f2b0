/*
 * Supplies one page view per active chat, each with a message list, a text input and a title bar.
 * When a recycled page is rebound to another chat, it saves that page's draft to ChatManager and
 * restores the new chat's draft. Each time onChange rebuilds the chat list, the chat named by the
 * constructor's account and user is kept at a fixed slot. getView also adds a smile picker: a
 * full-screen dialog whose WebView shows one of ten pages of smile codes, turned into gif images
 * by addPattern1all, and tapping an image sends its alt text through the MyJS bridge into the
 * page's input. The picker's widgets, current page and dialog are adapter fields shared by every
 * page; the smile button handler sets them, and showSmilePage and the button handlers read them.
 */
package com.dorrotro.android.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavik.androiddev.R;
import com.dorrotro.android.data.Application;
import com.dorrotro.android.data.SettingsManager;
import com.dorrotro.android.data.entity.BaseEntity;
import com.dorrotro.android.data.extension.otr.OTRManager;
import com.dorrotro.android.data.extension.otr.SecurityLevel;
import com.dorrotro.android.data.message.AbstractChat;
import com.dorrotro.android.data.message.MessageManager;
import com.dorrotro.android.data.message.chat.ChatManager;
import com.dorrotro.android.data.roster.AbstractContact;
import com.dorrotro.android.data.roster.RosterManager;
import com.dorrotro.android.ui.helper.AbstractAvatarInflaterHelper;
import com.dorrotro.android.ui.helper.ContactTitleInflater;
import com.dorrotro.android.utils.Emoticons;
import com.dorrotro.xmpp.address.Jid;

import java.util.ArrayList;
import java.util.Collection;
import java.util.regex.Pattern;

/**
 * Item positions follow activeChats, so each onChange call can change which chat a given position
 * shows.
 */
public class ChatViewerAdapter extends BaseAdapter implements
		SaveStateAdapter, UpdatableAdapter {

	/**
	 * Used to inflate pages, resolve strings and post work to the UI thread from the JavaScript
	 * bridge.
	 */
	private final Activity activity;

	/**
	 * Snapshot of MessageManager's active chats, replaced on every onChange; its order is the page
	 * order, with the intent chat moved into its slot.
	 */
	private ArrayList<AbstractChat> activeChats;

	/**
	 * Chat opened for the constructor's account and user; getOrCreateChat makes it exist even when
	 * it is not yet among the active chats.
	 */
	private final AbstractChat intent;

	/**
	 * Slot the intent chat is held at. It is -1 when the chat was already active at construction,
	 * and then onChange leaves the order alone; otherwise it is the number of active chats at that
	 * time. Example: with three active chats that do not include it, the value is 3 and the chat
	 * follows those three.
	 */
	private final int intentPosition;

	/**
	 * Applied to the send button and title only when a page is first inflated, so it must be set
	 * before getView creates pages; pages already built keep whatever listener they were given.
	 */
	private View.OnClickListener onClickListener;

	/**
	 * Copied onto each new page's input at inflation only; later changes do not reach existing
	 * pages.
	 */
	private View.OnKeyListener onKeyListener;

	/**
	 * Copied onto each new page's input at inflation only, like the key listener.
	 */
	private TextView.OnEditorActionListener onEditorActionListener;

	/**
	 * Attached to the message list of each newly inflated page.
	 */
	private View.OnCreateContextMenuListener onCreateContextMenuListener;

	/**
	 * Unlike the other listeners, the text watcher added in getView reads this on every change, so
	 * it can be replaced at any time; getView clears it briefly while restoring a draft so the
	 * restore is not reported.
	 */
	private OnTextChangedListener onTextChangedListener;

	/**
	 * Loaded once in the constructor; onChatChange starts it on a page's name holder when a new
	 * message arrives.
	 */
	private final Animation shake;
	/**
	 * HTML for the picker's current page, rebuilt from empty on each showSmilePage call.
	 */
	String trimText;

	private final AbstractAvatarInflaterHelper avatarInflaterHelper;

    /**
     * Picker page shown, 1 through 10. Only the left and right buttons change it, and
     * showSmilePage disables one of them at each end. It is not reset when the dialog is reopened,
     * so the picker returns to the last page viewed.
     */
    int smilepage=1;

    /**
     * The most recently opened picker dialog; the close button and the JavaScript bridge both
     * cancel whatever this field holds.
     */
    private Dialog groupIconsDialog;

    /**
     * Handler for the picker's arrows and close button, recreated each time a page is inflated.
     * The smile button handler attaches whichever instance is current when it is pressed, and the
     * handler matches the clicked view by identity against the chsmile fields.
     */
    View.OnClickListener mychoosesmilehandler;

    /**
     * Left and right arrows of the open picker, null until the smile button is first pressed;
     * showSmilePage dereferences them, so it must not run before they are found.
     */
    Button chsmile_leftbutton;
    Button chsmile_rightbutton;
    Button chsmile_close;

    /**
     * Shows the theme caption of the current picker page.
     */
    TextView chsmile_textView;

    /**
     * Renders the page HTML and hosts the myjava bridge.
     */
    WebView choosesmileswebView;


	/**
	 * Works out intentPosition from whether the active chats already contain the intent chat, then
	 * calls onChange to build the first list, so both final fields must be set before that call.
	 */
	public ChatViewerAdapter(Activity activity, String account, String user) {
		this.activity = activity;
		this.avatarInflaterHelper = AbstractAvatarInflaterHelper.createAbstractContactInflaterHelper();
		this.activeChats = new ArrayList<AbstractChat>();
		// The chat is looked up by the bare form of the user address that Jid.getBareAddress
		// returns.
		this.intent = MessageManager.getInstance().getOrCreateChat(account,
				Jid.getBareAddress(user));
        Log.e("chatdbg","chatdbg ChatViewer account="+account+" user="+user);
		final Collection<? extends BaseEntity> activeChats = MessageManager
				.getInstance().getActiveChats();

		// A hit means the chat already has a place in MessageManager's order and needs no slot of
		// its own.
		if (activeChats.contains(intent)) {
			intentPosition = -1;
		} else {
			// Recording the current size places the chat after the chats active at opening; later
			// onChange calls keep it at that index while at least that many other chats are
			// active.
			intentPosition = activeChats.size();
		}

		// All owner listeners start unset, so pages inflated before the setters are called get
		// null listeners.
		onClickListener = null;
		onKeyListener = null;
		onEditorActionListener = null;
		onCreateContextMenuListener = null;
		onTextChangedListener = null;
		shake = AnimationUtils.loadAnimation(activity, R.anim.shake);
		// Fills activeChats so getCount is valid as soon as construction finishes.
		onChange();
	}

	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}

	/**
	 * The smile button also gets this listener at inflation, but the same branch then replaces it
	 * with the picker handler, so only the send button and title keep it.
	 */
	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	public View.OnKeyListener getOnKeyListener() {
		return onKeyListener;
	}

	public void setOnKeyListener(View.OnKeyListener onKeyListener) {
		this.onKeyListener = onKeyListener;
	}

	public TextView.OnEditorActionListener getOnEditorActionListener() {
		return onEditorActionListener;
	}

	public void setOnEditorActionListener(
			TextView.OnEditorActionListener onEditorActionListener) {
		this.onEditorActionListener = onEditorActionListener;
	}

	public View.OnCreateContextMenuListener getOnCreateContextMenuListener() {
		return onCreateContextMenuListener;
	}

	public void setOnCreateContextMenuListener(
			View.OnCreateContextMenuListener onCreateContextMenuListener) {
		this.onCreateContextMenuListener = onCreateContextMenuListener;
	}

	public OnTextChangedListener getOnTextChangedListener() {
		return onTextChangedListener;
	}

	public void setOnTextChangedListener(
			OnTextChangedListener onTextChangedListener) {
		this.onTextChangedListener = onTextChangedListener;
	}

	@Override
	public int getCount() {
		// Counts the snapshot from the last onChange, not MessageManager's live list.
		return activeChats.size();
	}

	@Override
	public Object getItem(int position) {
		return activeChats.get(position);
	}

	/**
	 * Ids are positions, not chat identities, so after onChange reorders the list an id can name a
	 * different chat.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

    /**
     * Renders the current smilepage into the picker. It sets the theme caption, builds a grid of
     * cells holding smile codes, converts the codes to images, loads the HTML into the WebView and
     * updates which arrows are enabled. The argument is only logged. The chsmile fields and
     * choosesmileswebView must already be found; the smile button handler does this before its
     * first call.
     */
    public void showSmilePage(String string) {
        Log.d("chatdbg","we get from webview string="+string);

        trimText ="";
        // Pages 1 to 3 share one theme string followed by the page number, and pages 4 to 6 each
        // have their own theme. Pages 7 to 10 share another theme, numbered 1 to 4. A value
        // outside 1 to 10 leaves the previous caption.
        if (smilepage==1)
            chsmile_textView.setText(Application.getInstance().getResources().getString(R.string.choosesmile_std_theme)+" 1");
        if (smilepage==2)
            chsmile_textView.setText(Application.getInstance().getResources().getString(R.string.choosesmile_std_theme)+" 2");
        if (smilepage==3)
            chsmile_textView.setText(Application.getInstance().getResources().getString(R.string.choosesmile_std_theme)+" 3");
        if (smilepage==4)
            chsmile_textView.setText(Application.getInstance().getResources().getString(R.string.choosesmile_cond_theme));
        if (smilepage==5)
            chsmile_textView.setText(Application.getInstance().getResources().getString(R.string.choosesmile_girls_theme));
        if (smilepage==6)
            chsmile_textView.setText(Application.getInstance().getResources().getString(R.string.choosesmile_activity_theme));
        if (smilepage==7)
            chsmile_textView.setText(Application.getInstance().getResources().getString(R.string.choosesmile_other_theme)+" 1");
        if (smilepage==8)
            chsmile_textView.setText(Application.getInstance().getResources().getString(R.string.choosesmile_other_theme)+" 2");
        if (smilepage==9)
            chsmile_textView.setText(Application.getInstance().getResources().getString(R.string.choosesmile_other_theme)+" 3");
        if (smilepage==10)
            chsmile_textView.setText(Application.getInstance().getResources().getString(R.string.choosesmile_other_theme)+" 4");

        // Two line breaks leave space above the grid, and the wrapper div pads it by five percent
        // on the left and right.
        trimText+="<br><br>";
        trimText+=("<div style='padding:0 5% 0 5%'>");
        // Spliced into the opening div tag of every cell; as an empty string it adds only a space.
        String startstring="";
        // Each cell is a 64 by 64 pixel inline box holding a one-cell table. Tapping the cell
        // passes the alt of the first img inside it to onclicksmilebutton. A cell therefore
        // responds only after addPattern1all has turned its code into an img whose alt carries a
        // code.
        String divstart="<div "+startstring+" style='position: relative;top: 0;left: 0;right: 0;bottom: 0;border:1px solid white;" +
                "display:inline-block;" +
                "width:64px;height:64px;" +
                "'><table width='100%' height='100%' align='center' valign='center'><tr><td onClick=javascript:onclicksmilebutton(this.getElementsByTagName('img')[0].alt)>";
        String divend="</td></tr></table></div>";
        // Page 1 cells also get ids 1 to 8, spliced in front of onClick= in the cell markup.
        if (smilepage==1) {
            // Codes are wrapped in single spaces because addPattern1 matches codes without star or
            // colon delimiters only when a space stands on each side.
            trimText += (divstart.replace("onClick=","id='1' onClick=") + " :-) " + divend);
            trimText += (divstart.replace("onClick=","id='2' onClick=") + " :-( " + divend);
            trimText += (divstart.replace("onClick=","id='3' onClick=") + " ;-) " + divend);
            trimText += (divstart.replace("onClick=","id='4' onClick=") + " :-P " + divend);
            trimText += (divstart.replace("onClick=","id='5' onClick=") + " *JOKINGLY* " + divend);
            trimText += (divstart.replace("onClick=","id='6' onClick=") + " :'( " + divend);
            trimText += (divstart.replace("onClick=","id='7' onClick=") + " :-[ " + divend);
            trimText += (divstart.replace("onClick=","id='8' onClick=") + " O:-) " + divend);
        }
        if (smilepage==2) {
            // From page 2 on, cells carry no id; the click handler reads the img inside the cell,
            // so it needs none.
            trimText += (divstart + " >:O " + divend);
            trimText += (divstart + " :-D " + divend);
            trimText += (divstart + " 8-) " + divend);
            trimText += (divstart +" *TIRED* "+ divend);
            trimText += (divstart +" :-! "+ divend);
            trimText += (divstart +" *STOP* "+ divend);
            trimText += (divstart +" }:-> "+ divend);
            trimText += (divstart +" *KISSED* "+ divend);
            trimText += (divstart +" *THUMBS_UP* "+ divend);
        }
        if (smilepage==3) {
            trimText += (divstart +" :-# "+ divend);
            trimText += (divstart +" :-\\ "+ divend);
            trimText += (divstart +" *CRAZY* "+ divend);
            trimText += (divstart +" O_O "+ divend);
            trimText += (divstart +" :-| "+ divend);
            trimText += (divstart +" [:-} "+ divend);
            // LOVE is the first code of its pattern in addPattern1all, so it also becomes the
            // image's alt and is the text a tap inserts.
            trimText += (divstart +" LOVE "+ divend);
            trimText += (divstart +" @}->-- "+ divend);
            trimText += (divstart +" *KISS* "+ divend);
            trimText += (divstart +" *KISSING* "+ divend);
        }
        if (smilepage==4) {
            trimText += (divstart +" *TOY* "+ divend);
            trimText += (divstart +" *WALL* "+ divend);
            trimText += (divstart +" *SCARE* "+ divend);
            // Converted by the heat pattern, whose first code is this same text, so a tap inserts
            // *heat* unchanged.
            trimText += (divstart +" *heat* "+ divend);
            trimText += (divstart +" *coldly* "+ divend);
            trimText += (divstart +" *LAZY* "+ divend);
            trimText += (divstart +" *VAVA* "+ divend);
            trimText += (divstart +" *BooM* "+ divend);
            trimText += (divstart +" *TEASE* "+ divend);
            trimText += (divstart +" *happy_tired* "+ divend);
            trimText += (divstart +" *HAPPY* "+ divend);
        }
        if (smilepage==5) {
            trimText += (divstart +" *CURTSEY* "+ divend);
            trimText += (divstart +" *FLIRT* "+ divend);
            trimText += (divstart +" *GIRL_CRY* "+ divend);
            trimText += (divstart +" *HAHA* "+ divend);
            // No filetype 2 call covers this code; the girl_in_love pattern converts it later in
            // addPattern1all.
            trimText += (divstart +" *GIRL_IN_LOVE* "+ divend);
            trimText += (divstart +" *love_you* "+ divend);
            trimText += (divstart +" *SPRUSE_UP* "+ divend);
            trimText += (divstart +" *TENDER* "+ divend);
            trimText += (divstart +" *IMPOSSIBLE* "+ divend);
            trimText += (divstart +" *HYSTERIC* "+ divend);
            trimText += (divstart +" *SIGH* "+ divend);
        }
        if (smilepage==6) {
            trimText += (divstart +" *GAMER* "+ divend);
            trimText += (divstart + " *book* " + divend);
            trimText += (divstart +" *WRITE* "+ divend);
            trimText += (divstart + " *PAINT* " + divend);
            trimText += (divstart +" *PARTY* "+ divend);
            trimText += (divstart +" *POPCORN* "+ divend);
            trimText += (divstart +" *WIZARD* "+ divend);
            trimText += (divstart +" *DANCE* "+ divend);
            trimText += (divstart +" *TRAINING* "+ divend);
        }
        if (smilepage==7) {
            trimText += (divstart +" *D_TURN* "+ divend);
            trimText += (divstart +" =-O "+ divend);
            trimText += (divstart +" *YAHOO* "+ divend);
            trimText += (divstart +" *BEEE* "+ divend);
            trimText += (divstart +" *PARDON* "+ divend);
            trimText += (divstart +" *DONT_KNOW* "+ divend);
            trimText += (divstart +" *HELP* "+ divend);
            trimText += (divstart +" :whistle: "+ divend);
            trimText += (divstart +" *YEEES!* "+ divend);
            trimText += (divstart +" *OK* "+ divend);
        }
        if (smilepage==8) {
            // This cell has no space after the code, but star-delimited codes are replaced
            // wherever they appear, so it still becomes an image.
            trimText += (divstart +" *NO*"+ divend);
            trimText += (divstart + " *BOAST* " + divend);
            trimText += (divstart +" *HI* "+ divend);
            trimText += (divstart +" *BYE* "+ divend);
            trimText += (divstart +" *BRAVO* "+ divend);
            trimText += (divstart +" *GIVE_HEART* "+ divend);
            trimText += (divstart +" *HEART* "+ divend);
            trimText += (divstart +" *DRINK* "+ divend);
            trimText += (divstart +" *FRIEND* "+ divend);
            trimText += (divstart +" *SORRY* "+ divend);
            trimText += (divstart +" *THANK* "+ divend);
        }
        if (smilepage==9) {
            trimText += (divstart +" *V* "+ divend);
            // This code survives the earlier :-) pass because non-delimited codes need a space on
            // both sides, and ' :-)) ' holds no ' :-) '.
            trimText += (divstart + " :-)) " + divend);
            trimText += (divstart +" *ROFL* "+ divend);
            trimText += (divstart + " ]:> " + divend);
            trimText += (divstart +" *SARCASTIC* "+ divend);
            trimText += (divstart +" *agree* "+ divend);
            trimText += (divstart +" *swoon* "+ divend);
            trimText += (divstart +" *PUNISH* "+ divend);
            trimText += (divstart +" *THIS* "+ divend);
            trimText += (divstart +" *SCRATCH* "+ divend);
            trimText += (divstart +" *COME_ON* "+ divend);
        }
        if (smilepage==10) {
            trimText += (divstart +" *AAAA* "+ divend);
            trimText += (divstart +" *SHOUT* "+ divend);
            trimText += (divstart +" *SEARCH* "+ divend);
            trimText += (divstart +" *lightbulb* "+ divend);
            trimText += (divstart +" *FOCUS* "+ divend);
            trimText += (divstart +" *RAIN* "+ divend);
            trimText += (divstart +" *DRIBBLE* "+ divend);
            trimText += (divstart +" *WASSUP* "+ divend);
            trimText += (divstart + " X-) " + divend);
            trimText += (divstart +" *MIRANDA* "+ divend);
            trimText += (divstart +" *JABBER* "+ divend);
            // The two-character code @= has no delimiters and is the only code in its pattern, so
            // it is matched space-bounded and the whole pattern becomes its alt.
            trimText += (divstart + " @= " + divend);
        }
        // Closes the padded wrapper opened before the grid.
        trimText += "</div>";
        // Every recognised code on the page becomes an img tag here; cells whose code is not
        // recognised keep plain text and have no img for the click handler to read.
        trimText=addPattern1all(trimText);

        String imgstyle="<style>.smile{width:35px;margin: auto;display:block}</style>";
        // With this base URL, the relative gif names addPattern1 writes resolve to the app's
        // drawable resources.
        String addressforjavascript="file:///android_res/drawable/";
            // The inline script forwards a tapped cell's alt text to MyJS.returnValue through the
            // myjava object the smile button handler registers; the same handler enables
            // JavaScript on the WebView.
            choosesmileswebView.loadDataWithBaseURL(addressforjavascript,
                    "<html><head><script language=\"javascript\">" +
                            "function onclicksmilebutton(clicked_id) {window.myjava.returnValue(clicked_id);};" +
                            "function onclickrightbutton() {window.myjava.returnValue('right');}" +
                            "</script></head><body style=\"padding:0;color:white;text-align:justify;margin:0;" +
                            "background:#000000\">" +
                            imgstyle + trimText + "</body></html>", "text/html", "utf-8", null);

        // Both arrows are enabled between the ends, left is disabled on page 1 and right on page
        // 10, which keeps smilepage within 1 to 10.
        if (smilepage>1 && smilepage<10) {
            chsmile_leftbutton.setEnabled(true);
            chsmile_rightbutton.setEnabled(true);
        }

        if (smilepage==1) {
            chsmile_leftbutton.setEnabled(false);
            chsmile_rightbutton.setEnabled(true);
        }
        if (smilepage==10) {
            chsmile_leftbutton.setEnabled(true);
            chsmile_rightbutton.setEnabled(false);
        }
    }

    /**
     * Quotes a code for use as a regular expression, since codes contain metacharacters; without
     * it, the parentheses in :-) would be read as a group.
     */
    private String escape_smile(String smile){
        return(Pattern.quote(smile));
    }

    // Replaces each space-separated smile code in pattern with an <img> of the given gif,
    // using the first code as its alt text.
    private String addPattern1(String trimtext, String pattern, String filename, int filetype) {
        // Each call takes and returns the whole page HTML. filetype selects the rule: 1 treats
        // pattern as a space-separated list of codes, 2 treats the whole pattern, spaces included,
        // as one code, and 3 uses it as a regular expression. Inserted images carry a placeholder
        // alt filled in at the end, so only images added by this call are affected; earlier ones
        // were already filled.
        String imgstyle="margin: auto;display:block; max-width: 60px";
        // Placeholder alt; the final replace overwrites every occurrence left in the text.
        String imgonclick="id='image' alt='alttoreplace'";
        try {
            if (filetype == 1) {
                    // With several codes each is handled in turn; a single code goes to the
                    // simpler branch below.
                    if (pattern.contains(" ")) {
                        // Codes are tried in their listed order, and a code absent from the text
                        // is skipped.
                        for (int i = 0; i < pattern.split(" ").length; i++) {
                            if (trimtext.contains(pattern.split(" ")[i])) {
                                // Codes wrapped in stars or colons are replaced wherever they
                                // occur, even without surrounding spaces, for example *STOP* or
                                // :smile:.
                                if ((pattern.split(" ")[i].startsWith("*") && pattern.split(" ")[i].endsWith("*"))
                                || (pattern.split(" ")[i].startsWith(":") && pattern.split(" ")[i].endsWith(":"))){
                                    trimtext=trimtext.replace(pattern.split(" ")[i], "<img " + imgonclick + " style=\"" + imgstyle + "\" src=\"" + filename + ".gif\"/>");
                                }
                                else {
                                    // Doubling every space in the text, markup included, gives
                                    // each of two adjacent codes its own bounding spaces. For
                                    // example ' :) :) ' becomes '  :)  :)  ', so the space-bounded
                                    // regex below matches both instead of only the first.
                                    trimtext=trimtext.replaceAll(" "," "+ " ");
                                    // The match consumes its two bounding spaces.
                                    trimtext = trimtext.replaceAll(" " + escape_smile(pattern.split(" ")[i]) + " ", "<img " + imgonclick + " style=\"" + imgstyle + "\" src=\"" + filename + ".gif\"/>");
                                    // Text made only of the code becomes a bare image, and this
                                    // form gets no id or alt.
                                    if ((trimtext.contains(pattern.split(" ")[i]))&& trimtext.length()==pattern.split(" ")[i].length()){
                                        trimtext=trimtext.replace(pattern.split(" ")[i], "<img " +"style=\""+imgstyle+ "\" src=\"" + filename + ".gif\"/>");
                                    }
                                    // Handles a code at the very start or end of the text, where a
                                    // space stands on one side only.
                                    if (trimtext.startsWith(pattern.split(" ")[i]+" ")){
                                        trimtext= "<img " +imgonclick+" style=\""+imgstyle+ "\" src=\"" + filename + ".gif\"/>"+ trimtext.substring((pattern.split(" ")[i]+" ").length());
                                    }
                                    if (trimtext.endsWith(" "+pattern.split(" ")[i])){
                                        trimtext =  trimtext.substring(0,trimtext.length()-(" "+pattern.split(" ")[i]).length())+"<img "+imgonclick+ " style=\""+imgstyle+"\" src=\""+filename+".gif\"/>";
                                    }
                                }
                            }
                        }
                    } else {
                        // A single code must be space-bounded, and the two spaces are kept around
                        // the image.
                        trimtext = trimtext.replace(" " + pattern + " ", " <img " + imgonclick + " style=\"" + imgstyle + "\" src=\"" + filename + ".gif\"/> ");
                        if ((trimtext.contains(pattern))&& trimtext.length()==pattern.length()){
                            trimtext=trimtext.replace(pattern, "<img " +"style=\""+imgstyle+ "\" src=\"" + filename + ".gif\"/>");
                        }
                        if (trimtext.startsWith(pattern+" ")) {
                            trimtext="<img "+imgonclick+" style=\""+imgstyle+ "\" src=\"" + filename + ".gif\"/> "+trimtext.substring((pattern+" ").length());
                        }
                        if (trimtext.endsWith(" "+pattern)) {
                            trimtext = trimtext.substring(0, trimtext.length() - (" " + pattern).length()) + " <img " + imgonclick + " style=\"" + imgstyle + "\" src=\"" + filename + ".gif\"/>";
                        }
                    }
            }
            // The whole pattern is one code under the same boundary rules as a single filetype 1
            // code, so '*IN LOVE*' matches only that exact phrase between spaces or at a text
            // edge.
            if (filetype == 2) {
                trimtext = trimtext.replace(" " + pattern + " ", " <img " + imgonclick + " style=\"" + imgstyle + "\" src=\"" + filename + ".gif\"/> ");
                if ((trimtext.contains(pattern))&& trimtext.length()==pattern.length()){
                    trimtext=trimtext.replace(pattern, "<img " +"style=\""+imgstyle+ "\" src=\"" + filename + ".gif\"/>");
                }
                if (trimtext.startsWith(pattern+" ")) {
                    trimtext="<img "+imgonclick+" style=\""+imgstyle+ "\" src=\"" + filename + ".gif\"/> "+trimtext.substring((pattern+" ").length());
                }
                if (trimtext.endsWith(" "+pattern)) {
                    trimtext = trimtext.substring(0, trimtext.length() - (" " + pattern).length()) + " <img " + imgonclick + " style=\"" + imgstyle + "\" src=\"" + filename + ".gif\"/>";
                }
            }
            // pattern is used as a regular expression, and every match is replaced with no space
            // boundaries.
            if (filetype == 3) {
                trimtext = trimtext.replaceAll(pattern, "<img " + imgonclick + " style=\"" + imgstyle + "\" src=\"" + filename + ".gif\"/>");

            }
        } catch (Exception e) {
            // Any exception makes the method return the exception's message in place of the text.
            return e.getMessage();
        }
        // A filetype 1 list gives the first listed code as alt; filetype 2, filetype 3 and single
        // codes give the pattern as passed.
        String patternnew=pattern;
        if (pattern.contains(" ") && filetype!=2) {
            // An apostrophe would end the single-quoted alt attribute, so it becomes &apos;, and
            // underscores become &#95;. The browser decodes both, so the alt reads as the plain
            // code. Example: '*GIRL_CRY* *GIRL_CRAY*' gives alt *GIRL&#95;CRY*, reported to the
            // script as *GIRL_CRY*.
            patternnew=pattern.split(" ")[0].replace("'","&apos;").replace("_","&#95;");
        }
        return trimtext.replace("alttoreplace",patternnew);
    }

    /**
     * Runs every known pattern over the text in a fixed order, each call taking the previous
     * result. Order matters where codes overlap. The filetype 2 calls at the top convert
     * *happy_tired* and *MEGA_SHOCK* first, so later lists that name them find nothing left, and
     * those images get the single code as alt.
     */
    String addPattern1all(String trimText)  {
                    trimText=addPattern1(trimText, "*THUMBS_UP*", "good", 2);
                    trimText=addPattern1(trimText, "*IN LOVE*", "man_in_love", 2);
                    trimText=addPattern1(trimText, "*happy_tired*", "boredom", 2);
                    trimText=addPattern1(trimText, "*HAPPY_TIRED*", "boredom", 2);
                    trimText=addPattern1(trimText, "*HAPPY_BOREDOM*", "boredom", 2);
                    trimText=addPattern1(trimText, "*happy_boredom*", "boredom", 2);
                    trimText=addPattern1(trimText, "*MEGA_SHOCK*", "mega_shok", 2);
                    trimText=addPattern1(trimText, "*GIRL CRY*", "girl_cray2", 2);
                    trimText=addPattern1(trimText, "\\m/", "fingers", 1);
                    // Page 1's ' :-) ' is converted here, and the alt, and so the inserted code,
                    // is :-), the first in the list.
                    trimText=addPattern1(trimText, ":-) :) +) =) :smile:", "smile", 1);
                    trimText=addPattern1(trimText, ":-( :( +( =( :-(( :(( +(( =(( :sad:", "sad", 1);
                    trimText=addPattern1(trimText, ";-) ;) ^_~ :wink: *WINK*", "wink", 1);
                    trimText=addPattern1(trimText, ":-P :-\u0420 :P :\u0420 +P +\u0420 =P =\u0420 :-p :-\u0440 :p :\u0440 +p +\u0440 =p =\u0440 :-b :b +b =b :-\u042c :\u042c +\u042c =\u042c :-\u044c :\u044c +\u044c =\u044c :tongue:", "blum", 1);
                    trimText=addPattern1(trimText, "*JOKINGLY* 8P 8p *mosking* *gibe*", "mosking", 1);
                    trimText=addPattern1(trimText, ":'( :'-(", "cray", 1);
                    trimText=addPattern1(trimText, ":-[ :[ ;'> ;-. :blush:", "blush", 1);
                    trimText=addPattern1(trimText, "O:-) \u041e:-) O:) \u041e:) O+) \u041e+) O=) \u041e=) (A) (\u0410) (a) (\u0430) 0:-) 0:) 0+) 0=)", "innocent", 1);
                    trimText=addPattern1(trimText, ">:O >:\u041e >+O >+\u041e >=O >=\u041e >:o >:\u043e >+o >+\u043e >=o >=\u043e :-@ :angry:", "aggressive", 1);
                    trimText=addPattern1(trimText, ":-D :D +D =D :biggrin:", "biggrin1", 1);
                    trimText=addPattern1(trimText, "B-) 8-) B) \u0412) :COOL: :cool:", "dirol", 1);
                    trimText=addPattern1(trimText, "*TIRED* |-0 :boredom:", "boredom", 1);
                    trimText=addPattern1(trimText, ":-! :! :-~ ;-~ :(~ +(~ =(~ :bad:", "bad", 1);
                    trimText=addPattern1(trimText, "*STOP* STOP! STOP!! STOP!!! :stop:", "stop", 1);
                    trimText=addPattern1(trimText, "}:-> ]:-> >:-] X( X[ :furious: :diablo:", "furious", 1);
                    trimText=addPattern1(trimText, "*KISSED*", "air_kiss", 1);
                    trimText=addPattern1(trimText, "*THUMBS%%_%%UP* :GOOD: :good: *GOOD*", "good", 1);
                    trimText=addPattern1(trimText, ":-# :-$ :$ :-x :-\u0445 :x :\u0445 ;-x ;-\u0445 ;x ;\u0445 :-X :-\u0425 :X :\u0425 ;-X ;-\u0425 ;X ;\u0425 :secret: :-# :# *SECRET*", "secret", 1);
                    trimText=addPattern1(trimText, "*mda* :mda: :-\\ :/ :\\ :-/ :\\ *mmm_yeah*", "mda", 1);
                    // The first code here is %-), so tapping the *CRAZY* cell on page 3 inserts
                    // %-) rather than *CRAZY*.
                    trimText=addPattern1(trimText, "%-) %) %-)) %)) :crazy: *crazy* *CRAZY* :CRAZY:", "crazy", 1);
                    trimText=addPattern1(trimText, "O_O \u041e_\u041e O_o \u041e_\u043e o_O \u043e_\u041e O_0 \u041e_0 o_0 \u043e_0 0_O 0_\u041e 0_o 0_\u043e \u043e_\u043e", "shok", 1);
                    trimText=addPattern1(trimText, ":-| :| =|", "fool", 1);
                    trimText=addPattern1(trimText, "[:-} [:} *music* :music:", "music2", 1);
                    trimText=addPattern1(trimText, "LOVE *IN%%_%%LOVE* *LOVE*", "man_in_love", 1);
                    trimText=addPattern1(trimText, "@}->-- @}-:-- @>}-- -`---", "give_rose", 1);
                    trimText=addPattern1(trimText, "*KISS* :* :-* :-{} :{} +{} ={} ^.^ :kiss:", "kiss", 1);
                    trimText=addPattern1(trimText, "*KISSING*", "kiss_3", 1);
                    trimText=addPattern1(trimText, "*TOY* *toy*", "toy", 1);
                    trimText=addPattern1(trimText, "*WALL* *WallKiller* *WALL* *DASH*", "sclerosis", 1);
                    trimText=addPattern1(trimText, "*SCARE* :SCARE: :scare:", "scare", 1);
                    trimText=addPattern1(trimText, "*heat* *HEAT*", "heat", 1);
                    trimText=addPattern1(trimText, "*coldly* :coldly: *COLD*", "coldly", 1);
                    trimText=addPattern1(trimText, "*LAZY* *SLEEPING* *zzz*", "lazy", 1);
                    trimText=addPattern1(trimText, "*VAVA*", "black_eye", 1);
                    trimText=addPattern1(trimText, "*BooM* :BooM:", "boom", 1);
                    trimText=addPattern1(trimText, "*TEASE*", "tease", 1);
                    trimText=addPattern1(trimText, "*happy%%_%%tired* *happy%%_%%boredom*", "happyboredom", 1);
                    trimText=addPattern1(trimText, "*HAPPY* :happy: :HAPPY: :Happy:", "im_so_happy", 1);
                    trimText=addPattern1(trimText, "*CURTSEY*", "curtsey", 1);
                    trimText=addPattern1(trimText, "*FLIRT*", "flirt", 1);
                    trimText=addPattern1(trimText, "*GIRL_CRY* *GIRL_CRAY*", "girl_cray2", 1);
                    trimText=addPattern1(trimText, "*HAHA*", "girl_haha", 1);
                    trimText=addPattern1(trimText, "*GIRL_IN_LOVE*", "girl_in_love", 1);
                    trimText=addPattern1(trimText, "*love_you* :love_you: *\u043b\u044e\u0431\u043e\u0432\u044c*", "love_you", 1);
                    trimText=addPattern1(trimText, "*SPRUSE_UP*", "spruce_up", 1);
                    trimText=addPattern1(trimText, "*TENDER*", "tender", 1);
                    trimText=addPattern1(trimText, "*IMPOSSIBLE*", "girl_impossible", 1);
                    trimText=addPattern1(trimText, "*HYSTERIC*", "hysteric", 1);
                    trimText=addPattern1(trimText, "*SIGH*", "girl_sigh", 1);
                    trimText=addPattern1(trimText, "*GAMER*", "gamer1", 1);
                    trimText=addPattern1(trimText, "*book* *BOOK* :book: :BOOK: :READ: :read: *READ* *read*", "book", 1);
                    trimText=addPattern1(trimText, "*WRITE* *MAIL*", "mail1", 1);
                    trimText=addPattern1(trimText, "*PAINT*", "paint2", 1);
                    trimText=addPattern1(trimText, "*PARTY*", "party2", 1);
                    trimText=addPattern1(trimText, "*POPCORN*", "popcorm1", 1);
                    trimText=addPattern1(trimText, "*WIZARD*", "wizard", 1);
                    trimText=addPattern1(trimText, "*DANCE* :dance: *dance*", "dance4", 1);
                    trimText=addPattern1(trimText, "*TRAINING*", "training1", 1);
                    trimText=addPattern1(trimText, "*D_TURN*", "d_turn", 1);
                    trimText=addPattern1(trimText, "=-O :-O :O =O *MEGA%%_%%SHOCK* *MEGA_SHOCK* *SUICIDE*", "mega_shok", 1);
                    trimText=addPattern1(trimText, "*YAHOO* :YAHOO: :yahoo: :'-) :') ^^ *YAHOO!*", "yahoo", 1);
                    trimText=addPattern1(trimText, "*BEEE*", "beee", 1);
                    trimText=addPattern1(trimText, "*PARDON* =] :PARDON: :pardon:", "pardon", 1);
                    trimText=addPattern1(trimText, ":db: *db*", "pleasantry", 1);
                    trimText=addPattern1(trimText, "*DONT_KNOW* *DONT%%_%%KNOW* *UNKNOWN* :HZ: :hz:", "unknw", 1);
                    trimText=addPattern1(trimText, "*HELP* :help: :sos: :SOS: :HELP:", "help", 1);
                    trimText=addPattern1(trimText, ":whistle: *WHISTLE* *whistle*", "whistle", 1);
                    trimText=addPattern1(trimText, "*OK*", "ok", 1);
                    trimText=addPattern1(trimText, "*YEEES!* *YES!* *yes* *YES* :YES: :yes: *yes!*", "yes3", 1);
                    trimText=addPattern1(trimText, "*NO* *NO!*", "nea", 1);
                    trimText=addPattern1(trimText, "*BOAST*", "boast", 1);
                    trimText=addPattern1(trimText, "*HI*", "preved", 1);
                    trimText=addPattern1(trimText, "*BYE* *bye-bye* *bye*", "bye", 1);
                    trimText=addPattern1(trimText, "*BRAVO* :BRAVO: :bravo: :clapping: *bravo*", "clapping", 1);
                    trimText=addPattern1(trimText, "*GIVE_HEART* *give_heart* :give_heart:", "give_heart2", 1);
                    trimText=addPattern1(trimText, "*HEART*", "heart", 1);
                    trimText=addPattern1(trimText, "*DRINK* :drink:", "drinks", 1);
                    trimText=addPattern1(trimText, "*FRIEND* *FRIENDS*", "friends", 1);
                    trimText=addPattern1(trimText, "*SORRY* :sorry:", "sorry", 1);
                    trimText=addPattern1(trimText, "*THANK* *thank_you* :thank_you: :thank_you: *thank_you*", "thank_you2", 1);
                    trimText=addPattern1(trimText, "*V* *v* *victory*", "victory", 1);
                    // Runs after the :-) pattern yet still finds ' :-)) ', since that earlier pass
                    // only matched space-bounded :-).
                    trimText=addPattern1(trimText, ":-)) :)) =)) +)) :-))) =))) :))) :LOL: :lol: *LOL* *lol*", "lol", 1);
                    trimText=addPattern1(trimText, "*ROFL* :ROFL: :rofl: *rofl* :-)))) :-))))) :-)))))) :)))) :))))) :)))))) =)))) =))))) =))))))", "rofl", 1);
                    trimText=addPattern1(trimText, "]:> }:> >:] (6) *DIABLO* >:) >:-) >8) >8-) :devillish:", "diablo", 1);
                    trimText=addPattern1(trimText, "*SARCASTIC*", "sarcastic", 1);
                    trimText=addPattern1(trimText, "*agree*", "agree", 1);
                    trimText=addPattern1(trimText, "*swoon* :swoon:", "swoon", 1);
                    trimText=addPattern1(trimText, "*PUNISH* *punishment*", "punish", 1);
                    trimText=addPattern1(trimText, "*THIS* *not_i* :not_i:", "this_", 1);
                    trimText=addPattern1(trimText, "*SCRATCH* *scratch* :SCRATCH: :scratch: *thinking* *THINKING* *I'm_thinking*", "scratch", 1);
                    trimText=addPattern1(trimText, "*COME_ON*", "come_on", 1);
                    trimText=addPattern1(trimText, "*AAAA* *XaXa* :XaXa: *\u0425\u0430-\u0425\u0430*", "xaxa", 1);
                    trimText=addPattern1(trimText, "*SHOUT*", "shout", 1);
                    trimText=addPattern1(trimText, "*SEARCH*", "search", 1);
                    trimText=addPattern1(trimText, "*lightbulb* :lightbulb: *LIGHT*", "lightbulb", 1);
                    trimText=addPattern1(trimText, "*FOCUS*", "focus", 1);
                    trimText=addPattern1(trimText, "*RAIN*", "rainingsmile", 1);
                    trimText=addPattern1(trimText, "*DRIBBLE*", "dribble0", 1);
                    trimText=addPattern1(trimText, "*WASSUP* *SUP* *MAMBA* :MAMBA:", "mamba", 1);
                    trimText=addPattern1(trimText, "X-) X)", "hang2", 1);
                    trimText=addPattern1(trimText, "*MIRANDA* *Miranda* *miranda*", "miranda", 1);
                    trimText=addPattern1(trimText, "*JABBER* *Jabber* *jabber*", "jabbersmile", 1);
                    trimText=addPattern1(trimText, "@=", "bomb", 1);

                    return trimText;
    }

	/**
	 * Binds the chat at position to a page. When no view is recycled, it inflates one with its own
	 * ChatMessageAdapter and wires its listeners; otherwise it reuses the holder stored in the
	 * view's tag. It then swaps drafts if the chat changed and refreshes the title, avatar, page
	 * number and security icon.
	 */
	@Override
	public View getView(int position, View view, ViewGroup parent) {
        Log.e("chatdbg","chatdbg chatviewer getView");
		final AbstractChat chat = (AbstractChat) getItem(position);
		final ChatViewHolder holder;

		// New page: the holder goes into the view's tag so recycling and saveState can find it.
		if (view == null) {
			view = activity.getLayoutInflater().inflate(
					R.layout.chat_viewer_item, parent, false);
			final ChatMessageAdapter chatMessageAdapter = new ChatMessageAdapter(
					activity);
			holder = new ChatViewHolder(view, chatMessageAdapter);
			// Each page keeps its message adapter for its lifetime; rebinding to another chat
			// calls setChat on it instead of creating a new one.
			holder.list.setAdapter(holder.chatMessageAdapter);

			holder.send.setOnClickListener(onClickListener);
			holder.choosesmiles_button.setOnClickListener(onClickListener);
			holder.title.setOnClickListener(onClickListener);
			holder.input.setOnKeyListener(onKeyListener);
			holder.input.setOnEditorActionListener(onEditorActionListener);

            // Overwrites the shared handler each time a page is inflated.
            mychoosesmilehandler = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Close cancels the current dialog; an exception is logged and ignored.
                    if (view==chsmile_close) {
                        try {
                            groupIconsDialog.cancel();
                        }
                        catch (Exception e) {
                            Log.e("groupIconsDialog","close button cancel "+e.getMessage());
                        }
                    }
                    // The arrows step smilepage and redraw, and the arrow disabled at each end
                    // keeps the page within 1 to 10.
                    if (view==chsmile_leftbutton) {
                        Log.e("chatdbg","chsmile left pushed");
                        smilepage--;
                        showSmilePage("");
                    }
                    if (view==chsmile_rightbutton) {
                        try {
                            smilepage++;
                            showSmilePage("");
                        }
                        catch (Exception e) {
                            Log.e("chatdbg",("chatdbg213 "+ e.getMessage()));
                        }
                    }
                }
            };

            // The title's back button only shows a toast.
            View.OnClickListener backbuttonhandler = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(v.getContext(),"we pushed logo button",Toast.LENGTH_LONG).show();
                }
            };
            holder.backbutton.setOnClickListener(backbuttonhandler);

            // Each press builds a new full-screen dialog and looks up its widgets into the shared
            // fields. It then binds a MyJS bridge to this page's input, so a chosen code lands in
            // the page whose button was pressed, and draws the current page before showing the
            // dialog.
            View.OnClickListener chsmile_button_handler = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("chatdbg","chatdbg we pushed smile button");
                    groupIconsDialog=new Dialog(holder.choosesmiles_button.getContext(),android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    // The full-screen black, untitled theme matches the black background set in
                    // the page HTML.
                    groupIconsDialog.setContentView(R.layout.chooesmile_dialog);
                    choosesmileswebView = groupIconsDialog.findViewById(R.id.choseSmilesWebView);
                    chsmile_leftbutton =groupIconsDialog.findViewById(R.id.chsmile_leftbutton);
                    chsmile_rightbutton=groupIconsDialog.findViewById(R.id.chsmile_rightbutton);
                    chsmile_close=groupIconsDialog.findViewById(R.id.close_choosesmile);
                    chsmile_textView=groupIconsDialog.findViewById(R.id.chsmile_textView);
                    // Exposed to the page's script as window.myjava, the name the script in
                    // showSmilePage calls.
                    choosesmileswebView.addJavascriptInterface(new MyJS(holder.input),"myjava");
                    choosesmileswebView.getSettings().setJavaScriptEnabled(true);
                    // Must follow the widget lookups above, since showSmilePage writes to the
                    // caption, arrows and WebView.
                    showSmilePage("");
                    try {
                        groupIconsDialog.show();
                        // The handlers are attached after show and inside the same try, so if show
                        // throws, the buttons get none.
                        chsmile_rightbutton.setOnClickListener(mychoosesmilehandler);
                        chsmile_leftbutton.setOnClickListener(mychoosesmilehandler);
                        chsmile_close.setOnClickListener(mychoosesmilehandler);
                    }
                    catch (Exception e) {
                        Log.e("chatdbg","popupactivity showdialog "+e.getMessage());
                    }
                }
            };
            holder.choosesmiles_button.setOnClickListener(chsmile_button_handler);
            // Only afterTextChanged does work: it passes the input and its new content to whatever
            // onTextChangedListener holds at that moment, and does nothing when it is null.
            holder.input.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (onTextChangedListener!=null)
                        onTextChangedListener.onTextChanged(holder.input,s);
                }
            });


            holder.list.setOnCreateContextMenuListener(onCreateContextMenuListener);
			view.setTag(holder);
		} else {
			// Recycled page: its holder and message adapter may still show a different chat.
			holder = (ChatViewHolder) view.getTag();
		}

		final String account = chat.getAccount();
		final String user = chat.getUser();
		// Best matching roster contact for the chat, used for the title and avatar.
		final AbstractContact abstractContact = RosterManager.getInstance()
				.getBestContact(account, user);

		// Same chat as before: only the message adapter's info is refreshed, and the input keeps
		// what was typed.
		if (chat.equals(holder.chatMessageAdapter.getAccount(),
				holder.chatMessageAdapter.getUser())) {
			holder.chatMessageAdapter.updateInfo();
		} else {

			// The message adapter has no account and user until its first setChat, so a freshly
			// inflated page has no draft to save.
			if ((holder.chatMessageAdapter.getAccount() != null)
					&& (holder.chatMessageAdapter.getUser() != null)) {
				// Stores the outgoing chat's draft and selection before the input is overwritten
				// with the incoming chat's.
				saveState(view);
			}

			final OnTextChangedListener temp = onTextChangedListener;
			onTextChangedListener = null;
			holder.input.setText(ChatManager.getInstance().getTypedMessage(
					account, user));

			// The selection bounds are those saveState stored for this chat along with its text.
			holder.input.setSelection(
					ChatManager.getInstance().getSelectionStart(account, user),
					ChatManager.getInstance().getSelectionEnd(account, user));
			onTextChangedListener = temp;
			// Points the message adapter at the new chat, then re-attaches the same adapter so the
			// list lays out its rows again for it.
			holder.chatMessageAdapter.setChat(account, user);
			holder.list.setAdapter(holder.list.getAdapter());
		}

		// The page indicator is 1-based: position 0 of 3 chats passes 1 and 3 to the chat_page
		// format.
		holder.page.setText(activity.getString(R.string.chat_page, position + 1,
				getCount()));
		ContactTitleInflater.updateTitle(holder.title, activity,
				abstractContact);

		avatarInflaterHelper.updateAvatar(holder.avatar, abstractContact);
		SecurityLevel securityLevel = OTRManager.getInstance()
				.getSecurityLevel(chat.getAccount(), chat.getUser());
		SettingsManager.SecurityOtrMode mode = SettingsManager
				.securityOtrMode();
		// The icon shows whenever the chat is not plain, or when the OTR mode is neither disabled
		// nor manual. A plain chat in manual mode hides it, while a plain chat under any other
		// mode shows the plain level's image.
		if (securityLevel != SecurityLevel.plain
				|| (mode != SettingsManager.SecurityOtrMode.disabled && mode != SettingsManager.SecurityOtrMode.manual)) {
			holder.security.setVisibility(View.VISIBLE);
			holder.security.setImageLevel(securityLevel.getImageLevel());
		} else {
			holder.security.setVisibility(View.GONE);
		}

		return view;
	}

	/**
	 * Caches one page's views so each inflation looks them up once; the back button, name holder,
	 * avatar and security icon are found inside the title view.
	 */
	private static class ChatViewHolder {
		final TextView page;
        TextWatcher tt=null;
        final View title;
        final ImageView backbutton;
		final View nameHolder;
		final ImageView avatar;
		final ImageView security;
		final View send;
        ImageButton choosesmiles_button;

		final EditText input;
		final ListView list;

		final ChatMessageAdapter chatMessageAdapter;

		public ChatViewHolder(View view, ChatMessageAdapter chatMessageAdapter) {
			this.page = view.findViewById(R.id.chat_page);
			this.title = view.findViewById(R.id.title);
            this.backbutton= title.findViewById(R.id.back_button);
			this.nameHolder = title.findViewById(R.id.name_holder);
			this.avatar = title.findViewById(R.id.avatar);
			this.security = title.findViewById(R.id.security);
            this.send = view.findViewById(R.id.chat_send);
            this.choosesmiles_button=view.findViewById(R.id.chat_send_smile);
			this.input = view.findViewById(R.id.chat_input);
			// The message list uses the platform list id, so the page layout must give it that id.
			this.list = view.findViewById(android.R.id.list);
			this.chatMessageAdapter = chatMessageAdapter;
		}

	}

	/**
	 * Writes the page's current text and selection to ChatManager under the chat its message
	 * adapter was last set to. The view must come from getView, whose tag holds the holder.
	 */
	@Override
	public void saveState(View view) {
		ChatViewHolder holder = (ChatViewHolder) view.getTag();
		ChatManager.getInstance().setTyped(
				holder.chatMessageAdapter.getAccount(),
				holder.chatMessageAdapter.getUser(),
				holder.input.getText().toString(),
				holder.input.getSelectionStart(), holder.input.getSelectionEnd());
	}

	/**
	 * Refreshes a page after its chat changed. It shakes the name when hasNewMessage is true and
	 * reloads the message adapter. It then re-renders the input through Emoticons.getSmiledText on
	 * the UI thread and moves the cursor to the end, wherever the user had placed it. The view
	 * must come from getView so its tag holds the holder.
	 */
	public void onChatChange(final View view, boolean hasNewMessage) {
        Log.e("chatdbg","chatdbg chatviewerOnChatChange");
		final ChatViewHolder holder = (ChatViewHolder) view.getTag();
		if (hasNewMessage)
			holder.nameHolder.startAnimation(shake);
		holder.chatMessageAdapter.onChange();
        try {
					// Posting through runOnUiThread lets this be called from other threads; an
					// exception while posting is logged.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
                            holder.input.setText(Emoticons.getSmiledText(holder.input.getContext(),holder.input.getText().toString(),holder.input));
                            holder.input.setSelection(holder.input.getText().length());
					}
				});
        }
        catch (Exception e) {
            Log.e("chatdbg","chatdbg12332 "+e.getMessage());
        }
	}

	/**
	 * Rebuilds activeChats from MessageManager, puts the intent chat back into its slot, then
	 * notifies attached views.
	 */
	@Override
	public void onChange() {
        Log.e("chatdbg","chatdbg chatviewerOnChange");
		activeChats = new ArrayList<AbstractChat>(MessageManager.getInstance()
				.getActiveChats());
		if (intentPosition != -1) {
			int index = activeChats.indexOf(intent);
			AbstractChat chat;
			// An intent chat missing from MessageManager's list is still shown, so the opened chat
			// keeps a page.
			if (index == -1)
				chat = intent;
			else
				chat = activeChats.remove(index);
			activeChats.add(Math.min(intentPosition, activeChats.size()), chat);
		}
		notifyDataSetChanged();
	}


/**
 * Bridge the picker's script calls with a tapped code; as an inner class it reaches the shared
 * dialog and the activity. WebView runs JavascriptInterface methods on a background thread, so the
 * edit to the input goes through runOnUiThread.
 */
public class MyJS {
        EditText editBox;
        String smilestr;

        public MyJS(EditText editbox) {
            this.editBox = editbox;
        }

        @JavascriptInterface
        public void returnValue(String string) {
            // Kept in a field that the posted Runnable reads when it runs, not when it is posted.
            smilestr = string;
            try {
                groupIconsDialog.cancel();
            } catch (Exception e) {
                Log.e("chatdbg", "chatdbg " + e.getMessage());
            }
            try {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The code goes in at the selection start with a space on each side, and
                        // everything from the selection start onward, selected text included,
                        // follows it. Example: input hi with the cursor at 2 and code :-) gives
                        // 'hi :-) ' before getSmiledText renders it.
                        editBox.setText(Emoticons.getSmiledText(editBox.getContext(),
                                editBox.getText().toString().substring(0, editBox.getSelectionStart()) + " " + smilestr + " " + editBox.getText().toString().substring(editBox.getSelectionStart())
                                ,editBox));
                        // The cursor goes to the end of the text, not just after the inserted
                        // code.
                        editBox.setSelection(editBox.getText().length());
                    }
                });
            } catch (Exception e) {
                Log.e("chatdbg", "chatdbg12312 " + e.getMessage());
            }
        }

}
}
