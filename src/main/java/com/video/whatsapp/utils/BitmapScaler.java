/*
 * Two-pass decode: bounds first, then a reduced decode, then an exact scale to the requested
 * width.
 */
package com.video.whatsapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Reads an image file scaled to a given width, keeping its aspect ratio. The file is first
 * decoded at the largest power-of-two reduction that stays at least that wide. A file that is
 * not an image fails with an exception, which ImageDownloader catches.
 */
public class BitmapScaler {

	private Bitmap scaled;

	public BitmapScaler(File file, int newWidth, Context ctx) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getPath(), opts);
		int sampleSize = 1;
		// Example: a file 1000 px wide with newWidth 200 gives 500 (at least 200, size 2), then
		// 250 (size 4), then 125, so the decode is 250 wide. Files narrower than newWidth keep
		// size 1 and are scaled up.
		while (opts.outWidth / (sampleSize * 2) >= newWidth) {
			sampleSize *= 2;
		}
		opts = new BitmapFactory.Options();
		opts.inSampleSize = sampleSize;
		Bitmap decoded = BitmapFactory.decodeFile(file.getPath(), opts);
		// max(1, …) keeps a very wide image from getting a height of zero.
		int newHeight = Math.max(1, decoded.getHeight() * newWidth / decoded.getWidth());
		scaled = Bitmap.createScaledBitmap(decoded, newWidth, newHeight, true);
	}

	public Bitmap getScaled() {
		return scaled;
	}
}
