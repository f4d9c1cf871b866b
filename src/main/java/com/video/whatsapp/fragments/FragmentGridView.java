/*
 * Grid of thumbnails for the category whose position is saved in HandleSharePref. onCreateView
 * wires the click listener and fills the grid. updateAdapter rebuilds the id list from stored
 * content and installs a new VideosAdapter whose ImageDownloader gets that list. Grid positions
 * index straight into youtubeIds, which the listener and the adapter both read through the field.
 */
package com.video.whatsapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.video.whatsapp.interfaces.OnGridItemSelected;
import com.video.whatsapp.utils.HandleSharePref;
import com.video.whatsapp.utils.ImageDownloader;
import com.video.whatsapp.utils.Logs;
import com.video.whatsapp.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;

import video.whatsapp.forfree.R;

/**
 * Shows the thumbnails of the saved category's videos. A tap passes the position and the YouTube
 * id to the activity, which must implement {@link OnGridItemSelected}.
 */
public class FragmentGridView extends Fragment {

	String tag = "FragmentGridView";
	GridView mGrid;
	OnGridItemSelected listener;
	/**
	 * Only ever replaced, by updateAdapter, and never edited in place. Readers see the current
	 * list because they go through the field.
	 */
	ArrayList<String> youtubeIds = new ArrayList<String>();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException when the host activity does not implement OnGridItemSelected.
		listener = (OnGridItemSelected) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_grid_videos, container, false);
		mGrid = (GridView) view.findViewById(R.id.gridView1);
		mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				listener.onGridItemSelected(position, youtubeIds.get(position));
			}
		});
		// Runs after mGrid is set, which updateAdapter needs.
		updateAdapter();
		return view;
	}

	/** Reloads the grid with the videos of the saved category. */
	public void updateAdapter() {
		youtubeIds = getYoutubeIds(getActivity());
		mGrid.setAdapter(new VideosAdapter(new ImageDownloader(getActivity(), youtubeIds, "",
				Utils.getThumbnailsPath(getActivity()))));
	}

	/**
	 * The "valor" of each attribute of the menu at the saved position. Without stored content, or
	 * with a position beyond the menus, the list is empty.
	 */
	ArrayList<String> getYoutubeIds(Context ctx) {
		ArrayList<String> ids = new ArrayList<String>();
		try {
			String menuId = HandleSharePref.getMenuIdsArray(ctx).getString(
					HandleSharePref.getCategorySelected(ctx));
			JSONArray attrIds = HandleSharePref.getMenuAttrIDsArray(ctx, menuId);
			for (int i = 0; i < attrIds.length(); i++) {
				ids.add(HandleSharePref.getAttrData(ctx, attrIds.getString(i)).getString("valor"));
			}
		} catch (Exception e) {
			Logs.d(tag, e);
		}
		return ids;
	}

	class VideosAdapter extends BaseAdapter {
		ImageDownloader imageDownloader;

		VideosAdapter(ImageDownloader imageDownloader) {
			this.imageDownloader = imageDownloader;
		}

		@Override
		public int getCount() {
			return youtubeIds.size();
		}

		@Override
		public Object getItem(int position) {
			return youtubeIds.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// A row is inflated only when the grid has none to recycle. The downloader is
				// handed the image view and position on every call either way.
				convertView = getActivity().getLayoutInflater().inflate(R.layout.grid_item, parent, false);
			}
			imageDownloader.drawPageImageView((ImageView) convertView.findViewById(R.id.imageView1), position);
			return convertView;
		}
	}
}
