/*
 * Hosts the app's fragments in mFragmentStack, whose top is the fragment on screen, and also wires
 * the click handlers, loads a banner and an interstitial ad, and sets up GCM. onGridItemSelected
 * stores the chosen position and YouTube id, which the play and send buttons use later. Back first
 * tries to pop a fragment through Utils.removeFragmentFromStack. If it pops none, back shows the
 * interstitial when it is loaded, and closing the ad finishes the activity. A category chosen in
 * Categories comes back through onActivityResult to changeCategory, which saves it and refreshes
 * the grid when the grid is on top.
 */
package com.video.whatsapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.video.whatsapp.fragments.FragmentGridView;
import com.video.whatsapp.gcm.GCMUtils;
import com.video.whatsapp.interfaces.OnGridItemSelected;
import com.video.whatsapp.preferences.Preferences;
import com.video.whatsapp.utils.HandleSharePref;
import com.video.whatsapp.utils.UpdateUI;
import com.video.whatsapp.utils.Utils;

import java.util.Stack;

import org.codechimp.apprater.AppRater;

import video.whatsapp.forfree.R;

public class Main extends FragmentActivity implements View.OnClickListener,
		OnGridItemSelected {

	RelativeLayout layoutOuchApps;
	ImageView imageViewOuchApps, imageViewMenu;
	private InterstitialAd interstitialAds;
	String tag = "Main";
	private AdView mAdView;
	/**
	 * The play button and changeCategory call peek, which throws EmptyStackException on an empty
	 * stack, so they rely on this stack holding at least one fragment.
	 */
	private Stack<Fragment> mFragmentStack = new Stack<Fragment>(); // Prep the
																	// stack to
																	// manage
																	// the
																	// fragments
public int posItemSelected=-1 ;
/**
 * Empty until onGridItemSelected first runs.
 */
String youtubeId="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		getWidgetsReference(savedInstanceState);
		AppRater.app_launched(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// mAdView is assigned in getWidgetsReference during onCreate, so it is set before any
		// resume.
		mAdView.resume();
	}

	/** Called when leaving the activity */
	@Override
	protected void onPause() {
		mAdView.pause();
		super.onPause();
	}

	/** Called before the activity is destroyed */
	@Override
	protected void onDestroy() {
		// Destroy the AdView.
		mAdView.destroy();
		// The saved flag makes the two alarms start only on the first destroy; every later destroy
		// skips them.
		if(!HandleSharePref.getAlarmRegistered(this)){
			Utils.startAlarm(this);
			Utils.startAlarmCheckVideos(this);
			HandleSharePref.saveAlarmRegistered(this, true);
		}
		
		
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		if (!Utils.removeFragmentFromStack(this, mFragmentStack,
				layoutOuchApps, imageViewOuchApps, imageViewMenu)) {
			// When the ad is shown, onAdClosed finishes the activity instead of
			// super.onBackPressed.
			if (interstitialAds.isLoaded()) {
				interstitialAds.show();
			} else {
				super.onBackPressed();
			}
		}
	}

	public void getWidgetsReference(Bundle savedInstanceState) {

		layoutOuchApps = (RelativeLayout) findViewById(R.id.layoutOuchApps);
		imageViewOuchApps = (ImageView) findViewById(R.id.imageViewOuchapps);
		imageViewMenu = (ImageView) findViewById(R.id.btn_menu);
		imageViewOuchApps.setOnClickListener(this);
		layoutOuchApps.setOnClickListener(this);
		imageViewMenu.setOnClickListener(this);
		findViewById(R.id.btn_close).setOnClickListener(this);
		findViewById(R.id.btn_share).setOnClickListener(this);
		findViewById(R.id.layoutRateApp).setOnClickListener(this);
		findViewById(R.id.layout_send_image).setOnClickListener(this);
		findViewById(R.id.layout_send_video).setOnClickListener(this);
		findViewById(R.id.layout_play_video).setOnClickListener(this);
        // Initialize the Interstitial
	      interstitialAds = new InterstitialAd(this);
	      // Set the AdUnit ID
	      interstitialAds.setAdUnitId(getResources().getString(R.string.interstitialAd));

	      // Load ads into Interstitial Ads
	      interstitialAds.loadAd(new AdRequest.Builder().build());

	      // Closing the interstitial ends the activity, both after back and after the close
	      // button.
	      interstitialAds.setAdListener(new AdListener() {
	          @Override
	          public void onAdClosed() {
	              super.onAdClosed();
	              finish();
	          }
	      });
		  mAdView = (AdView) findViewById(R.id.adView);
		    AdRequest adRequest = new AdRequest.Builder().build();
		   mAdView.loadAd(adRequest);
		
		
		
		
		GCMUtils.setUpGCM(this);
		// Puts the first screen (index 0) in place through UpdateUI and fills mFragmentStack,
		// which back handling and the play button read.
		UpdateUI.setUpFragment(this, 0, mFragmentStack, null);
		
		
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.layoutRateApp:
			AppRater.showRateDialog(this);
			break;
		case R.id.imageViewOuchapps:
			Utils.launchGooglePlay(this, "ouchapps", true);
			break;
		case R.id.layoutOuchApps:
			// A tap on the outer layout pops a fragment the same way back does; the returned flag
			// is ignored here.
			Utils.removeFragmentFromStack(this, mFragmentStack,
					layoutOuchApps, imageViewOuchApps, imageViewMenu);
			break;
		case R.id.btn_close:
			if (interstitialAds.isLoaded()) {
				interstitialAds.show();
			} else {
				finish();
			}
			break;
		case R.id.btn_share:
			Utils.shareTextUrl(this);
			break;
		case R.id.btn_menu:
			Intent i = new Intent(this, Categories.class);
			// Request code 1; onActivityResult checks neither this code nor the result code, only
			// that data and its extras exist.
			startActivityForResult(i, 1);
			overridePendingTransition(R.anim.pull_in_from_left,
					R.anim.pull_out_to_right);
			break;
		case R.id.layout_play_video:
			// Play does nothing while a YouTube player fragment is already on top of the stack.
			if (!(mFragmentStack.peek() instanceof YouTubePlayerSupportFragment)) {
				Utils.playVideo(this, mFragmentStack, youtubeId, posItemSelected, layoutOuchApps, imageViewOuchApps, imageViewMenu);
			}
			break;
			
		case R.id.layout_send_image:
			// The boolean is true for the send-image button and false for the send-video button.
			Utils.share(this, youtubeId, posItemSelected, true);
			break;
		case R.id.layout_send_video:
			Utils.share(this, youtubeId, posItemSelected, false);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			try {
				if(data.getExtras()!=null){
					// getInt returns 0 when "pos" is missing, so category 0 would then be
					// selected.
					changeCategory(data.getExtras().getInt("pos"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		menu.add(0, 1, 0, R.string.preferences);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case 1:
			startActivity(new Intent(this, Preferences.class));
			break;

		default:
			break;
		}

		// Returns false even when the preferences item was handled.
		return false;
	}

	@Override
	public void onGridItemSelected(int pos, String youtubeId) {
		this.youtubeId = youtubeId;
		posItemSelected = pos;
	}
	

		public void changeCategory(int pos) {
			HandleSharePref.saveCategorySelected(this, pos);
			Fragment fragmentByTag = mFragmentStack.peek();
			if(fragmentByTag instanceof FragmentGridView){
				// The selection is cleared because the grid's items change with the category.
				posItemSelected=-1;
				((FragmentGridView)fragmentByTag).updateAdapter();
			}
			
		}

}
