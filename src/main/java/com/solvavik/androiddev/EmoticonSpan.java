/*
 * The constructor registers the span as the drawable's callback and starts it; each callback is
 * then mapped onto the view's invalidate, postDelayed or removeCallbacks.
 */
package com.solvavik.androiddev;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.style.ImageSpan;
import android.view.View;

/**
 * Image span that draws the current frame of an animated emoticon and redraws its view as the
 * animation runs.
 */
public class EmoticonSpan extends ImageSpan implements Drawable.Callback {

	private final View view;

	public EmoticonSpan(AnimationDrawable drawable, View view) {
		super(drawable);
		this.view = view;
		drawable.setCallback(this);
		drawable.start();
	}

	@Override
	public void invalidateDrawable(Drawable who) {
		view.invalidate();
	}

	@Override
	public void scheduleDrawable(Drawable who, Runnable what, long when) {
		// when is an uptimeMillis moment turned into a delay here; a moment already past runs at
		// once.
		view.postDelayed(what, when - SystemClock.uptimeMillis());
	}

	@Override
	public void unscheduleDrawable(Drawable who, Runnable what) {
		view.removeCallbacks(what);
	}

}
