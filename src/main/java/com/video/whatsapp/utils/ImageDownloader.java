/*
 * Loads thumbnails for list positions into ImageViews off the UI thread. drawPageImageView puts an
 * AsyncDrawable into the view; it shows the placeholder and keeps a weak link to a new
 * BitmapWorkerTask, which then starts. Before that, cancelPotentialWork checks any task the view
 * already holds. In the background the task calls getCachedBitmap, which reads the image from the
 * cache directory or downloads and stores it. The result is set only if the view still holds that
 * same task, so a recycled view never shows a stale image.
 */
package com.video.whatsapp.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.SparseArray;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import video.whatsapp.forfree.R;

public class ImageDownloader {


	/**
	 * Keyed by list position. Weak references let each decoded bitmap be garbage collected while
	 * it stays in the map.
	 */
	private final SparseArray<WeakReference<Bitmap>>  mBitmapCache;
	private Context mContext;
	private String mPath;
	private ArrayList<String> urls;
	/**
	 * Both the connect and read timeouts are 40 seconds, given in milliseconds.
	 */
	private static final int timeoutConnection = 40 * 1000;
	private static int timeoutSocket = 40 * 1000;
	Bitmap mLoadingBitmap;
	BitmapFactory.Options scaledOpts;
	String param;
	
