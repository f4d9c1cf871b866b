/*
 * Shows the category names from a string array resource in a list and marks the saved category
 * through CategoriesAdapter. A tap moves the marker icon to the tapped row, returns that position
 * as the "pos" extra with result code 1, and closes the screen with a slide animation. Main reads
 * "pos" back in onActivityResult. The preferences button opens the Preferences screen.
 */
package com.video.whatsapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.video.whatsapp.adapters.CategoriesAdapter;
import com.video.whatsapp.preferences.Preferences;
import com.video.whatsapp.utils.HandleSharePref;

import video.whatsapp.forfree.R;

public class Categories extends Activity implements View.OnClickListener {
	public void getWidgetsReference() {
		// preferences button
		findViewById(R.id.layoutPref).setOnClickListener(this);
		
		ListView mList = (ListView) findViewById(R.id.listView1);

		String[] listCategories = getResources().getStringArray(
				R.array.listCategories);
		// Read from shared preferences before the adapter is built, so the adapter and the click
		// handler start from the same index.
		catSelected = HandleSharePref.getCategorySelected(this);
		CategoriesAdapter adapter = new CategoriesAdapter(this,
				listCategories, catSelected);
		mList.setAdapter(adapter);

		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Failures in these view lookups are only printed, so the result is still returned
				// below.
				try {
					// child views are indexed relative to the first visible row
					if (catSelected >= parent.getFirstVisiblePosition()
							&& catSelected <= parent.getLastVisiblePosition()) {
						parent.getChildAt(catSelected - parent.getFirstVisiblePosition())
								.findViewById(R.id.imageView1)
								.setVisibility(View.INVISIBLE);
					}
					parent.getChildAt(position - parent.getFirstVisiblePosition())
							.findViewById(R.id.imageView1)
							.setVisibility(View.VISIBLE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Intent data = new Intent();
				data.putExtra("pos", position);
				setResult(1, data);
				finish();
				// The animation override comes after finish so it applies to this screen's exit.
				overridePendingTransition(R.anim.pull_in_from_right,
						R.anim.pull_out_to_left);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_categories);
		getWidgetsReference();
	}

	/**
	 * Stays 0 until getWidgetsReference reads the saved category.
	 */
	int catSelected = 0;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.pull_in_from_right, R.anim.pull_out_to_left);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.layoutPref:
				startActivity(new Intent(this,Preferences.class));
				break;
	
			default:
				break;
			}
	}
}
