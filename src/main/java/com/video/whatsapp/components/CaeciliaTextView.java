/*
 * TextView that draws its text in a font loaded from assets. The typeface is kept in a static
 * field, so every instance shares it.
 */
package com.video.whatsapp.components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CaeciliaTextView extends TextView {
	private static Typeface mTypeface;

	public CaeciliaTextView(Context context) {
		this(context, null);
	}

	public CaeciliaTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CaeciliaTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The asset is read only once per process; later instances reuse the cached typeface.
		if (mTypeface == null) {
			mTypeface = Typeface.createFromAsset(context.getAssets(),
					"fonts/Caecilia-LightOsF.otf");
		}
		setTypeface(mTypeface);
	}

}
