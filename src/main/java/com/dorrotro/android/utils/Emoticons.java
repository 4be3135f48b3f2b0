/*
 * Turns emoticon text codes and emoji characters into images inside Android Spannable text. A
 * static block fills ANDROID_EMOTICONS through addPattern with compiled regular expressions, each
 * mapped to a drawable resource id; NONE_EMOTICONS gets no entries here. Text is first rewritten
 * so that multi-word codes reach the underscore or single-word spellings the table holds:
 * newSpannable does this and also doubles spaces and strips U+FE0F, and getSmiledText(Context,
 * CharSequence, View) does a similar rewrite itself. getSmiledText(Context, Spannable, View) then
 * runs every pattern of the map returned by SettingsManager.interfaceSmiles() over the text and
 * attaches an animated EmoticonSpan for .gif drawables or a plain ImageSpan otherwise.
 */
package com.dorrotro.android.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.solvavik.androiddev.EmoticonSpan;
import com.solvavik.androiddev.EmoticonsManager;
import com.solvavik.androiddev.R;
import com.dorrotro.android.data.Application;
import com.dorrotro.android.data.SettingsManager;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emoticons convertor from text to images.
 * 
 */
public class Emoticons {
	
	/**
	 * Default Android emoticons set.
	 */
	public static final Map<Pattern, Integer> ANDROID_EMOTICONS = new HashMap<Pattern, Integer>();
	/**
	 * Without emoticons set.
	 */
	public static final Map<Pattern, Integer> NONE_EMOTICONS = new HashMap<Pattern, Integer>();

	/**
	 * Shared platform factory. Its newSpannable wraps a String in a new Spannable, so spans set
	 * later live on that copy and never on a caller's own CharSequence.
	 */
	private static final Spannable.Factory spannableFactory = Spannable.Factory
			.getInstance();

