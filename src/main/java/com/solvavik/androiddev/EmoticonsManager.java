/*
 * Caches one drawable per emoticon resource id. On a miss, getCached reads the resource's file
 * path and either decodes a GIF into a looping AnimationDrawable with Glide's StandardGifDecoder
 * or asks Resources for the drawable; every later caller then gets that same object.
 */
package com.solvavik.androiddev;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.dorrotro.android.data.Application;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Decodes each emoticon drawable once and keeps it. A ".gif" becomes an AnimationDrawable of
 * all its frames.
 */
public class EmoticonsManager {

	private final Map<Integer, Drawable> cache = new HashMap<Integer, Drawable>();

	public static EmoticonsManager getInstance() {
		return Application.getInstance().getManager(EmoticonsManager.class,
				EmoticonsManager::new);
	}

	public Drawable getCached(int id) {
		Drawable drawable = cache.get(id);
		if (drawable == null) {
			Resources resources = Application.getInstance().getResources();
			TypedValue value = new TypedValue();
			// resolveRefs true follows references, so value.string holds the final file path, such
			// as one ending in ".gif".
			resources.getValue(id, value, true);
			if (value.string.toString().endsWith(".gif"))
				drawable = decodeGif(resources, id);
			else
				drawable = resources.getDrawable(id, null);
			cache.put(id, drawable);
		}
		return drawable;
	}

	private static AnimationDrawable decodeGif(Resources resources, int id) {
		StandardGifDecoder decoder = new StandardGifDecoder(new BitmapProvider());
		decoder.read(readAll(resources.openRawResource(id)));
		AnimationDrawable animation = new AnimationDrawable();
		for (int frame = 0; frame < decoder.getFrameCount(); frame++) {
			// advance comes first because the decoder starts before frame 0; each bitmap is paired
			// with that frame's delay in milliseconds.
			decoder.advance();
			Bitmap bitmap = decoder.getNextFrame();
			animation.addFrame(new BitmapDrawable(resources, bitmap),
					decoder.getNextDelay());
		}
		// Loops forever and is sized to its intrinsic size, as ImageSpan takes the span's size
		// from the drawable's bounds.
		animation.setOneShot(false);
		animation.setBounds(0, 0, animation.getIntrinsicWidth(),
				animation.getIntrinsicHeight());
		return animation;
	}

	private static byte[] readAll(InputStream stream) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		try {
			try {
				for (int count; (count = stream.read(buffer)) != -1;)
					bytes.write(buffer, 0, count);
			} finally {
				// Closed in finally so the stream is released even when a read fails.
				stream.close();
			}
		} catch (IOException e) {
			// Rethrown unchecked so getCached declares no checked exception.
			throw new Resources.NotFoundException(e.getMessage());
		}
		return bytes.toByteArray();
	}

	/**
	 * Gives the decoder new bitmaps and arrays; nothing is pooled.
	 */
	private static class BitmapProvider implements GifDecoder.BitmapProvider {

		@Override
		public Bitmap obtain(int width, int height, Bitmap.Config config) {
			// Allocates on every call and release does nothing, so handed-out bitmaps are never
			// reused or recycled by the provider.
			return Bitmap.createBitmap(width, height, config);
		}

		@Override
		public void release(Bitmap bitmap) {
		}

		@Override
		public byte[] obtainByteArray(int size) {
			return new byte[size];
		}

		@Override
		public void release(byte[] bytes) {
		}

		@Override
		public int[] obtainIntArray(int size) {
			return new int[size];
		}

		@Override
		public void release(int[] array) {
		}
	}

}
