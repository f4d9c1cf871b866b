/*
 * The base ArrayAdapter builds each row from list_item_category with the name in textView1, and
 * getView then only toggles imageView1.
 */
package com.video.whatsapp.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import video.whatsapp.forfree.R;

/**
 * Rows of category names; only the selected row shows the check image.
 */
public class CategoriesAdapter extends ArrayAdapter<String> {

	int selected;

	public CategoriesAdapter(Context context, String[] categories, int selected) {
		super(context, R.layout.list_item_category, R.id.textView1, categories);
		this.selected = selected;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		// This is set on every call because recycled rows keep their last visibility. INVISIBLE
		// keeps the image's space, so the names stay aligned.
		row.findViewById(R.id.imageView1).setVisibility(
				position == selected ? View.VISIBLE : View.INVISIBLE);
		return row;
	}
}