	public ImageDownloader(Context context, ArrayList<String> urls, String param, String path){
		mBitmapCache = new SparseArray<WeakReference<Bitmap>>();
		
		this.urls = urls;
		mContext = context;
		this.param = param;
		mPath = path;
		// These options apply only to downloaded images. An inSampleSize above 1 makes the decoder
		// return a smaller image than the source, to save memory.
		scaledOpts = new BitmapFactory.Options();
		scaledOpts.inPurgeable = true;
		scaledOpts.inSampleSize=3;
		// The directory must exist before any cache file can be written in it.
		File mCacheDirectory = new File(mPath);
		if (!mCacheDirectory.exists()) {
			mCacheDirectory.mkdirs();
		}

		mLoadingBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.thumbgallery);
	}

	/**
	 * Returns null when the view is null or doesn't show an AsyncDrawable, which includes once a
	 * loaded bitmap has replaced it.
	 */
	private static BitmapWorkerTask getBitmapWorkerTask(ImageView imageView) {
		if (imageView != null) {
			Drawable drawable = imageView.getDrawable();
			if (drawable instanceof AsyncDrawable) {
				AsyncDrawable asyncDrawable =(AsyncDrawable) drawable;
				return asyncDrawable.getBitmapWorkerTask();
			}
		} 
		return null;        
	}

	/**
	 * Binds the placeholder and its task to the view before starting the task, so a later call for
	 * this view can find and cancel it.
	 */
	public void drawPageImageView(ImageView holder, int position) {
		if(cancelPotentialWork(holder, position)){
			BitmapWorkerTask task = new BitmapWorkerTask(holder, position);
			final AsyncDrawable asyncDrawable = new AsyncDrawable(mContext.getResources(), mLoadingBitmap, task);
			holder.setImageDrawable(asyncDrawable);
			task.execute();
		}

	}

	/**
	 * Returns false only when the view is already loading this same position. For example, a view
	 * reused from position 2 for position 7 has its task for 2 cancelled, and true starts a new
	 * one.
	 */
	public static boolean cancelPotentialWork( ImageView holder , int position){
		boolean result = true;
		final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(holder);

		if(bitmapWorkerTask!= null){
			final int bitmapPosition = bitmapWorkerTask.position;
			if(bitmapPosition != position){
				bitmapWorkerTask.cancel(true);
			}else{
				result = false;
			}
		}

		return result;
	}

	

	/**
	 * A placeholder drawable that records which task owns the view. The weak reference keeps a
	 * finished or cancelled task from being held by the view.
	 */
	static class AsyncDrawable extends BitmapDrawable{
		private final WeakReference<BitmapWorkerTask> bitmapWorkerTaskReference;

		public AsyncDrawable(Resources res, Bitmap bitmap, BitmapWorkerTask bitmapWorkerTask) {
			super(res, bitmap);
			bitmapWorkerTaskReference = new WeakReference<BitmapWorkerTask>(bitmapWorkerTask);
		}

		public BitmapWorkerTask getBitmapWorkerTask() {
			return bitmapWorkerTaskReference.get();
		}
	}

	class BitmapWorkerTask extends AsyncTask<Integer, Void, Bitmap> {
		// Decode image in background.
		private final WeakReference<ImageView> viewHolderReference;
		private int position;
		
		public BitmapWorkerTask(ImageView holder, int position ) {
			viewHolderReference = new WeakReference<ImageView>(holder);
			this.position = position;
		}
		
		@Override
		protected Bitmap doInBackground(Integer... params) {
			// Runs on a worker thread, so the disk and network work in getCachedBitmap never
			// blocks the UI.
			Bitmap bitmap = getCachedBitmap(position);
			mBitmapCache.put(position, new WeakReference<Bitmap>(bitmap));
			return bitmap;
		}

		// Once complete, see if ImageView is still around and set bitmap.
		
		@Override
		protected void onPostExecute(Bitmap bitmap) {
				// A cancelled task never touches the view, even if it produced a bitmap.
				if(isCancelled()){
					bitmap = null;
				}
			if (viewHolderReference != null && bitmap != null){
				final ImageView holder = viewHolderReference.get();
				final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(holder);
				// Only the task the view still points to may set its image; an older task for a
				// reused view is ignored.
				if (this == bitmapWorkerTask && holder != null) {
					holder.setImageBitmap(bitmap);
				}
			}
		}
	}
	
	
	
	private Bitmap getCachedBitmap(int position) {
		String url;
		String youtubeId;
		try{
			// A position outside the list lands in the catch below and gives null.
			youtubeId = urls.get(position);

			url = String.format("http://img.youtube.com/vi/%s/0.jpg", youtubeId);
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
		
		File mCachedBitmapFile;
		// mPath is joined directly to the id, so it must end with a path separator.
		String mCachedBitmapFilePath = mPath + youtubeId + ".jpg";
		boolean getFromServer = true;

		Bitmap bitmap = null;
		mCachedBitmapFile = new File(mCachedBitmapFilePath);
		try {
			if (mCachedBitmapFile.exists()) {
				if (mCachedBitmapFile.canRead()) {
					BitmapScaler scaler = new BitmapScaler(mCachedBitmapFile,128, mContext);
					bitmap = scaler.getScaled();
					
					return bitmap;
				}
			}
			// Treats a value that doesn't start with "http" as a local file path and decodes it
			// from disk.
			if (!url.startsWith("http")) {
				mCachedBitmapFile = new File(url);
				if (mCachedBitmapFile.exists()) {
					if (mCachedBitmapFile.canRead()) {	
						BitmapScaler scaler = new BitmapScaler(mCachedBitmapFile,128, mContext);
						bitmap = scaler.getScaled();
						
						return bitmap;
					}
				}
			}

		}

		catch (OutOfMemoryError e) {
			// Deletes the cache file so that an unreadable or oversized file is downloaded again
			// next time.
			mCachedBitmapFile.delete();
			e.printStackTrace();
			bitmap = null;
		}catch (Exception e) {
			e.printStackTrace();
			mCachedBitmapFile.delete();
			bitmap = null;
		}

		if (getFromServer) {
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
			HttpUriRequest get = new HttpGet(url);

			try {

				HttpEntity entity = httpClient.execute(get).getEntity();
				InputStream is = entity.getContent();

				// The stream is decoded with scaledOpts, so the bitmap is already reduced before
				// it is cached.
				bitmap = BitmapFactory.decodeStream(is, null, scaledOpts);
				is.close();

			} catch (OutOfMemoryError e) {
				mCachedBitmapFile.delete();
				e.printStackTrace(); 
				return null;
			} catch (ClientProtocolException e) {
				mCachedBitmapFile.delete();
				e.printStackTrace();
				return null;
			} catch (IOException e) {
				mCachedBitmapFile.delete();

				
				e.printStackTrace();
				return null;
			} catch (Exception e){
				e.printStackTrace();
				mCachedBitmapFile.delete();
				return null;
			} finally {
				// Also closes the connection, and its stream, when the download fails.
				httpClient.getConnectionManager().shutdown();
			}

			// Writes the downloaded image to the cache path, so the next call for this id reads it
			// from disk.
			try (FileOutputStream fos = new FileOutputStream(mCachedBitmapFile)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				mCachedBitmapFile.delete();
			} catch (Exception e){
				e.printStackTrace();
				mCachedBitmapFile.delete();
			}

		}



		return bitmap;
	}

}
