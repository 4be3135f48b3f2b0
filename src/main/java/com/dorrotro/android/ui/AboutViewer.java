/*
 * Shows the about screen. It fills in the version line from string resources, makes the links in
 * several text views tappable, and opens the user's mail app with a prefilled subject and body
 * when the email line is touched. onCreate sets the layout before looking up any view, since
 * findViewById searches that layout. createIntent builds the intent other screens use to open this
 * activity.
 */
package com.dorrotro.android.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.TextView;

import com.solvavik.androiddev.R;
import com.dorrotro.android.ui.helper.ManagedActivity;

public class AboutViewer extends ManagedActivity{

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below searches this layout, so it must be set first or the lookups
        // return null.
        setContentView(R.layout.about_viewer);
        String versionName = getString(R.string.application_version);
        TextView about_version = findViewById(R.id.about_version);
        // The about_version resource is a format string, and the version name fills its one
        // argument.
        about_version.setText(getString(R.string.about_version, versionName));
        TextView about_license = findViewById(R.id.about_license);
        // LinkMovementMethod makes the link spans in this text respond to taps.
        about_license.setMovementMethod(LinkMovementMethod.getInstance());
        TextView about_market = findViewById(R.id.about_market);
        about_market.setMovementMethod(LinkMovementMethod.getInstance());
        TextView about_email = findViewById(R.id.about_email);
        // Returning true consumes every touch event, so Android never performs a click and the
        // click listener below is not reached.
        about_email.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() != MotionEvent.ACTION_UP) return true; // one mail screen per tap
				try {
					// ACTION_SENDTO with a mailto URI offers only apps that handle that scheme.
					Intent intent = new Intent(Intent.ACTION_SENDTO);
				    Uri data = Uri.parse("mailto:" + "info@appsite.example");
				    intent.setData(data);
				    intent.putExtra(Intent.EXTRA_SUBJECT, "icqnavigator bug");
				    intent.putExtra(Intent.EXTRA_TEXT, "Detailed description");
				    // If no app can handle the intent, startActivity throws, and the catch below
				    // absorbs it so the screen stays open.
				    startActivity(intent);
				} catch (Exception e) {
				}
				return true;
			}
			
		});
        about_email.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.e("devlog", "AboutViewer onemail click");
			}
		});
        TextView about_emoji = findViewById(R.id.about_emoji);
        about_emoji.setMovementMethod(LinkMovementMethod.getInstance());
        TextView about_senderror = findViewById(R.id.about_senderror);
        // replace leaves the text unchanged when the path does not occur.
        String text = about_senderror.getText().toString().replace("appsite.example/bug", "appsite.example");
        about_senderror.setText(text);
        about_senderror.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * @return Generated intent.
     */
    public static Intent createIntent(Context context) {
        // This is an explicit intent for this class; the caller starts it with startActivity.
        return new Intent(context, AboutViewer.class);
    }
	
}
