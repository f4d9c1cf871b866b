/*
 * Swaps fragments into the main activity's content frame and shows a category picker dialog that
 * passes the chosen index back to Main. setUpFragment maps a fragment id to a new fragment, and
 * only id 0, the grid view, is handled. updateMainActivity records each fragment on the caller's
 * stack as it shows it.
 */
package com.video.whatsapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.video.whatsapp.activities.Main;
import com.video.whatsapp.fragments.FragmentGridView;

import java.util.Stack;

import video.whatsapp.forfree.R;

public class UpdateUI {

	static String tag = "UpdateUI";

	/**
	 * Any id other than 0 does nothing, and valor is not read here.
	 */
	public static void setUpFragment(FragmentActivity activity, int FRAGMENT_ID,Stack<Fragment> mFragmentStack, String valor){

		switch (FRAGMENT_ID) {
		case 0:

			Fragment fragment = new FragmentGridView();
			
			updateMainActivity(activity, fragment, mFragmentStack);

			break;
		default:
			break;
		}
	}

	public static void updateMainActivity(FragmentActivity activity,
			Fragment fragment, Stack<Fragment> mFragmentStack) {
		// Insert the fragment by replacing any existing fragment
		FragmentManager fragmentManager = activity.getSupportFragmentManager();

		// push returns its argument, so the fragment is stacked and used for the replace in one
		// step.
		fragmentManager.beginTransaction()
		.replace(R.id.content_frame,
				mFragmentStack.push(fragment)).commit();
	}
	
	public static void showDialogCategories(final Context ctx){
		final Dialog dialog = new Dialog(ctx);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.activity_categories);

		ListView list = (ListView) dialog.findViewById(R.id.listView1);

		String[] array = ctx.getResources().getStringArray(R.array.listCategories);
		list.setAdapter(new ArrayAdapter<String>(ctx, android.R.layout.simple_list_item_1, array));

		// ctx must be a Main activity, or the cast throws when an item is tapped. The position
		// passed on matches the listCategories array order.
		list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				 ((Main)ctx).changeCategory(position);

				dialog.dismiss();

			}
		});          

		// now that the dialog is set up, it's time to show it    
		dialog.show();
	}
	
}