	static {

		// Android
		addPattern(ANDROID_EMOTICONS, ":-) :) +) =) :smile:", R.drawable.smile);
		// Longer forms such as ':-((' are separate tokens from ':-('. None of these has the same
		// delimiter at both ends, so each needs a plain space or a text edge on both sides: in 'no
		// :(( ok' only the ':((' patterns match, because ' :( ' needs a space right after its
		// first '('. The colon-framed ':sad:' matches anywhere, even in 'x:sad:y'.
		addPattern(ANDROID_EMOTICONS, ":-( :( +( =( :-(( :(( +(( =(( :sad:",
				R.drawable.sad);
		// ';-)' and '^_~' get the four space-bounded patterns, while ':wink:' and '*WINK*' get one
		// pattern each that matches anywhere. No flags are passed to Pattern.compile, so matching
		// is case-sensitive and '*wink*' in the text stays plain.
		addPattern(ANDROID_EMOTICONS, ";-) ;) ^_~ :wink: *WINK*", R.drawable.wink);
		// The list is built from two literals joined with '+'. The first part ends with a space,
		// so its last token and '+p' stay apart after split(" "); without that space they would
		// fuse into one token that matches neither spelling. Several tokens differ only in one
		// escaped character, and each gets its own pattern set.
		addPattern(ANDROID_EMOTICONS, ":-P :-\u0420 :P :\u0420 +P +\u0420 =P =\u0420 :-p :-\u0440 :p :\u0440 "
										+ "+p +\u0440 =p =\u0440 :-b :b +b =b :-\u042c :\u042c +\u042c =\u042c :-\u044c :\u044c +\u044c =\u044c :tongue:", R.drawable.blum);
		// '8P' and '8p' are space-bounded, so they are not replaced inside 'A8P' or '8Pm', while
		// the asterisk-framed tokens match wherever they appear.
		addPattern(ANDROID_EMOTICONS, "*JOKINGLY* 8P 8p *mosking* *gibe*",
				R.drawable.mosking);
		// Pattern.quote wraps each token in \Q and \E, so the apostrophe and '(' are matched
		// literally. Unquoted, the '(' would open a regex group with no closing ')' and
		// Pattern.compile would throw during class initialization.
		addPattern(ANDROID_EMOTICONS, ":'( :'-(", R.drawable.cray);
		// ';-.' contains '.', which quoting keeps literal, so it matches only a real dot and not
		// any character.
		addPattern(ANDROID_EMOTICONS, ":-[ :[ ;'> ;-. :blush:", R.drawable.blush);
		// Joined from two literals like the tongue list, with the first part ending in a space.
		// '(A)' and '(a)' here are space-bounded, unlike '(X)' and '(Z)' further down, which are
		// registered alone and match anywhere. 'O:-)' and '0:-)' end in ':-)', but the smile
		// patterns need a space or the text start before the colon, so they do not fire inside
		// these tokens.
		addPattern(ANDROID_EMOTICONS, "O:-) \u041e:-) O:) \u041e:) O+) \u041e+) O=) \u041e=) " +
									  "(A) (\u0410) (a) (\u0430) 0:-) 0:) 0+) 0=)", R.drawable.innocent);
		// Upper- and lower-case variants are listed separately because the patterns are
		// case-sensitive. ':-@' and the '>' forms are space-bounded, and ':angry:' matches
		// anywhere.
		addPattern(ANDROID_EMOTICONS, ">:O >:\u041e >+O >+\u041e >=O >=\u041e >:o >:\u043e >+o >+\u043e >=o >=\u043e :-@ :angry:",
				R.drawable.aggressive);
		// ':D' and '=D' need spaces or text edges around them, so 'x:D' keeps its characters,
		// while ':biggrin:' is replaced even inside a word.
		addPattern(ANDROID_EMOTICONS, ":-D :D +D =D :biggrin:", R.drawable.biggrin1);
		// ':COOL:' and ':cool:' are both listed because no case-insensitive flag is used. 'B)' is
		// space-bounded, so in 'see (B)' the '(' before the B prevents a match.
		addPattern(ANDROID_EMOTICONS, "B-) 8-) B) \u0412) :COOL: :cool:",
				R.drawable.dirol);
		// The Java literal holds a single backslash before 'm/'. The string has no space, so
		// addPattern takes its first branch and this pattern matches anywhere, even inside a
		// longer word.
		addPattern(ANDROID_EMOTICONS, "\\m/", R.drawable.fingers);
		// '|-0' holds '|', the regex alternation operator; quoting keeps it a literal bar so the
		// pattern is not split into alternatives.
		addPattern(ANDROID_EMOTICONS, "*TIRED* |-0 :boredom:",
				R.drawable.boredom);
		// Tokens ending in '!' or '~' are space-bounded; only ':bad:' matches without surrounding
		// spaces.
		addPattern(ANDROID_EMOTICONS, ":-! :! :-~ ;-~ :(~ +(~ =(~ :bad:",
				R.drawable.bad);
		// 'STOP!', 'STOP!!' and 'STOP!!!' are separate space-bounded tokens. In ' STOP!!! ' only
		// the three-mark pattern matches, since ' STOP! ' needs a space right after the first '!'.
		// '*STOP*' and ':stop:' match anywhere.
		addPattern(ANDROID_EMOTICONS, "*STOP* STOP! STOP!! STOP!!! :stop:",
				R.drawable.stop);
		// Quoting keeps the braces, brackets and '>' in these tokens literal. 'X(' and 'X[' are
		// space-bounded, so text such as 'MAX(' is left alone.
		addPattern(ANDROID_EMOTICONS, "}:-> ]:-> >:-] X( X[ :furious: :diablo:",
				R.drawable.furious_chat);
		// A string without spaces is compiled as one literal pattern that matches anywhere.
		addPattern(ANDROID_EMOTICONS, "*KISSED*", R.drawable.air_kiss);
		// '*THUMBS_UP*' is the form both rewrite methods produce from '*THUMBS UP*'; addPattern
		// splits its argument on spaces and could not keep the spaced phrase as one token.
		// getSmiledText(Context, CharSequence, View) goes one step further and turns it into
		// '*GOOD*', which is also listed here.
		addPattern(ANDROID_EMOTICONS, "*THUMBS_UP* :GOOD: :good: *GOOD*",
				R.drawable.good1);
		// ':-#' appears twice. Pattern does not override equals, so the second put adds a separate
		// key instead of replacing the first, and the same text is tried twice. Whichever runs
		// second finds a span covering exactly its match, so that span is removed and replaced by
		// an equal one.
		addPattern(ANDROID_EMOTICONS, ":-$ :$ :-# :-x :-\u0445 :x :\u0445 ;-x ;-\u0445 ;x ;\u0445 :-X :-\u0425 :X :\u0425 ;-X ;-\u0425 ;X ;\u0425 :secret: :-# :# *SECRET*",
				R.drawable.secret);
		// The colon-backslash token appears twice and gets two identical pattern sets, the same as
		// ':-#' above. '*mda*', ':mda:' and '*mmm_yeah*' match anywhere.
		addPattern(ANDROID_EMOTICONS, "*mda* :mda: :-\\ :/ :\\ :-/ :\\ *mmm_yeah*",
				R.drawable.mda);
		// '%-)' and '%-))' are distinct space-bounded tokens; in ' %)) ' only the longer one
		// matches. The percent sign has no regex meaning but is quoted like every other token.
		addPattern(ANDROID_EMOTICONS, "%-) %) %-)) %)) :crazy: *crazy* *CRAZY* :CRAZY:",
				R.drawable.crazy);
		// None of these tokens is framed by colons or asterisks, so all are space-bounded: 'O_O'
		// inside 'FOO_OK' stays text.
		addPattern(ANDROID_EMOTICONS, "O_O \u041e_\u041e O_o \u041e_\u043e o_O \u043e_\u041e O_0 \u041e_0 o_0 \u043e_0 0_O 0_\u041e 0_o 0_\u043e \u043e_\u043e",
				R.drawable.shok);
		// The '|' in ':-|', ':|' and '=|' is quoted like the one in '|-0'; all three are
		// space-bounded.
		addPattern(ANDROID_EMOTICONS, ":-| :| =|", R.drawable.fool);
		// '[' would begin a character class if unquoted; quoting makes '[:-}' a literal. '*music*'
		// and ':music:' match anywhere.
		addPattern(ANDROID_EMOTICONS, "[:-} [:} *music* :music:",
				R.drawable.music2);
		// 'LOVE' is the plain, space-bounded token that both rewrite methods make from '*IN
		// LOVE*'; it is replaced only when spaces or text edges surround it, so 'LOVELY' is left
		// alone. '*IN%%_%%LOVE*' is matched as literal text, percent signs included.
		addPattern(ANDROID_EMOTICONS, "*IN%%_%%LOVE* *LOVE* LOVE *IN_LOVE*",  
				R.drawable.man_in_love);
		// Each rose form is space-bounded. Quoting keeps '}', '>' and '-' literal, and the
		// backquote is an ordinary character.
		addPattern(ANDROID_EMOTICONS, "@}->-- @}-:-- @>}-- -`---",
				R.drawable.give_rose);
		// ':*' and ':-*' begin with ':' but end with '*', so they fail both delimiter tests and
		// become space-bounded. '^.^' is quoted, so neither '^' nor '.' acts as an anchor or a
		// wildcard.
		addPattern(ANDROID_EMOTICONS, "*KISS* :* :-* :-{} :{} +{} ={} ^.^ :kiss:",
				R.drawable.kiss);
		// '*KISS*' is not a substring of '*KISSING*' because of its closing asterisk, so each code
		// matches only its own text.
		addPattern(ANDROID_EMOTICONS, "*KISSING*", R.drawable.kiss_3);
		addPattern(ANDROID_EMOTICONS, "*TOY* *toy*", R.drawable.toy);
		// '*WALL*' is listed twice, giving two separate pattern keys for the same text and
		// drawable.
		addPattern(ANDROID_EMOTICONS, "*WALL* *WallKiller* *WALL* *DASH*",
				R.drawable.sclerosis);
		// ':SCARE:' and ':scare:' are separate entries because matching is case-sensitive.
		addPattern(ANDROID_EMOTICONS, "*SCARE* :SCARE: :scare:", R.drawable.scare);
		addPattern(ANDROID_EMOTICONS, "*heat* *HEAT*", R.drawable.heat);
		addPattern(ANDROID_EMOTICONS, "*coldly* :coldly: *COLD*", 
				R.drawable.coldly);
		// All three tokens are asterisk-framed, so each matches anywhere in the text.
		addPattern(ANDROID_EMOTICONS, "*LAZY* *SLEEPING* *zzz*",
				R.drawable.lazy);
		addPattern(ANDROID_EMOTICONS, "*VAVA*", R.drawable.black_eye);
		addPattern(ANDROID_EMOTICONS, "*BooM* :BooM:", R.drawable.boom);
		addPattern(ANDROID_EMOTICONS, "*TEASE*", R.drawable.tease);
		// These tokens hold literal '%%_%%' and are matched exactly as written; they differ from
		// the '*happy_tired*' text that the rewrite methods produce from the spaced phrases.
		addPattern(ANDROID_EMOTICONS, "*happy%%_%%tired* *happy%%_%%boredom*", R.drawable.happyboredom);
		// Three colon-framed spellings differ only in case, and each needs its own pattern.
		addPattern(ANDROID_EMOTICONS, "*HAPPY* :happy: :HAPPY: :Happy:", R.drawable.im_so_happy);
		addPattern(ANDROID_EMOTICONS, "*CURTSEY*", R.drawable.curtsey);
		addPattern(ANDROID_EMOTICONS, "*FLIRT*", R.drawable.flirt);
		addPattern(ANDROID_EMOTICONS, "*GIRL_CRY* *GIRL_CRAY*", R.drawable.girl_cray2);
		addPattern(ANDROID_EMOTICONS, "*HAHA*", R.drawable.girl_haha);
		addPattern(ANDROID_EMOTICONS, "*GIRL_IN_LOVE*", R.drawable.girl_in_love);
		// The last token is escaped text framed by asterisks, so it is matched anywhere like the
		// Latin ones.
		addPattern(ANDROID_EMOTICONS, "*love_you* :love_you: *\u043b\u044e\u0431\u043e\u0432\u044c*", R.drawable.love_you);
		addPattern(ANDROID_EMOTICONS, "*SPRUSE_UP*", R.drawable.spruce_up);
		addPattern(ANDROID_EMOTICONS, "*TENDER*", R.drawable.tender);
		addPattern(ANDROID_EMOTICONS, "*IMPOSSIBLE*", R.drawable.girl_impossible);
		addPattern(ANDROID_EMOTICONS, "*HYSTERIC*", R.drawable.hysteric);
		addPattern(ANDROID_EMOTICONS, "*SIGH*", R.drawable.girl_sigh);
		addPattern(ANDROID_EMOTICONS, "*GAMER*", R.drawable.gamer1);
		// Eight spellings share R.drawable.book; each has the same delimiter at both ends and
		// matches anywhere.
		addPattern(ANDROID_EMOTICONS, "*book* *BOOK* :book: :BOOK: :READ: :read: *READ* *read*", R.drawable.book);
		addPattern(ANDROID_EMOTICONS, "*WRITE* *MAIL*", R.drawable.mail1);
		addPattern(ANDROID_EMOTICONS, "*PAINT*", R.drawable.paint2);
		addPattern(ANDROID_EMOTICONS, "*PARTY*", R.drawable.party2);
		addPattern(ANDROID_EMOTICONS, "*POPCORN*", R.drawable.popcorm1);
		addPattern(ANDROID_EMOTICONS, "*WIZARD*", R.drawable.wizard);
		addPattern(ANDROID_EMOTICONS, "*DANCE* :dance: *dance*", R.drawable.dance4);
		addPattern(ANDROID_EMOTICONS, "*TRAINING*", R.drawable.training1);		
		addPattern(ANDROID_EMOTICONS, "*D_TURN*", R.drawable.d_turn);	
		// ':-O', ':O', '=-O' and '=O' are space-bounded, and the asterisk tokens match anywhere.
		// '*SHOCK*' is not inside '*MEGA_SHOCK*', because an underscore rather than an asterisk
		// precedes SHOCK there, so the two never overlap.
		addPattern(ANDROID_EMOTICONS, ":-O :O =-O =O *MEGA%%_%%SHOCK* *MEGA_SHOCK* *SHOCK* *SUICIDE*", R.drawable.mega_shok);
		// ":')", ":'-)" and '^^' are space-bounded, and quoting stops '^' from acting as an
		// anchor. '*YAHOO*' is not inside '*YAHOO!*' because of the '!', so each matches only its
		// own text.
		addPattern(ANDROID_EMOTICONS, "*YAHOO* :YAHOO: :yahoo: :'-) :') ^^ *YAHOO!*", R.drawable.yahoo);
		addPattern(ANDROID_EMOTICONS, "*BEEE*", R.drawable.beee);
		// '=]' is space-bounded, and the ']' is quoted along with it.
		addPattern(ANDROID_EMOTICONS, "*PARDON* =] :PARDON: :pardon:", R.drawable.pardon);
		addPattern(ANDROID_EMOTICONS, ":db: *db*", R.drawable.pleasantry);
		// '*DONT_KNOW*' is what both rewrite methods make of '*DONT KNOW*'.
		addPattern(ANDROID_EMOTICONS, "*DONT_KNOW* *DONT%%_%%KNOW* *UNKNOWN* :HZ: :hz:", R.drawable.unknw);
		addPattern(ANDROID_EMOTICONS, "*HELP* :help: :sos: :SOS: :HELP:", R.drawable.help);
		addPattern(ANDROID_EMOTICONS, ":whistle: *WHISTLE* *whistle*", R.drawable.whistle);
		addPattern(ANDROID_EMOTICONS, "*OK*", R.drawable.ok);
		// '*YES*', '*YES!*' and '*YEEES!*' do not contain one another, so each matches only its
		// own text.
		addPattern(ANDROID_EMOTICONS, "*YEEES!* *YES!* *yes* *YES* :YES: :yes: *yes!*", R.drawable.yes3);
		// '*NO*' is asterisk-framed and matches anywhere, including inside a longer asterisk
		// phrase that contains those four characters.
		addPattern(ANDROID_EMOTICONS, "*NO* *NO!*", R.drawable.nea);
		addPattern(ANDROID_EMOTICONS, "*BOAST*", R.drawable.boast);
		addPattern(ANDROID_EMOTICONS, "*HI*", R.drawable.hi);
		addPattern(ANDROID_EMOTICONS, "*BYE* *bye-bye* *bye*", R.drawable.bye);
		addPattern(ANDROID_EMOTICONS, "*BRAVO* :BRAVO: :bravo: :clapping: *bravo*", R.drawable.clapping);
		addPattern(ANDROID_EMOTICONS, "*GIVE_HEART* *give_heart* :give_heart:", R.drawable.give_heart2);
		addPattern(ANDROID_EMOTICONS, "*HEART*", R.drawable.heart);
		addPattern(ANDROID_EMOTICONS, "*DRINK* :drink:", R.drawable.drinks);
		addPattern(ANDROID_EMOTICONS, "*FRIEND* *FRIENDS*", R.drawable.friends);
		addPattern(ANDROID_EMOTICONS, "*SORRY* :sorry:", R.drawable.sorry);
		// ':thank_you:' and '*thank_you*' each appear twice, so each gets two separate pattern
		// keys for the same drawable.
		addPattern(ANDROID_EMOTICONS, "*THANK* *thank_you* :thank_you: :thank_you: *thank_you*", R.drawable.thank_you2);
		// These short asterisk-framed tokens match anywhere they occur, for example in 'a*V*b'.
		addPattern(ANDROID_EMOTICONS, "*V* *v* *victory*", R.drawable.victory);
		// Like the longer runs registered for R.drawable.rofl, each length is a separate token.
		// " :-))) " matches only its own pattern, not ":-))" or ":-)", since those require a space
		// directly after their last character.
		addPattern(ANDROID_EMOTICONS, ":-)) :)) =)) +)) :-))) =))) :))) :LOL: :lol: *LOL* *lol*",
										R.drawable.lol);
		// '*ROFL*' and '*rofl*' differ by case and are both listed. A bracket run longer than any
		// listed here, such as ':-)))))))', matches no pattern, because each spaced pattern needs
		// a space or the text end right after its last ')', and so it stays text.
		addPattern(ANDROID_EMOTICONS, "*ROFL* :ROFL: :rofl: *rofl* :-)))) :-))))) :-)))))) :)))) :))))) :)))))) =)))) =))))) =))))))",
				R.drawable.rofl);
		// '(6)' is space-bounded, unlike the parenthesised codes near the end, which are
		// registered alone. In '>:)' and '>:-)' the smile patterns do not fire, because '>' and
		// not a space precedes the colon.
		addPattern(ANDROID_EMOTICONS, "]:> }:> >:] (6) *DIABLO* >:) >:-) >8) >8-) :devillish:", R.drawable.diablo);
		addPattern(ANDROID_EMOTICONS, "*SARCASTIC*", R.drawable.sarcastic);
		addPattern(ANDROID_EMOTICONS, "*agree*", R.drawable.agree);
		addPattern(ANDROID_EMOTICONS, "*swoon* :swoon:", R.drawable.swoon);
		addPattern(ANDROID_EMOTICONS, "*PUNISH* *punishment*", R.drawable.punish);
		addPattern(ANDROID_EMOTICONS, "*THIS* *not_i* :not_i:", R.drawable.this_);
		addPattern(ANDROID_EMOTICONS, "*SCRATCH* *scratch* :SCRATCH: :scratch: *thinking* *THINKING* *I'm_thinking*", R.drawable.scratch);
		addPattern(ANDROID_EMOTICONS, "*COME_ON*", R.drawable.come_on);
		// The last token is escaped text containing a hyphen, framed by asterisks, so it is
		// matched anywhere.
		addPattern(ANDROID_EMOTICONS, "*AAAA* *XaXa* :XaXa: *\u0425\u0430-\u0425\u0430*", R.drawable.xaxa);
		addPattern(ANDROID_EMOTICONS, "*SHOUT*", R.drawable.shout);
		addPattern(ANDROID_EMOTICONS, "*SEARCH*", R.drawable.search);
		addPattern(ANDROID_EMOTICONS, "*lightbulb* :lightbulb: *LIGHT*", R.drawable.lightbulb);
		addPattern(ANDROID_EMOTICONS, "*FOCUS*", R.drawable.focus);
		addPattern(ANDROID_EMOTICONS, "*RAIN*", R.drawable.rainingsmile);
		addPattern(ANDROID_EMOTICONS, "*DRIBBLE*", R.drawable.dribble0);
		addPattern(ANDROID_EMOTICONS, "*WASSUP* *SUP* *MAMBA* :MAMBA:", R.drawable.mamba);
		// 'X)' and 'X-)' need spaces or text edges around them, so 'MAX)' keeps its characters.
		addPattern(ANDROID_EMOTICONS, "X-) X)", R.drawable.hang2);
		addPattern(ANDROID_EMOTICONS, "*MIRANDA* *Miranda* *miranda*", R.drawable.miranda);
		addPattern(ANDROID_EMOTICONS, "*JABBER* *Jabber* *jabber*", R.drawable.jabbersmile);
		// No space in the string, so '@=' is compiled once and matches anywhere, as in 'a@=b'.
		addPattern(ANDROID_EMOTICONS, "@=", R.drawable.bomb);
		// From here most entries are one character outside the Basic Multilingual Plane, written
		// in Java as a UTF-16 surrogate pair. Without spaces they take addPattern's first branch
		// and match anywhere, so two of them written with nothing between them still get two
		// separate images.
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE01" , R.drawable.prefix_1f601);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE02" , R.drawable.prefix_1f602);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE03" , R.drawable.prefix_1f603);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE04" , R.drawable.prefix_1f604);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE05" , R.drawable.prefix_1f605);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE06" , R.drawable.prefix_1f606);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE09" , R.drawable.prefix_1f609);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE0A" , R.drawable.prefix_1f60a);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE0B" , R.drawable.prefix_1f60b);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE0C" , R.drawable.prefix_1f60c);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE0D" , R.drawable.prefix_1f60d);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE0F" , R.drawable.prefix_1f60f);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE12" , R.drawable.prefix_1f612);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE13" , R.drawable.prefix_1f613);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE14" , R.drawable.prefix_1f614);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE16" , R.drawable.prefix_1f616);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE18" , R.drawable.prefix_1f618);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE1A" , R.drawable.prefix_1f61a);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE1C" , R.drawable.prefix_1f61c);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE1D" , R.drawable.prefix_1f61d);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE1E" , R.drawable.prefix_1f61e);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE20" , R.drawable.prefix_1f620);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE21" , R.drawable.prefix_1f621);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE22" , R.drawable.prefix_1f622);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE23" , R.drawable.prefix_1f623);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE24" , R.drawable.prefix_1f624);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE25" , R.drawable.prefix_1f625);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE28" , R.drawable.prefix_1f628);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE29" , R.drawable.prefix_1f629);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE2A" , R.drawable.prefix_1f62a);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE2B" , R.drawable.prefix_1f62b);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE2D" , R.drawable.prefix_1f62d);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE30" , R.drawable.prefix_1f630);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE31" , R.drawable.prefix_1f631);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE32" , R.drawable.prefix_1f632);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE33" , R.drawable.prefix_1f633);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE35" , R.drawable.prefix_1f635);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE37" , R.drawable.prefix_1f637);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE38" , R.drawable.prefix_1f638);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE39" , R.drawable.prefix_1f639);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE3A" , R.drawable.prefix_1f63a);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE3B" , R.drawable.prefix_1f63b);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE3C" , R.drawable.prefix_1f63c);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE3D" , R.drawable.prefix_1f63d);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE3E" , R.drawable.prefix_1f63e);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE3F" , R.drawable.prefix_1f63f);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE40" , R.drawable.prefix_1f640);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE45" , R.drawable.prefix_1f645);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE46" , R.drawable.prefix_1f646);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE47" , R.drawable.prefix_1f647);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE48" , R.drawable.prefix_1f648);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE49" , R.drawable.prefix_1f649);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE4A" , R.drawable.prefix_1f64a);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE4B" , R.drawable.prefix_1f64b);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE4C" , R.drawable.prefix_1f64c);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE4D" , R.drawable.prefix_1f64d);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE4E" , R.drawable.prefix_1f64e);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE4F" , R.drawable.prefix_1f64f);
		// A single BMP character is one Java char, and its pattern matches that char wherever it
		// appears.
		addPattern(ANDROID_EMOTICONS, "\u2702" , R.drawable.prefix_2702);
		addPattern(ANDROID_EMOTICONS, "\u2705" , R.drawable.prefix_2705);
		addPattern(ANDROID_EMOTICONS, "\u2708" , R.drawable.prefix_2708);
		addPattern(ANDROID_EMOTICONS, "\u2709" , R.drawable.prefix_2709);
		addPattern(ANDROID_EMOTICONS, "\u270A" , R.drawable.prefix_270a);
		addPattern(ANDROID_EMOTICONS, "\u270B" , R.drawable.prefix_270b);
		addPattern(ANDROID_EMOTICONS, "\u270C" , R.drawable.prefix_270c);
		addPattern(ANDROID_EMOTICONS, "\u270F" , R.drawable.prefix_270f);
		addPattern(ANDROID_EMOTICONS, "\u2712" , R.drawable.prefix_2712);
		addPattern(ANDROID_EMOTICONS, "\u2714" , R.drawable.prefix_2714);
		addPattern(ANDROID_EMOTICONS, "\u2716" , R.drawable.prefix_2716);
		addPattern(ANDROID_EMOTICONS, "\u2728" , R.drawable.prefix_2728);
		addPattern(ANDROID_EMOTICONS, "\u2733" , R.drawable.prefix_2733);
		addPattern(ANDROID_EMOTICONS, "\u2734" , R.drawable.prefix_2734);
		addPattern(ANDROID_EMOTICONS, "\u2744" , R.drawable.prefix_2744);
		addPattern(ANDROID_EMOTICONS, "\u2747" , R.drawable.prefix_2747);
		addPattern(ANDROID_EMOTICONS, "\u274C" , R.drawable.prefix_274c);
		addPattern(ANDROID_EMOTICONS, "\u274E" , R.drawable.prefix_274e);
		addPattern(ANDROID_EMOTICONS, "\u2753" , R.drawable.prefix_2753);
		addPattern(ANDROID_EMOTICONS, "\u2754" , R.drawable.prefix_2754);
		addPattern(ANDROID_EMOTICONS, "\u2755" , R.drawable.prefix_2755);
		addPattern(ANDROID_EMOTICONS, "\u2757" , R.drawable.prefix_2757);
		addPattern(ANDROID_EMOTICONS, "\u2764" , R.drawable.prefix_2764);
		addPattern(ANDROID_EMOTICONS, "\u2795" , R.drawable.prefix_2795);
		addPattern(ANDROID_EMOTICONS, "\u2796" , R.drawable.prefix_2796);
		addPattern(ANDROID_EMOTICONS, "\u2797" , R.drawable.prefix_2797);
		addPattern(ANDROID_EMOTICONS, "\u27A1" , R.drawable.prefix_27a1);
		addPattern(ANDROID_EMOTICONS, "\u27B0" , R.drawable.prefix_27b0);
		// Only the full surrogate pair matches, so a high surrogate shared by many of these
		// entries never matches on its own.
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE80" , R.drawable.prefix_1f680);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE83" , R.drawable.prefix_1f683);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE84" , R.drawable.prefix_1f684);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE85" , R.drawable.prefix_1f685);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE87" , R.drawable.prefix_1f687);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE89" , R.drawable.prefix_1f689);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE8C" , R.drawable.prefix_1f68c);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE8F" , R.drawable.prefix_1f68f);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE91" , R.drawable.prefix_1f691);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE92" , R.drawable.prefix_1f692);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE93" , R.drawable.prefix_1f693);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE95" , R.drawable.prefix_1f695);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE97" , R.drawable.prefix_1f697);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE99" , R.drawable.prefix_1f699);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE9A" , R.drawable.prefix_1f69a);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEA2" , R.drawable.prefix_1f6a2);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEA4" , R.drawable.prefix_1f6a4);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEA5" , R.drawable.prefix_1f6a5);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEA7" , R.drawable.prefix_1f6a7);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEA8" , R.drawable.prefix_1f6a8);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEA9" , R.drawable.prefix_1f6a9);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEAA" , R.drawable.prefix_1f6aa);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEAB" , R.drawable.prefix_1f6ab);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEAC" , R.drawable.prefix_1f6ac);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEAD" , R.drawable.prefix_1f6ad);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEB2" , R.drawable.prefix_1f6b2);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEB6" , R.drawable.prefix_1f6b6);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEB9" , R.drawable.prefix_1f6b9);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEBA" , R.drawable.prefix_1f6ba);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEBB" , R.drawable.prefix_1f6bb);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEBC" , R.drawable.prefix_1f6bc);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEBD" , R.drawable.prefix_1f6bd);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEBE" , R.drawable.prefix_1f6be);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEC0" , R.drawable.prefix_1f6c0);
		// A single-char entry placed among the surrogate pairs. The map is a HashMap, so the order
		// of lines in this block has no effect on the order in which patterns are tried.
		addPattern(ANDROID_EMOTICONS, "\u24C2" , R.drawable.prefix_24c2);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDD70" , R.drawable.prefix_1f170);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDD71" , R.drawable.prefix_1f171);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDD7E" , R.drawable.prefix_1f17e);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDD7F" , R.drawable.prefix_1f17f);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDD8E" , R.drawable.prefix_1f18e);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDD91" , R.drawable.prefix_1f191);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDD92" , R.drawable.prefix_1f192);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDD93" , R.drawable.prefix_1f193);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDD94" , R.drawable.prefix_1f194);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDD95" , R.drawable.prefix_1f195);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDD96" , R.drawable.prefix_1f196);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDD97" , R.drawable.prefix_1f197);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDD98" , R.drawable.prefix_1f198);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDD99" , R.drawable.prefix_1f199);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDD9A" , R.drawable.prefix_1f19a);
		// Each of these ten entries is two supplementary characters in a row, four chars in all.
		// The pattern needs both, and either one on its own is not registered here and stays text.
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDDE9\uD83C\uDDEA" , R.drawable.prefix_1f1e9_1f1ea);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDDEC\uD83C\uDDE7" , R.drawable.prefix_1f1ec_1f1e7);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDDE8\uD83C\uDDF3" , R.drawable.prefix_1f1e8_1f1f3);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDDEF\uD83C\uDDF5" , R.drawable.prefix_1f1ef_1f1f5);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDDF0\uD83C\uDDF7" , R.drawable.prefix_1f1f0_1f1f7);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDDEB\uD83C\uDDF7" , R.drawable.prefix_1f1eb_1f1f7);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDDEA\uD83C\uDDF8" , R.drawable.prefix_1f1ea_1f1f8);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDDEE\uD83C\uDDF9" , R.drawable.prefix_1f1ee_1f1f9);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDDFA\uD83C\uDDF8" , R.drawable.prefix_1f1fa_1f1f8);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDDF7\uD83C\uDDFA" , R.drawable.prefix_1f1f7_1f1fa);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDE01" , R.drawable.prefix_1f201);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDE02" , R.drawable.prefix_1f202);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDE1A" , R.drawable.prefix_1f21a);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDE2F" , R.drawable.prefix_1f22f);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDE32" , R.drawable.prefix_1f232);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDE33" , R.drawable.prefix_1f233);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDE34" , R.drawable.prefix_1f234);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDE35" , R.drawable.prefix_1f235);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDE36" , R.drawable.prefix_1f236);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDE37" , R.drawable.prefix_1f237);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDE38" , R.drawable.prefix_1f238);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDE39" , R.drawable.prefix_1f239);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDE3A" , R.drawable.prefix_1f23a);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDE50" , R.drawable.prefix_1f250);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDE51" , R.drawable.prefix_1f251);
		// These single BMP characters match anywhere, so any occurrence of them in a message
		// becomes an image.
		addPattern(ANDROID_EMOTICONS, "\u00A9" , R.drawable.prefix_00a9);
		addPattern(ANDROID_EMOTICONS, "\u00AE" , R.drawable.prefix_00ae);
		addPattern(ANDROID_EMOTICONS, "\u203C" , R.drawable.prefix_203c);
		addPattern(ANDROID_EMOTICONS, "\u2049" , R.drawable.prefix_2049);
		// Each keycap entry is a digit followed by U+20E3. A digit on its own stays text, because
		// the pattern needs the second character right after it.
		addPattern(ANDROID_EMOTICONS, "\u0038\u20e3" , R.drawable.prefix_0038_20e3);
		addPattern(ANDROID_EMOTICONS, "\u0039\u20e3" , R.drawable.prefix_0039_20e3);
		addPattern(ANDROID_EMOTICONS, "\u0037\u20e3" , R.drawable.prefix_0037_20e3);
		addPattern(ANDROID_EMOTICONS, "\u0036\u20e3" , R.drawable.prefix_0036_20e3);
		addPattern(ANDROID_EMOTICONS, "\u0031\u20e3" , R.drawable.prefix_0031_20e3);
		addPattern(ANDROID_EMOTICONS, "\u0030\u20e3" , R.drawable.prefix_0030_20e3);
		addPattern(ANDROID_EMOTICONS, "\u0032\u20e3" , R.drawable.prefix_0032_20e3);
		addPattern(ANDROID_EMOTICONS, "\u0033\u20e3" , R.drawable.prefix_0033_20e3);
		addPattern(ANDROID_EMOTICONS, "\u0035\u20e3" , R.drawable.prefix_0035_20e3);
		addPattern(ANDROID_EMOTICONS, "\u0034\u20e3" , R.drawable.prefix_0034_20e3);
		addPattern(ANDROID_EMOTICONS, "\u0023\u20e3" , R.drawable.prefix_0023_20e3);
		addPattern(ANDROID_EMOTICONS, "\u2122" , R.drawable.prefix_2122);
		addPattern(ANDROID_EMOTICONS, "\u2139" , R.drawable.prefix_2139);
		addPattern(ANDROID_EMOTICONS, "\u2194" , R.drawable.prefix_2194);
		addPattern(ANDROID_EMOTICONS, "\u2195" , R.drawable.prefix_2195);
		addPattern(ANDROID_EMOTICONS, "\u2196" , R.drawable.prefix_2196);
		addPattern(ANDROID_EMOTICONS, "\u2197" , R.drawable.prefix_2197);
		addPattern(ANDROID_EMOTICONS, "\u2198" , R.drawable.prefix_2198);
		addPattern(ANDROID_EMOTICONS, "\u2199" , R.drawable.prefix_2199);
		addPattern(ANDROID_EMOTICONS, "\u21A9" , R.drawable.prefix_21a9);
		addPattern(ANDROID_EMOTICONS, "\u21AA" , R.drawable.prefix_21aa);
		addPattern(ANDROID_EMOTICONS, "\u231A" , R.drawable.prefix_231a);
		addPattern(ANDROID_EMOTICONS, "\u231B" , R.drawable.prefix_231b);
		addPattern(ANDROID_EMOTICONS, "\u23E9" , R.drawable.prefix_23e9);
		addPattern(ANDROID_EMOTICONS, "\u23EA" , R.drawable.prefix_23ea);
		addPattern(ANDROID_EMOTICONS, "\u23EB" , R.drawable.prefix_23eb);
		addPattern(ANDROID_EMOTICONS, "\u23EC" , R.drawable.prefix_23ec);
		addPattern(ANDROID_EMOTICONS, "\u23F0" , R.drawable.prefix_23f0);
		addPattern(ANDROID_EMOTICONS, "\u23F3" , R.drawable.prefix_23f3);
		addPattern(ANDROID_EMOTICONS, "\u25AA" , R.drawable.prefix_25aa);
		addPattern(ANDROID_EMOTICONS, "\u25AB" , R.drawable.prefix_25ab);
		addPattern(ANDROID_EMOTICONS, "\u25B6" , R.drawable.prefix_25b6);
		addPattern(ANDROID_EMOTICONS, "\u25C0" , R.drawable.prefix_25c0);
		addPattern(ANDROID_EMOTICONS, "\u25FB" , R.drawable.prefix_25fb);
		addPattern(ANDROID_EMOTICONS, "\u25FC" , R.drawable.prefix_25fc);
		addPattern(ANDROID_EMOTICONS, "\u25FD" , R.drawable.prefix_25fd);
		addPattern(ANDROID_EMOTICONS, "\u25FE" , R.drawable.prefix_25fe);
		addPattern(ANDROID_EMOTICONS, "\u2600" , R.drawable.prefix_2600);
		addPattern(ANDROID_EMOTICONS, "\u2601" , R.drawable.prefix_2601);
		addPattern(ANDROID_EMOTICONS, "\u260E" , R.drawable.prefix_260e);
		addPattern(ANDROID_EMOTICONS, "\u2611" , R.drawable.prefix_2611);
		addPattern(ANDROID_EMOTICONS, "\u2614" , R.drawable.prefix_2614);
		addPattern(ANDROID_EMOTICONS, "\u2615" , R.drawable.prefix_2615);
		addPattern(ANDROID_EMOTICONS, "\u261D" , R.drawable.prefix_261d);
		addPattern(ANDROID_EMOTICONS, "\u263A" , R.drawable.prefix_263a);
		addPattern(ANDROID_EMOTICONS, "\u2648" , R.drawable.prefix_2648);
		addPattern(ANDROID_EMOTICONS, "\u2649" , R.drawable.prefix_2649);
		addPattern(ANDROID_EMOTICONS, "\u264A" , R.drawable.prefix_264a);
		addPattern(ANDROID_EMOTICONS, "\u264B" , R.drawable.prefix_264b);
		addPattern(ANDROID_EMOTICONS, "\u264C" , R.drawable.prefix_264c);
		addPattern(ANDROID_EMOTICONS, "\u264D" , R.drawable.prefix_264d);
		addPattern(ANDROID_EMOTICONS, "\u264E" , R.drawable.prefix_264e);
		addPattern(ANDROID_EMOTICONS, "\u264F" , R.drawable.prefix_264f);
		addPattern(ANDROID_EMOTICONS, "\u2650" , R.drawable.prefix_2650);
		addPattern(ANDROID_EMOTICONS, "\u2651" , R.drawable.prefix_2651);
		addPattern(ANDROID_EMOTICONS, "\u2652" , R.drawable.prefix_2652);
		addPattern(ANDROID_EMOTICONS, "\u2653" , R.drawable.prefix_2653);
		addPattern(ANDROID_EMOTICONS, "\u2660" , R.drawable.prefix_2660);
		addPattern(ANDROID_EMOTICONS, "\u2663" , R.drawable.prefix_2663);
		addPattern(ANDROID_EMOTICONS, "\u2665" , R.drawable.prefix_2665);
		addPattern(ANDROID_EMOTICONS, "\u2666" , R.drawable.prefix_2666);
		addPattern(ANDROID_EMOTICONS, "\u2668" , R.drawable.prefix_2668);
		addPattern(ANDROID_EMOTICONS, "\u267B" , R.drawable.prefix_267b);
		addPattern(ANDROID_EMOTICONS, "\u267F" , R.drawable.prefix_267f);
		addPattern(ANDROID_EMOTICONS, "\u2693" , R.drawable.prefix_2693);
		addPattern(ANDROID_EMOTICONS, "\u26A0" , R.drawable.prefix_26a0);
		addPattern(ANDROID_EMOTICONS, "\u26A1" , R.drawable.prefix_26a1);
		addPattern(ANDROID_EMOTICONS, "\u26AA" , R.drawable.prefix_26aa);
		addPattern(ANDROID_EMOTICONS, "\u26AB" , R.drawable.prefix_26ab);
		addPattern(ANDROID_EMOTICONS, "\u26BD" , R.drawable.prefix_26bd);
		addPattern(ANDROID_EMOTICONS, "\u26BE" , R.drawable.prefix_26be);
		addPattern(ANDROID_EMOTICONS, "\u26C4" , R.drawable.prefix_26c4);
		addPattern(ANDROID_EMOTICONS, "\u26C5" , R.drawable.prefix_26c5);
		addPattern(ANDROID_EMOTICONS, "\u26CE" , R.drawable.prefix_26ce);
		addPattern(ANDROID_EMOTICONS, "\u26D4" , R.drawable.prefix_26d4);
		addPattern(ANDROID_EMOTICONS, "\u26EA" , R.drawable.prefix_26ea);
		addPattern(ANDROID_EMOTICONS, "\u26F2" , R.drawable.prefix_26f2);
		addPattern(ANDROID_EMOTICONS, "\u26F3" , R.drawable.prefix_26f3);
		addPattern(ANDROID_EMOTICONS, "\u26F5" , R.drawable.prefix_26f5);
		addPattern(ANDROID_EMOTICONS, "\u26FA" , R.drawable.prefix_26fa);
		addPattern(ANDROID_EMOTICONS, "\u26FD" , R.drawable.prefix_26fd);
		addPattern(ANDROID_EMOTICONS, "\u2934" , R.drawable.prefix_2934);
		addPattern(ANDROID_EMOTICONS, "\u2935" , R.drawable.prefix_2935);
		addPattern(ANDROID_EMOTICONS, "\u2B05" , R.drawable.prefix_2b05);
		addPattern(ANDROID_EMOTICONS, "\u2B06" , R.drawable.prefix_2b06);
		addPattern(ANDROID_EMOTICONS, "\u2B07" , R.drawable.prefix_2b07);
		addPattern(ANDROID_EMOTICONS, "\u2B1B" , R.drawable.prefix_2b1b);
		addPattern(ANDROID_EMOTICONS, "\u2B1C" , R.drawable.prefix_2b1c);
		addPattern(ANDROID_EMOTICONS, "\u2B50" , R.drawable.prefix_2b50);
		addPattern(ANDROID_EMOTICONS, "\u2B55" , R.drawable.prefix_2b55);
		addPattern(ANDROID_EMOTICONS, "\u3030" , R.drawable.prefix_3030);
		addPattern(ANDROID_EMOTICONS, "\u303D" , R.drawable.prefix_303d);
		addPattern(ANDROID_EMOTICONS, "\u3297" , R.drawable.prefix_3297);
		addPattern(ANDROID_EMOTICONS, "\u3299" , R.drawable.prefix_3299);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDC04" , R.drawable.prefix_1f004);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDCCF" , R.drawable.prefix_1f0cf);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF00" , R.drawable.prefix_1f300);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF01" , R.drawable.prefix_1f301);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF02" , R.drawable.prefix_1f302);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF03" , R.drawable.prefix_1f303);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF04" , R.drawable.prefix_1f304);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF05" , R.drawable.prefix_1f305);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF06" , R.drawable.prefix_1f306);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF07" , R.drawable.prefix_1f307);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF08" , R.drawable.prefix_1f308);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF09" , R.drawable.prefix_1f309);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF0A" , R.drawable.prefix_1f30a);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF0B" , R.drawable.prefix_1f30b);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF0C" , R.drawable.prefix_1f30c);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF0F" , R.drawable.prefix_1f30f);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF11" , R.drawable.prefix_1f311);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF13" , R.drawable.prefix_1f313);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF14" , R.drawable.prefix_1f314);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF15" , R.drawable.prefix_1f315);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF19" , R.drawable.prefix_1f319);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF1B" , R.drawable.prefix_1f31b);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF1F" , R.drawable.prefix_1f31f);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF20" , R.drawable.prefix_1f320);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF30" , R.drawable.prefix_1f330);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF31" , R.drawable.prefix_1f331);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF34" , R.drawable.prefix_1f334);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF35" , R.drawable.prefix_1f335);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF37" , R.drawable.prefix_1f337);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF38" , R.drawable.prefix_1f338);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF39" , R.drawable.prefix_1f339);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF3A" , R.drawable.prefix_1f33a);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF3B" , R.drawable.prefix_1f33b);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF3C" , R.drawable.prefix_1f33c);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF3D" , R.drawable.prefix_1f33d);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF3E" , R.drawable.prefix_1f33e);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF3F" , R.drawable.prefix_1f33f);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF40" , R.drawable.prefix_1f340);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF41" , R.drawable.prefix_1f341);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF42" , R.drawable.prefix_1f342);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF43" , R.drawable.prefix_1f343);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF44" , R.drawable.prefix_1f344);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF45" , R.drawable.prefix_1f345);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF46" , R.drawable.prefix_1f346);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF47" , R.drawable.prefix_1f347);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF48" , R.drawable.prefix_1f348);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF49" , R.drawable.prefix_1f349);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF4A" , R.drawable.prefix_1f34a);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF4C" , R.drawable.prefix_1f34c);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF4D" , R.drawable.prefix_1f34d);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF4E" , R.drawable.prefix_1f34e);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF4F" , R.drawable.prefix_1f34f);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF51" , R.drawable.prefix_1f351);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF52" , R.drawable.prefix_1f352);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF53" , R.drawable.prefix_1f353);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF54" , R.drawable.prefix_1f354);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF55" , R.drawable.prefix_1f355);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF56" , R.drawable.prefix_1f356);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF57" , R.drawable.prefix_1f357);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF58" , R.drawable.prefix_1f358);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF59" , R.drawable.prefix_1f359);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF5A" , R.drawable.prefix_1f35a);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF5B" , R.drawable.prefix_1f35b);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF5C" , R.drawable.prefix_1f35c);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF5D" , R.drawable.prefix_1f35d);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF5E" , R.drawable.prefix_1f35e);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF5F" , R.drawable.prefix_1f35f);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF60" , R.drawable.prefix_1f360);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF61" , R.drawable.prefix_1f361);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF62" , R.drawable.prefix_1f362);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF63" , R.drawable.prefix_1f363);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF64" , R.drawable.prefix_1f364);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF65" , R.drawable.prefix_1f365);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF66" , R.drawable.prefix_1f366);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF67" , R.drawable.prefix_1f367);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF68" , R.drawable.prefix_1f368);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF69" , R.drawable.prefix_1f369);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF6A" , R.drawable.prefix_1f36a);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF6B" , R.drawable.prefix_1f36b);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF6C" , R.drawable.prefix_1f36c);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF6D" , R.drawable.prefix_1f36d);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF6E" , R.drawable.prefix_1f36e);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF6F" , R.drawable.prefix_1f36f);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF70" , R.drawable.prefix_1f370);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF71" , R.drawable.prefix_1f371);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF72" , R.drawable.prefix_1f372);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF73" , R.drawable.prefix_1f373);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF74" , R.drawable.prefix_1f374);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF75" , R.drawable.prefix_1f375);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF76" , R.drawable.prefix_1f376);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF77" , R.drawable.prefix_1f377);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF78" , R.drawable.prefix_1f378);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF79" , R.drawable.prefix_1f379);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF7A" , R.drawable.prefix_1f37a);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF7B" , R.drawable.prefix_1f37b);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF80" , R.drawable.prefix_1f380);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF81" , R.drawable.prefix_1f381);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF82" , R.drawable.prefix_1f382);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF83" , R.drawable.prefix_1f383);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF84" , R.drawable.prefix_1f384);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF85" , R.drawable.prefix_1f385);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF86" , R.drawable.prefix_1f386);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF87" , R.drawable.prefix_1f387);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF88" , R.drawable.prefix_1f388);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF89" , R.drawable.prefix_1f389);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF8A" , R.drawable.prefix_1f38a);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF8B" , R.drawable.prefix_1f38b);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF8C" , R.drawable.prefix_1f38c);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF8D" , R.drawable.prefix_1f38d);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF8E" , R.drawable.prefix_1f38e);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF8F" , R.drawable.prefix_1f38f);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF90" , R.drawable.prefix_1f390);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF91" , R.drawable.prefix_1f391);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF92" , R.drawable.prefix_1f392);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF93" , R.drawable.prefix_1f393);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFA0" , R.drawable.prefix_1f3a0);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFA1" , R.drawable.prefix_1f3a1);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFA2" , R.drawable.prefix_1f3a2);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFA3" , R.drawable.prefix_1f3a3);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFA4" , R.drawable.prefix_1f3a4);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFA5" , R.drawable.prefix_1f3a5);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFA6" , R.drawable.prefix_1f3a6);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFA7" , R.drawable.prefix_1f3a7);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFA8" , R.drawable.prefix_1f3a8);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFA9" , R.drawable.prefix_1f3a9);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFAA" , R.drawable.prefix_1f3aa);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFAB" , R.drawable.prefix_1f3ab);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFAC" , R.drawable.prefix_1f3ac);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFAD" , R.drawable.prefix_1f3ad);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFAE" , R.drawable.prefix_1f3ae);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFAF" , R.drawable.prefix_1f3af);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFB0" , R.drawable.prefix_1f3b0);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFB1" , R.drawable.prefix_1f3b1);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFB2" , R.drawable.prefix_1f3b2);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFB3" , R.drawable.prefix_1f3b3);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFB4" , R.drawable.prefix_1f3b4);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFB5" , R.drawable.prefix_1f3b5);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFB6" , R.drawable.prefix_1f3b6);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFB7" , R.drawable.prefix_1f3b7);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFB8" , R.drawable.prefix_1f3b8);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFB9" , R.drawable.prefix_1f3b9);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFBA" , R.drawable.prefix_1f3ba);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFBB" , R.drawable.prefix_1f3bb);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFBC" , R.drawable.prefix_1f3bc);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFBD" , R.drawable.prefix_1f3bd);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFBE" , R.drawable.prefix_1f3be);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFBF" , R.drawable.prefix_1f3bf);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFC0" , R.drawable.prefix_1f3c0);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFC1" , R.drawable.prefix_1f3c1);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFC2" , R.drawable.prefix_1f3c2);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFC3" , R.drawable.prefix_1f3c3);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFC4" , R.drawable.prefix_1f3c4);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFC6" , R.drawable.prefix_1f3c6);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFC8" , R.drawable.prefix_1f3c8);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFCA" , R.drawable.prefix_1f3ca);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFE0" , R.drawable.prefix_1f3e0);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFE1" , R.drawable.prefix_1f3e1);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFE2" , R.drawable.prefix_1f3e2);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFE3" , R.drawable.prefix_1f3e3);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFE5" , R.drawable.prefix_1f3e5);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFE6" , R.drawable.prefix_1f3e6);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFE7" , R.drawable.prefix_1f3e7);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFE8" , R.drawable.prefix_1f3e8);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFE9" , R.drawable.prefix_1f3e9);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFEA" , R.drawable.prefix_1f3ea);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFEB" , R.drawable.prefix_1f3eb);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFEC" , R.drawable.prefix_1f3ec);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFED" , R.drawable.prefix_1f3ed);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFEE" , R.drawable.prefix_1f3ee);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFEF" , R.drawable.prefix_1f3ef);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFF0" , R.drawable.prefix_1f3f0);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC0C" , R.drawable.prefix_1f40c);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC0D" , R.drawable.prefix_1f40d);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC0E" , R.drawable.prefix_1f40e);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC11" , R.drawable.prefix_1f411);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC12" , R.drawable.prefix_1f412);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC14" , R.drawable.prefix_1f414);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC17" , R.drawable.prefix_1f417);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC18" , R.drawable.prefix_1f418);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC19" , R.drawable.prefix_1f419);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC1A" , R.drawable.prefix_1f41a);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC1B" , R.drawable.prefix_1f41b);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC1C" , R.drawable.prefix_1f41c);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC1D" , R.drawable.prefix_1f41d);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC1E" , R.drawable.prefix_1f41e);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC1F" , R.drawable.prefix_1f41f);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC20" , R.drawable.prefix_1f420);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC21" , R.drawable.prefix_1f421);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC22" , R.drawable.prefix_1f422);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC23" , R.drawable.prefix_1f423);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC24" , R.drawable.prefix_1f424);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC25" , R.drawable.prefix_1f425);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC26" , R.drawable.prefix_1f426);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC27" , R.drawable.prefix_1f427);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC28" , R.drawable.prefix_1f428);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC29" , R.drawable.prefix_1f429);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC2B" , R.drawable.prefix_1f42b);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC2C" , R.drawable.prefix_1f42c);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC2D" , R.drawable.prefix_1f42d);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC2E" , R.drawable.prefix_1f42e);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC2F" , R.drawable.prefix_1f42f);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC30" , R.drawable.prefix_1f430);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC31" , R.drawable.prefix_1f431);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC32" , R.drawable.prefix_1f432);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC33" , R.drawable.prefix_1f433);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC34" , R.drawable.prefix_1f434);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC35" , R.drawable.prefix_1f435);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC36" , R.drawable.prefix_1f436);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC37" , R.drawable.prefix_1f437);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC38" , R.drawable.prefix_1f438);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC39" , R.drawable.prefix_1f439);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC3A" , R.drawable.prefix_1f43a);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC3B" , R.drawable.prefix_1f43b);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC3C" , R.drawable.prefix_1f43c);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC3D" , R.drawable.prefix_1f43d);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC3E" , R.drawable.prefix_1f43e);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC40" , R.drawable.prefix_1f440);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC42" , R.drawable.prefix_1f442);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC43" , R.drawable.prefix_1f443);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC44" , R.drawable.prefix_1f444);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC45" , R.drawable.prefix_1f445);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC46" , R.drawable.prefix_1f446);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC47" , R.drawable.prefix_1f447);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC48" , R.drawable.prefix_1f448);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC49" , R.drawable.prefix_1f449);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC4A" , R.drawable.prefix_1f44a);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC4B" , R.drawable.prefix_1f44b);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC4C" , R.drawable.prefix_1f44c);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC4D" , R.drawable.prefix_1f44d);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC4E" , R.drawable.prefix_1f44e);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC4F" , R.drawable.prefix_1f44f);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC50" , R.drawable.prefix_1f450);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC51" , R.drawable.prefix_1f451);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC52" , R.drawable.prefix_1f452);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC53" , R.drawable.prefix_1f453);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC54" , R.drawable.prefix_1f454);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC55" , R.drawable.prefix_1f455);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC56" , R.drawable.prefix_1f456);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC57" , R.drawable.prefix_1f457);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC58" , R.drawable.prefix_1f458);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC59" , R.drawable.prefix_1f459);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC5A" , R.drawable.prefix_1f45a);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC5B" , R.drawable.prefix_1f45b);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC5C" , R.drawable.prefix_1f45c);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC5D" , R.drawable.prefix_1f45d);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC5E" , R.drawable.prefix_1f45e);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC5F" , R.drawable.prefix_1f45f);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC60" , R.drawable.prefix_1f460);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC61" , R.drawable.prefix_1f461);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC62" , R.drawable.prefix_1f462);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC63" , R.drawable.prefix_1f463);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC64" , R.drawable.prefix_1f464);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC66" , R.drawable.prefix_1f466);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC67" , R.drawable.prefix_1f467);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC68" , R.drawable.prefix_1f468);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC69" , R.drawable.prefix_1f469);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC6A" , R.drawable.prefix_1f46a);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC6B" , R.drawable.prefix_1f46b);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC6E" , R.drawable.prefix_1f46e);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC6F" , R.drawable.prefix_1f46f);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC70" , R.drawable.prefix_1f470);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC71" , R.drawable.prefix_1f471);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC72" , R.drawable.prefix_1f472);
		// From here until the surrogate pairs resume, text codes are mapped onto drawables that
		// emoji entries also use; this one shares R.drawable.prefix_1f472 with the entry above it.
		// None of these strings contains a space, so each compiles once and matches anywhere,
		// whether or not it is framed by colons.
		addPattern(ANDROID_EMOTICONS, ":\u041f\u0430\u043d\u043a:" , R.drawable.prefix_1f472);
		// Quoting makes '*' a literal star rather than a quantifier. Unquoted, '(*)' would not
		// compile.
		addPattern(ANDROID_EMOTICONS, "(*)" , R.drawable.prefix_1f31f);
		addPattern(ANDROID_EMOTICONS, "(so)" , R.drawable.prefix_26bd);
		addPattern(ANDROID_EMOTICONS, ":Peace!:" , R.drawable.prefix_270c);
		addPattern(ANDROID_EMOTICONS, ":\u041c\u0451\u0440\u0437\u043d\u0443:" , R.drawable.prefix_2744);
		// '(?)' and '(!)' rely on quoting for the same reason.
		addPattern(ANDROID_EMOTICONS, "(?)" , R.drawable.prefix_2753);
		addPattern(ANDROID_EMOTICONS, "(!)" , R.drawable.prefix_2757);
		addPattern(ANDROID_EMOTICONS, "(smoke)" , R.drawable.prefix_1f6ac);
		// '(Z)' and '(X)' are registered alone and match anywhere, unlike '(A)' in the innocent
		// list, which needs spaces around it.
		addPattern(ANDROID_EMOTICONS, "(Z)" , R.drawable.prefix_1f6b9);
		addPattern(ANDROID_EMOTICONS, "(X)" , R.drawable.prefix_1f6ba);
		addPattern(ANDROID_EMOTICONS, "(coffee)" , R.drawable.prefix_2615);
		addPattern(ANDROID_EMOTICONS, "(time)" , R.drawable.prefix_23f0);
		addPattern(ANDROID_EMOTICONS, ":\u0411\u0430\u0431\u043e\u0447\u043a\u0430:" , R.drawable.prefix_1f338);
		addPattern(ANDROID_EMOTICONS, "(pi)" , R.drawable.prefix_1f355);
		addPattern(ANDROID_EMOTICONS, ":\u0416\u0443\u044e:" , R.drawable.prefix_1f354);
		addPattern(ANDROID_EMOTICONS, "(berry)" , R.drawable.prefix_1f353);
		addPattern(ANDROID_EMOTICONS, "(ic)" , R.drawable.prefix_1f366);
		addPattern(ANDROID_EMOTICONS, ":\u041a\u043e\u043d\u0434\u0438\u0442\u0435\u0440:" , R.drawable.prefix_1f36c);
		addPattern(ANDROID_EMOTICONS, "(cake)" , R.drawable.prefix_1f370);
		addPattern(ANDROID_EMOTICONS, "(meal)" , R.drawable.prefix_1f372);
		addPattern(ANDROID_EMOTICONS, "(pl)" , R.drawable.prefix_1f374);
		// '(CC)' is case-sensitive, so '(cc)' stays text.
		addPattern(ANDROID_EMOTICONS, "(CC)" , R.drawable.prefix_1f375);
		addPattern(ANDROID_EMOTICONS, "(gift)" , R.drawable.prefix_1f381);
		addPattern(ANDROID_EMOTICONS, "*NERD*" , R.drawable.prefix_1f393);
		addPattern(ANDROID_EMOTICONS, ":\u041f\u043e\u044e:" , R.drawable.prefix_1f3a4);
		addPattern(ANDROID_EMOTICONS, "(te)" , R.drawable.prefix_1f3be);
		addPattern(ANDROID_EMOTICONS, "*BASCKETBALL*" , R.drawable.prefix_1f3c0);
		addPattern(ANDROID_EMOTICONS, ":\u041a\u0442\u0443\u043b\u0445\u0443:" , R.drawable.prefix_1f419);
		addPattern(ANDROID_EMOTICONS, "(clap)" , R.drawable.prefix_1f44f);
		addPattern(ANDROID_EMOTICONS, ":\u0434\u0440\u0430\u043a\u043e\u043d\u0447\u0438\u043a:" , R.drawable.prefix_1f432);
		addPattern(ANDROID_EMOTICONS, "(ok)" , R.drawable.prefix_1f44c);
		addPattern(ANDROID_EMOTICONS, ":\u043f\u0430\u0446\u0430\u043d\u0447\u0438\u043a:" , R.drawable.prefix_1f46e);
		// '*DOCTOR*' and a surrogate-pair entry further down share R.drawable.prefix_1f477;
		// several text codes here reuse the drawables of later emoji entries.
		addPattern(ANDROID_EMOTICONS, "*DOCTOR*" , R.drawable.prefix_1f477);
		addPattern(ANDROID_EMOTICONS, ":\u041a\u0440\u0430\u0441\u043e\u0442\u043a\u0430:" , R.drawable.prefix_1f478);
		// '8:-)' is registered alone and matches anywhere. In ' 8:-) ' the ':-)' patterns find '8'
		// rather than a space before the colon, so only this pattern fires.
		addPattern(ANDROID_EMOTICONS, "8:-)" , R.drawable.prefix_1f481);
		addPattern(ANDROID_EMOTICONS, "*ILL*" , R.drawable.prefix_1f489);
		addPattern(ANDROID_EMOTICONS, "(diamond)" , R.drawable.prefix_1f48e);
		addPattern(ANDROID_EMOTICONS, ":\u0446\u0435\u043b\u0443\u044e:" , R.drawable.prefix_1f491);
		addPattern(ANDROID_EMOTICONS, "(brokenheart)" , R.drawable.prefix_1f494);
		addPattern(ANDROID_EMOTICONS, "(bulb)" , R.drawable.prefix_1f4a1);
		addPattern(ANDROID_EMOTICONS, "(poo)" , R.drawable.prefix_1f4a9);
		addPattern(ANDROID_EMOTICONS, "(F)" , R.drawable.prefix_1f33c);
		// Quoting keeps '$' literal; unquoted it would be an end anchor.
		addPattern(ANDROID_EMOTICONS, "($)" , R.drawable.prefix_1f4b0);
		addPattern(ANDROID_EMOTICONS, ":\u0427\u0438\u0442\u0430\u044e:" , R.drawable.prefix_1f4d6);
		addPattern(ANDROID_EMOTICONS, ":\u0417\u0430\u0441\u0442\u0440\u0435\u043b\u044e:" , R.drawable.prefix_1f52b);
		addPattern(ANDROID_EMOTICONS, "(fire)" , R.drawable.prefix_1f525);
		addPattern(ANDROID_EMOTICONS, "(S)" , R.drawable.prefix_1f312);
		addPattern(ANDROID_EMOTICONS, "(v)" , R.drawable.prefix_1f30f);
		addPattern(ANDROID_EMOTICONS, ":\u041a\u043e\u0442:" , R.drawable.prefix_1f408);
		// The underscore spelling is stored because addPattern splits its argument on spaces and
		// could not keep the spaced phrase as one token.
		addPattern(ANDROID_EMOTICONS, ":\u0417\u0430\u044f\u0446_\u0441_\u0446\u0432\u0435\u0442\u043a\u043e\u043c:" , R.drawable.prefix_1f407);
		addPattern(ANDROID_EMOTICONS, ":\u041f\u0451\u0441:" , R.drawable.prefix_1f415);
		addPattern(ANDROID_EMOTICONS, "(E)" , R.drawable.prefix_1f4e7);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC73" , R.drawable.prefix_1f473);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC74" , R.drawable.prefix_1f474);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC75" , R.drawable.prefix_1f475);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC76" , R.drawable.prefix_1f476);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC77" , R.drawable.prefix_1f477);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC78" , R.drawable.prefix_1f478);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC79" , R.drawable.prefix_1f479);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC7A" , R.drawable.prefix_1f47a);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC7B" , R.drawable.prefix_1f47b);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC7C" , R.drawable.prefix_1f47c);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC7D" , R.drawable.prefix_1f47d);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC7E" , R.drawable.prefix_1f47e);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC7F" , R.drawable.prefix_1f47f);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC80" , R.drawable.prefix_1f480);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC81" , R.drawable.prefix_1f481);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC82" , R.drawable.prefix_1f482);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC83" , R.drawable.prefix_1f483);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC84" , R.drawable.prefix_1f484);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC85" , R.drawable.prefix_1f485);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC86" , R.drawable.prefix_1f486);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC87" , R.drawable.prefix_1f487);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC88" , R.drawable.prefix_1f488);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC89" , R.drawable.prefix_1f489);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC8A" , R.drawable.prefix_1f48a);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC8B" , R.drawable.prefix_1f48b);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC8C" , R.drawable.prefix_1f48c);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC8D" , R.drawable.prefix_1f48d);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC8E" , R.drawable.prefix_1f48e);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC8F" , R.drawable.prefix_1f48f);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC90" , R.drawable.prefix_1f490);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC91" , R.drawable.prefix_1f491);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC92" , R.drawable.prefix_1f492);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC93" , R.drawable.prefix_1f493);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC94" , R.drawable.prefix_1f494);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC95" , R.drawable.prefix_1f495);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC96" , R.drawable.prefix_1f496);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC97" , R.drawable.prefix_1f497);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC98" , R.drawable.prefix_1f498);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC99" , R.drawable.prefix_1f499);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC9A" , R.drawable.prefix_1f49a);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC9B" , R.drawable.prefix_1f49b);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC9C" , R.drawable.prefix_1f49c);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC9D" , R.drawable.prefix_1f49d);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC9E" , R.drawable.prefix_1f49e);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC9F" , R.drawable.prefix_1f49f);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCA0" , R.drawable.prefix_1f4a0);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCA1" , R.drawable.prefix_1f4a1);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCA2" , R.drawable.prefix_1f4a2);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCA3" , R.drawable.prefix_1f4a3);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCA4" , R.drawable.prefix_1f4a4);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCA5" , R.drawable.prefix_1f4a5);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCA6" , R.drawable.prefix_1f4a6);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCA7" , R.drawable.prefix_1f4a7);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCA8" , R.drawable.prefix_1f4a8);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCA9" , R.drawable.prefix_1f4a9);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCAA" , R.drawable.prefix_1f4aa);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCAB" , R.drawable.prefix_1f4ab);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCAC" , R.drawable.prefix_1f4ac);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCAE" , R.drawable.prefix_1f4ae);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCAF" , R.drawable.prefix_1f4af);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCB0" , R.drawable.prefix_1f4b0);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCB1" , R.drawable.prefix_1f4b1);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCB2" , R.drawable.prefix_1f4b2);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCB3" , R.drawable.prefix_1f4b3);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCB4" , R.drawable.prefix_1f4b4);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCB5" , R.drawable.prefix_1f4b5);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCB8" , R.drawable.prefix_1f4b8);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCB9" , R.drawable.prefix_1f4b9);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCBA" , R.drawable.prefix_1f4ba);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCBB" , R.drawable.prefix_1f4bb);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCBC" , R.drawable.prefix_1f4bc);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCBD" , R.drawable.prefix_1f4bd);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCBE" , R.drawable.prefix_1f4be);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCBF" , R.drawable.prefix_1f4bf);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCC0" , R.drawable.prefix_1f4c0);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCC1" , R.drawable.prefix_1f4c1);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCC2" , R.drawable.prefix_1f4c2);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCC3" , R.drawable.prefix_1f4c3);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCC4" , R.drawable.prefix_1f4c4);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCC5" , R.drawable.prefix_1f4c5);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCC6" , R.drawable.prefix_1f4c6);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCC7" , R.drawable.prefix_1f4c7);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCC8" , R.drawable.prefix_1f4c8);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCC9" , R.drawable.prefix_1f4c9);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCCA" , R.drawable.prefix_1f4ca);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCCB" , R.drawable.prefix_1f4cb);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCCC" , R.drawable.prefix_1f4cc);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCCD" , R.drawable.prefix_1f4cd);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCCE" , R.drawable.prefix_1f4ce);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCCF" , R.drawable.prefix_1f4cf);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCD0" , R.drawable.prefix_1f4d0);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCD1" , R.drawable.prefix_1f4d1);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCD2" , R.drawable.prefix_1f4d2);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCD3" , R.drawable.prefix_1f4d3);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCD4" , R.drawable.prefix_1f4d4);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCD5" , R.drawable.prefix_1f4d5);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCD6" , R.drawable.prefix_1f4d6);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCD7" , R.drawable.prefix_1f4d7);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCD8" , R.drawable.prefix_1f4d8);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCD9" , R.drawable.prefix_1f4d9);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCDA" , R.drawable.prefix_1f4da);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCDB" , R.drawable.prefix_1f4db);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCDC" , R.drawable.prefix_1f4dc);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCDD" , R.drawable.prefix_1f4dd);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCDE" , R.drawable.prefix_1f4de);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCDF" , R.drawable.prefix_1f4df);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCE0" , R.drawable.prefix_1f4e0);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCE1" , R.drawable.prefix_1f4e1);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCE2" , R.drawable.prefix_1f4e2);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCE3" , R.drawable.prefix_1f4e3);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCE4" , R.drawable.prefix_1f4e4);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCE5" , R.drawable.prefix_1f4e5);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCE6" , R.drawable.prefix_1f4e6);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCE7" , R.drawable.prefix_1f4e7);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCE8" , R.drawable.prefix_1f4e8);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCE9" , R.drawable.prefix_1f4e9);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCEA" , R.drawable.prefix_1f4ea);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCEB" , R.drawable.prefix_1f4eb);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCEE" , R.drawable.prefix_1f4ee);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCF0" , R.drawable.prefix_1f4f0);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCF1" , R.drawable.prefix_1f4f1);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCF2" , R.drawable.prefix_1f4f2);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCF3" , R.drawable.prefix_1f4f3);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCF4" , R.drawable.prefix_1f4f4);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCF6" , R.drawable.prefix_1f4f6);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCF7" , R.drawable.prefix_1f4f7);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCF9" , R.drawable.prefix_1f4f9);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCFA" , R.drawable.prefix_1f4fa);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCFB" , R.drawable.prefix_1f4fb);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCFC" , R.drawable.prefix_1f4fc);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD03" , R.drawable.prefix_1f503);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD0A" , R.drawable.prefix_1f50a);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD0B" , R.drawable.prefix_1f50b);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD0C" , R.drawable.prefix_1f50c);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD0D" , R.drawable.prefix_1f50d);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD0E" , R.drawable.prefix_1f50e);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD0F" , R.drawable.prefix_1f50f);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD10" , R.drawable.prefix_1f510);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD11" , R.drawable.prefix_1f511);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD12" , R.drawable.prefix_1f512);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD13" , R.drawable.prefix_1f513);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD14" , R.drawable.prefix_1f514);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD16" , R.drawable.prefix_1f516);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD17" , R.drawable.prefix_1f517);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD18" , R.drawable.prefix_1f518);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD19" , R.drawable.prefix_1f519);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD1A" , R.drawable.prefix_1f51a);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD1B" , R.drawable.prefix_1f51b);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD1C" , R.drawable.prefix_1f51c);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD1D" , R.drawable.prefix_1f51d);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD1E" , R.drawable.prefix_1f51e);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD1F" , R.drawable.prefix_1f51f);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD20" , R.drawable.prefix_1f520);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD21" , R.drawable.prefix_1f521);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD22" , R.drawable.prefix_1f522);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD23" , R.drawable.prefix_1f523);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD24" , R.drawable.prefix_1f524);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD25" , R.drawable.prefix_1f525);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD26" , R.drawable.prefix_1f526);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD27" , R.drawable.prefix_1f527);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD28" , R.drawable.prefix_1f528);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD29" , R.drawable.prefix_1f529);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD2A" , R.drawable.prefix_1f52a);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD2B" , R.drawable.prefix_1f52b);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD2E" , R.drawable.prefix_1f52e);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD2F" , R.drawable.prefix_1f52f);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD30" , R.drawable.prefix_1f530);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD31" , R.drawable.prefix_1f531);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD32" , R.drawable.prefix_1f532);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD33" , R.drawable.prefix_1f533);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD34" , R.drawable.prefix_1f534);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD35" , R.drawable.prefix_1f535);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD36" , R.drawable.prefix_1f536);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD37" , R.drawable.prefix_1f537);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD38" , R.drawable.prefix_1f538);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD39" , R.drawable.prefix_1f539);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD3A" , R.drawable.prefix_1f53a);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD3B" , R.drawable.prefix_1f53b);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD3C" , R.drawable.prefix_1f53c);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD3D" , R.drawable.prefix_1f53d);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD50" , R.drawable.prefix_1f550);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD51" , R.drawable.prefix_1f551);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD52" , R.drawable.prefix_1f552);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD53" , R.drawable.prefix_1f553);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD54" , R.drawable.prefix_1f554);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD55" , R.drawable.prefix_1f555);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD56" , R.drawable.prefix_1f556);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD57" , R.drawable.prefix_1f557);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD58" , R.drawable.prefix_1f558);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD59" , R.drawable.prefix_1f559);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD5A" , R.drawable.prefix_1f55a);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD5B" , R.drawable.prefix_1f55b);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDDFB" , R.drawable.prefix_1f5fb);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDDFC" , R.drawable.prefix_1f5fc);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDDFD" , R.drawable.prefix_1f5fd);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDDFE" , R.drawable.prefix_1f5fe);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDDFF" , R.drawable.prefix_1f5ff);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE00" , R.drawable.prefix_1f600);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE07" , R.drawable.prefix_1f607);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE08" , R.drawable.prefix_1f608);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE0E" , R.drawable.prefix_1f60e);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE10" , R.drawable.prefix_1f610);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE11" , R.drawable.prefix_1f611);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE15" , R.drawable.prefix_1f615);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE17" , R.drawable.prefix_1f617);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE19" , R.drawable.prefix_1f619);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE1B" , R.drawable.prefix_1f61b);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE1F" , R.drawable.prefix_1f61f);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE26" , R.drawable.prefix_1f626);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE27" , R.drawable.prefix_1f627);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE2C" , R.drawable.prefix_1f62c);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE2E" , R.drawable.prefix_1f62e);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE2F" , R.drawable.prefix_1f62f);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE34" , R.drawable.prefix_1f634);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE36" , R.drawable.prefix_1f636);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE81" , R.drawable.prefix_1f681);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE82" , R.drawable.prefix_1f682);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE86" , R.drawable.prefix_1f686);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE88" , R.drawable.prefix_1f688);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE8A" , R.drawable.prefix_1f68a);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE8D" , R.drawable.prefix_1f68d);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE8E" , R.drawable.prefix_1f68e);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE90" , R.drawable.prefix_1f690);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE94" , R.drawable.prefix_1f694);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE96" , R.drawable.prefix_1f696);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE98" , R.drawable.prefix_1f698);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE9B" , R.drawable.prefix_1f69b);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE9C" , R.drawable.prefix_1f69c);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE9D" , R.drawable.prefix_1f69d);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE9E" , R.drawable.prefix_1f69e);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDE9F" , R.drawable.prefix_1f69f);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEA0" , R.drawable.prefix_1f6a0);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEA1" , R.drawable.prefix_1f6a1);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEA3" , R.drawable.prefix_1f6a3);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEA6" , R.drawable.prefix_1f6a6);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEAE" , R.drawable.prefix_1f6ae);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEAF" , R.drawable.prefix_1f6af);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEB0" , R.drawable.prefix_1f6b0);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEB1" , R.drawable.prefix_1f6b1);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEB3" , R.drawable.prefix_1f6b3);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEB4" , R.drawable.prefix_1f6b4);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEB5" , R.drawable.prefix_1f6b5);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEB7" , R.drawable.prefix_1f6b7);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEB8" , R.drawable.prefix_1f6b8);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEBF" , R.drawable.prefix_1f6bf);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEC1" , R.drawable.prefix_1f6c1);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEC2" , R.drawable.prefix_1f6c2);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEC3" , R.drawable.prefix_1f6c3);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEC4" , R.drawable.prefix_1f6c4);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDEC5" , R.drawable.prefix_1f6c5);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF0D" , R.drawable.prefix_1f30d);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF0E" , R.drawable.prefix_1f30e);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF10" , R.drawable.prefix_1f310);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF12" , R.drawable.prefix_1f312);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF16" , R.drawable.prefix_1f316);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF17" , R.drawable.prefix_1f317);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF18" , R.drawable.prefix_1f318);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF1A" , R.drawable.prefix_1f31a);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF1C" , R.drawable.prefix_1f31c);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF1D" , R.drawable.prefix_1f31d);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF1E" , R.drawable.prefix_1f31e);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF32" , R.drawable.prefix_1f332);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF33" , R.drawable.prefix_1f333);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF4B" , R.drawable.prefix_1f34b);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF50" , R.drawable.prefix_1f350);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDF7C" , R.drawable.prefix_1f37c);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFC7" , R.drawable.prefix_1f3c7);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFC9" , R.drawable.prefix_1f3c9);
		addPattern(ANDROID_EMOTICONS, "\uD83C\uDFE4" , R.drawable.prefix_1f3e4);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC00" , R.drawable.prefix_1f400);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC01" , R.drawable.prefix_1f401);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC02" , R.drawable.prefix_1f402);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC03" , R.drawable.prefix_1f403);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC04" , R.drawable.prefix_1f404);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC05" , R.drawable.prefix_1f405);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC06" , R.drawable.prefix_1f406);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC07" , R.drawable.prefix_1f407);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC08" , R.drawable.prefix_1f408);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC09" , R.drawable.prefix_1f409);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC0A" , R.drawable.prefix_1f40a);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC0B" , R.drawable.prefix_1f40b);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC0F" , R.drawable.prefix_1f40f);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC10" , R.drawable.prefix_1f410);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC13" , R.drawable.prefix_1f413);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC15" , R.drawable.prefix_1f415);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC16" , R.drawable.prefix_1f416);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC2A" , R.drawable.prefix_1f42a);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC65" , R.drawable.prefix_1f465);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC6C" , R.drawable.prefix_1f46c);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDC6D" , R.drawable.prefix_1f46d);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCAD" , R.drawable.prefix_1f4ad);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCB6" , R.drawable.prefix_1f4b6);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCB7" , R.drawable.prefix_1f4b7);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCEC" , R.drawable.prefix_1f4ec);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCED" , R.drawable.prefix_1f4ed);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCEF" , R.drawable.prefix_1f4ef);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDCF5" , R.drawable.prefix_1f4f5);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD00" , R.drawable.prefix_1f500);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD01" , R.drawable.prefix_1f501);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD02" , R.drawable.prefix_1f502);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD04" , R.drawable.prefix_1f504);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD05" , R.drawable.prefix_1f505);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD06" , R.drawable.prefix_1f506);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD07" , R.drawable.prefix_1f507);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD09" , R.drawable.prefix_1f509);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD15" , R.drawable.prefix_1f515);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD2C" , R.drawable.prefix_1f52c);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD2D" , R.drawable.prefix_1f52d);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD5C" , R.drawable.prefix_1f55c);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD5D" , R.drawable.prefix_1f55d);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD5E" , R.drawable.prefix_1f55e);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD5F" , R.drawable.prefix_1f55f);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD60" , R.drawable.prefix_1f560);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD61" , R.drawable.prefix_1f561);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD62" , R.drawable.prefix_1f562);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD63" , R.drawable.prefix_1f563);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD64" , R.drawable.prefix_1f564);
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD65" , R.drawable.prefix_1f565);
		// This is the last registration. After the static block ends, this class adds no entries
		// to either map.
		addPattern(ANDROID_EMOTICONS, "\uD83D\uDD66" , R.drawable.prefix_1f566);
	}
	
	/**
	 * No instances; every member is static.
	 */
	private Emoticons() {
	}
	
	/**
	 * Registers a space-separated list of codes for one drawable. A string without spaces is
	 * compiled as a single literal pattern that matches anywhere, even when it has no colon or
	 * asterisk frame, as with '@='. In a list, tokens framed by colons or by asterisks get one
	 * literal pattern each, and every other token gets four patterns that require a space or a
	 * text edge on both sides, so short symbol runs do not fire inside longer text. Every pattern
	 * becomes its own key in map, with resource as the value.
	 */
	private static void addPattern(Map<Pattern, Integer> map, String smile,
			int resource) {
		// The branch depends on whether the whole string contains a space, not on the shape of the
		// token: '@=' alone matches anywhere, but the same token inside a spaced list would be
		// space-bounded.
		if (!smile.contains(" "))
			map.put(Pattern.compile(Pattern.quote(smile)), resource);
		else {
			// Tokens must be separated by exactly one space. A doubled space would produce an
			// empty token, whose four patterns would match a leading or trailing space, an empty
			// text, and any two spaces in a row, which newSpannable creates between every pair of
			// words.
			String[] smiles=smile.split(" ");
			for (int i=0;i<smiles.length;i++) {
				// A token counts as framed only when both ends use the same delimiter: ':smile:'
				// and '*WINK*' qualify, but ':*' does not. A one-character ':' or '*' would also
				// pass, since it both starts and ends with that character.
				if ((smiles[i].startsWith(":")&&smiles[i].endsWith(":"))||(smiles[i].startsWith("*")&&smiles[i].endsWith("*"))) {
					// Framed tokens get no boundary check, so '*OK*' is also replaced inside
					// 'x*OK*y'.
					map.put(Pattern.compile(Pattern.quote(smiles[i])),
							resource);
					}
					else {
				// The four patterns match the token at the end after a space, at the start before
				// a space, as the whole text, and between two spaces. The spaces are part of the
				// match, so the image span covers them too: in 'hi :)' this first pattern matches
				// from index 2 to 5, space included.
				map.put(Pattern.compile(" "+Pattern.quote(smiles[i])+"$"),
						resource);
				// Without the MULTILINE flag, '^' anchors only at the start of the whole text, so
				// in 'ok\n:) fine' the token after the line break is not matched, because a
				// newline, not a space, precedes it.
				map.put(Pattern.compile("^"+Pattern.quote(smiles[i])+" "),
						resource);
				// This matches when the token is the entire text, such as a message consisting
				// only of ':)'. Since '$' also matches before one final line terminator, ':)\n'
				// matches as well.
				map.put(Pattern.compile("^"+Pattern.quote(smiles[i])+"$"),
						resource);
				// The mid-text case uses up a space on each side. In 'a :) :) b' the first match
				// takes the space between the two smiles, so the second cannot match here;
				// newSpannable doubles spaces to prevent this.
				map.put(Pattern.compile(" "+Pattern.quote(smiles[i])+" "),
						resource);
					}
			}
		}
	}

	/**
	 * Rewrites multi-word and alternate codes into spellings the table holds, doubles every space
	 * and removes U+FE0F, then wraps the result as a Spannable without adding any spans; the spans
	 * come from getSmiledText(Context, Spannable, View). The returned text can be longer than the
	 * input, so offsets into the original text do not carry over.
	 */
	public static Spannable newSpannable(CharSequence text) {
		// The replacements below run in a fixed order, each on the String the previous one
		// produced. String.replace substitutes every occurrence as plain text, not as a regex.
		String THUMBS_UP = "*THUMBS UP*";
		String THUMBS_UP_UNDER = "*THUMBS_UP*";
		String baby = ":\u0417\u0430\u044f\u0446 \u0441 \u0446\u0432\u0435\u0442\u043a\u043e\u043c:";
		String baby_under = ":\u0417\u0430\u044f\u0446_\u0441_\u0446\u0432\u0435\u0442\u043a\u043e\u043c:";
		String IN_LOVE = "*IN LOVE*";
		String LOVE = "LOVE";
		String DONT_KNOW = "*DONT KNOW*";
		String DONT_KNOW_UNDER = "*DONT_KNOW*";
		String happy_tired = "*happy tired*";
		String happy_tired_under = "*happy_tired*";
		String happy_boredom = "*happy boredom*";
		String tired = "*TIRED*";
		String SHOCK = "*MEGA_SHOCK*";
		String SHOCK_1 = "*MEGA SHOCK*";
		String SHOCK_2 = "*SHOCK*";
		String space = " ";
		String space_2 = "  ";
		String variationSelector = "\uFE0F";
		String empty ="";
		// '*THUMBS UP*' becomes '*THUMBS_UP*'. Unlike the CharSequence overload of getSmiledText,
		// this method stops there, and '*THUMBS_UP*' is drawn through its own pattern.
		String afterThumbsUp = text.toString().replace(THUMBS_UP, THUMBS_UP_UNDER);
		// The spaced phrase becomes the underscore form, which the table registers for
		// R.drawable.prefix_1f407.
		String afterBaby = afterThumbsUp.replace(baby, baby_under);
		// '*IN LOVE*' shrinks to the bare word, and the space doubling below still leaves it
		// surrounded by spaces: 'I am *IN LOVE* now' becomes 'I  am  LOVE  now', where ' LOVE '
		// matches.
		String afterInLove = afterBaby.replace(IN_LOVE, LOVE);
		// Only the spaced spelling changes; a '*DONT_KNOW*' already in the input passes through
		// unchanged.
		String afterDontKnow = afterInLove.replace(DONT_KNOW, DONT_KNOW_UNDER);
		// Across this line and the next, both spaced happy phrases become '*happy_tired*', and
		// input that already has '*happy_tired*' ends up in the same form.
		String afterHappyTired = afterDontKnow.replace(happy_tired, happy_tired_under);
		String afterHappyBoredom = afterHappyTired.replace(happy_boredom, happy_tired_under);
		// This must run after the two lines above, which turn both spaced happy phrases into
		// *happy_tired*. Here that form becomes *TIRED*, which is drawn with R.drawable.boredom.
		String afterTired = afterHappyBoredom.replace(happy_tired_under, tired);
		// The spaced form must become *MEGA_SHOCK* before the next line runs, so that both
		// spellings end up as *SHOCK*, which the table registers for R.drawable.mega_shok.
		String afterMegaShock = afterTired.replace(SHOCK_1, SHOCK);
		String afterShock = afterMegaShock.replace(SHOCK, SHOCK_2);
		// Each single space becomes two. This runs after the phrase rewrites, so those still see
		// one space between words. Two space-bounded codes sharing one space then each get their
		// own: 'a :) :) b' becomes 'a  :)  :)  b', where ' :) ' matches at 2..6 and again at
		// 6..10.
		String afterSpaces = afterShock.replace(space, space_2);
		// U+FE0F is removed so that it cannot sit between the characters of a registered sequence.
		// The keycap pairs expect U+20E3 directly after the first character, and a
		// selector in between would stop the match.
		String str = afterSpaces.replace(variationSelector, empty);
		
		// The factory copies str into a new Spannable that has no spans yet.
		return spannableFactory.newSpannable(str);
	}
	/**
	 * Adds image spans to text in place for every match of every pattern in the map from
	 * SettingsManager.interfaceSmiles(), and returns whether it set at least one. Matching runs on
	 * the text exactly as given, so multi-word codes must already be in their stored spelling, as
	 * newSpannable produces. v is passed to each EmoticonSpan along with the cached animation, and
	 * plain ImageSpans load their drawable through context.
	 */
	public static boolean getSmiledText(Context context, Spannable text,View v) {
		// This becomes true once any span is set. It stays false for an empty map, for an empty
		// text, and when every match is blocked.
		boolean hasChanges = false;
		// The returned map is used as it is; an empty one, such as NONE_EMOTICONS, leaves the text
		// untouched and the result false.
		Map<Pattern, Integer> emoticons = SettingsManager.interfaceSmiles();
		
		// HashMap iteration order is unspecified, so patterns are not tried in the order they were
		// registered. Because of the span check below, a longer match replaces shorter spans
		// inside it whichever runs first, but when two matches overlap without one containing the
		// other, the one set first stays.
		for (Map.Entry<Pattern, Integer> entry : emoticons.entrySet()) {
			// Setting and removing spans does not change the characters, so the matcher can keep
			// scanning text while its spans change.
			Matcher matcher = entry.getKey().matcher(text);
			// find() walks the non-overlapping matches of this one pattern from left to right.
			while (matcher.find()) {
				// getSpans with ImageSpan.class returns only ImageSpan instances and subclasses,
				// so spans of any other type never block a match or get removed.
				boolean set = true;
				// A span reaching outside the match blocks it; spans inside it are replaced.
				for (ImageSpan span : text.getSpans(matcher.start(),
						matcher.end(), ImageSpan.class))
					if (text.getSpanStart(span) < matcher.start()
							|| text.getSpanEnd(span) > matcher.end()) {
						// The loop stops at the first blocking span. Spans inside the match that
						// were removed before that point are not restored.
						set = false;
						break;
					}
					else
						text.removeSpan(span);
				if (set) {
					hasChanges = true;
					TypedValue value = new TypedValue();
					  // The resource is resolved with resolveRefs set to true, so references are
					  // followed to the final value. For a file-based drawable, value.string holds
					  // its path, which the check below reads.
					  Application.getInstance().getResources().getValue(entry.getValue(), value, true);
					  // Writes the resolved path to the error log for every span that is set.
					  Log.e("tamsin", "tamsin Emiicons new "+value.string.toString());
					// A path ending in '.gif' selects the animated span, and any other path gets a
					// static ImageSpan.
					if (value.string.toString().endsWith(".gif")) {
					 
					// The cached drawable for this resource id is cast to AnimationDrawable, so
					// EmoticonsManager must hold one for each .gif id in the map; any other type
					// would throw ClassCastException here. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
					// inserted at either edge out of the span.
					text.setSpan(new EmoticonSpan((AnimationDrawable) EmoticonsManager.
                              getInstance().getCached( entry.getValue())
                              , v), matcher.start(), matcher.end(),
				      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					else {
					// ImageSpan loads the drawable by resource id through context. The span covers
					// exactly the match, including any spaces the pattern consumed.
					text.setSpan(new ImageSpan(context, entry.getValue()),
							matcher.start(), matcher.end(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
			}
		}
		// True if at least one span was added during this call, even if others were removed.
		return hasChanges;
	}
	/**
	 * Rewrites multi-word codes, wraps the text in a new Spannable and adds spans through the
	 * Spannable overload, then returns that Spannable. Unlike newSpannable, it does not double
	 * spaces or drop U+FE0F, it ends both thumbs-up spellings as '*GOOD*', and it rewrites neither
	 * '*happy_tired*' nor '*MEGA_SHOCK*' further. As a result, in ':) :)' the two space-bounded
	 * matches overlap and only one gets an image, and a variation selector between a keycap's two
	 * characters stops that match.
	 */
	public static Spannable getSmiledText(Context context, CharSequence text,View v) {
		String THUMBS_UP = "*THUMBS UP*";
		String THUMBS_UP_UNDER = "*THUMBS_UP*";
		// Both thumbs-up spellings end in this form in this overload.
		String GOOD = "*GOOD*";
		String baby = ":\u0417\u0430\u044f\u0446 \u0441 \u0446\u0432\u0435\u0442\u043a\u043e\u043c:";
		String baby_under = ":\u0417\u0430\u044f\u0446_\u0441_\u0446\u0432\u0435\u0442\u043a\u043e\u043c:";
		String IN_LOVE = "*IN LOVE*";
		String LOVE = "LOVE";
		String DONT_KNOW = "*DONT KNOW*";
		String DONT_KNOW_UNDER = "*DONT_KNOW*";
		String happy_tired = "*happy tired*";
		String happy_tired_under = "*happy_tired*";
		String happy_boredom = "*happy boredom*";
		String SHOCK = "*MEGA_SHOCK*";
		String SHOCK_1 = "*MEGA SHOCK*";
		
		String afterThumbsUp = text.toString().replace(THUMBS_UP, THUMBS_UP_UNDER);
		String afterBaby = afterThumbsUp.replace(baby, baby_under);
		// This runs after the spaced form has become *THUMBS_UP*, so both thumbs-up forms end as
		// *GOOD*, which is registered for the same drawable.
		String afterGood = afterBaby.replace(THUMBS_UP_UNDER, GOOD);
		// Without space doubling the bare word still matches when single spaces surround it: 'so
		// *IN LOVE* now' becomes 'so LOVE now', and ' LOVE ' matches at 2..8.
		String afterInLove = afterGood.replace(IN_LOVE, LOVE);
		String afterDontKnow = afterInLove.replace(DONT_KNOW, DONT_KNOW_UNDER);
		String afterHappyTired = afterDontKnow.replace(happy_tired, happy_tired_under);
		String afterHappyBoredom = afterHappyTired.replace(happy_boredom, happy_tired_under);
		// Only the spaced spelling is rewritten here; '*MEGA_SHOCK*' then matches its own pattern
		// for the same drawable.
		String afterMegaShock = afterHappyBoredom.replace(SHOCK_1, SHOCK);
		
		// The rewritten String is copied into a new Spannable, so the caller's CharSequence gets
		// no spans.
		Spannable sb = spannableFactory.newSpannable(afterMegaShock);
		// The boolean result is discarded; the same Spannable is returned whether or not any span
		// was added.
		getSmiledText(context, sb,v);
		
		return sb;
	}
}
