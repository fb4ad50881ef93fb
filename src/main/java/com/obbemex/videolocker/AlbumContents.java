/*
 * Shows the videos of one album in a VideoFragment and sends the user back to the login screen
 * after being away too long. onCreate reads the album from the launching intent, hosts the
 * fragment in R.id.contents and listens for a logout broadcast. onPause stamps the pause time in
 * MyApplication, and onResume compares the time since then with a grace period chosen from the
 * fragment's video mode.
 */
package com.obbemex.videolocker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.text.SpannableString;
import android.util.Log;
import android.view.MenuItem;

import com.obbemex.houseads2.library.store.StoreManager;
import com.norbsoft.typefacehelper.ActionBarHelper;

import fragments.SortDialog;
import fragments.VideoFragment;
import fragments.VideoFragment.VIDEO_MODE;

public class AlbumContents extends MyFragmentActivity implements SortDialog.OnSaveClick {

	private static final String TAG = "AlbumContents";
	private VideoFragment videoFragment;
	private long albumId;
	private String albumName;
	private String albumPath;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);

		Intent i = this.getIntent();

		// The launching intent must carry the extras "_id", "name" and "path"; getExtras() returns
		// null when there are none, and this line then fails.
		albumId = i.getExtras().getLong("_id");
		albumName = i.getExtras().getString("name");
		albumPath = i.getExtras().getString("path");

		ActionBar actionbar = getSupportActionBar();
		ActionBarHelper.setTitle(actionbar, new SpannableString(albumName));
		actionbar.setDisplayHomeAsUpEnabled(true);

		// Add the fragment on initial activity setup
		FragmentManager fm = getSupportFragmentManager();
		// After a configuration change the FragmentManager has already restored the fragment into
		// R.id.contents, so it is reused; adding a new one would stack a second VideoFragment in
		// the same container.
		Fragment f = fm.findFragmentById(R.id.contents);
		if (f != null) {
			// Re-use single instance of this fragment.
			videoFragment = (VideoFragment) f;
		} else {
			// Create and add a new fragment.
			videoFragment = new VideoFragment(albumName, albumPath, albumId);
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.add(R.id.contents, videoFragment).commit();
		}

		// Registered once per onCreate and unregistered in onDestroy, so each instance holds
		// exactly one registration.
		registerLogoutReceiver();
	}


	private void registerLogoutReceiver() {

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.package.ACTION_LOGOUT");
		registerReceiver(receiver, intentFilter);

	}

	
	/**
	 * A broadcast with the logout action closes this screen.
	 */
	BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};


	@Override 
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {

		// The video player's request reloads the video list when that activity returns.
		case VideoFragment.REQUEST_PLAY:

			Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contents);

			if (fragment != null && fragment instanceof VideoFragment) {
				((VideoFragment) fragment).refresh();
			}
			break;

		default:
			break;
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		default:
			break;
		}

		// Home finishes the activity but still passes the item on to the superclass.
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		unregisterReceiver(receiver);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * Grace periods in milliseconds, compared in onResume with the time since the last onPause.
	 */
	private static final long MAX_LOCK = 10800000;/*3 hr*/
	private static final long INTERSTITIAL_LOCK = 120000;/*2 min**/
	private static final long DEFAULT_LOCK = 8000;/*8 second*/
	
	@Override
	protected void onResume() {
		super.onResume();

		long delayBeforeLogout = DEFAULT_LOCK;

		if (videoFragment != null) {
			delayBeforeLogout = getTimingAndResetVideoMode(videoFragment.getVideoMode());
		}

		Log.d(TAG, "getTimingAndResetVideoMode: current: " + delayBeforeLogout);

		MyApplication app = (MyApplication) getApplication();
		// Example: resumed 10,000 ms after a pause in IDLE mode gives 10000 > 8000, so the login
		// screen opens; coming back from the player in VIEWING mode allows up to 10,800,000 ms.
		if (System.currentTimeMillis() - app.mLastPause > delayBeforeLogout) {
			LoginControl.startLoginScreen(this);
		}
	}

	
	/**
	 * Chooses the grace period and also advances the fragment's mode, so it should run once per
	 * resume. VIEWING gives three hours and either shows an interstitial (LITE) or resets to IDLE.
	 * EXIT_INTERSTITIAL gives two minutes and resets to IDLE. SHOW_INTERSTITIAL gives two minutes
	 * and keeps its mode, and any other mode gets eight seconds.
	 */
	private long getTimingAndResetVideoMode(VIDEO_MODE video_mode) {
		
		long delayBeforeLogout = DEFAULT_LOCK;
		
		Log.d(TAG, "getTimingAndResetVideoMode: Video Mode: " + video_mode.toString());
		
		if (video_mode == VIDEO_MODE.VIEWING) {

			delayBeforeLogout = MAX_LOCK;

			// show interstitial on exit video player
			if (Constants.VER == StoreManager.VERSION.LITE) {
				videoFragment.displayInterstitial();
			} else {
				videoFragment.setVideoMode(VIDEO_MODE.IDLE);
			}

		} else if (video_mode == VIDEO_MODE.EXIT_INTERSTITIAL) {
			
			delayBeforeLogout = INTERSTITIAL_LOCK;
			videoFragment.setVideoMode(VIDEO_MODE.IDLE);
			
		} else if (video_mode == VIDEO_MODE.SHOW_INTERSTITIAL) {

			delayBeforeLogout = INTERSTITIAL_LOCK;

		}

		return delayBeforeLogout;
	}	
	

	@Override
	protected void onPause() {
		super.onPause();

		((MyApplication) getApplication()).mLastPause = System.currentTimeMillis();
	}

	@Override
	public void onSave(int sortType, int sortOrder) {
		// Callback from the sort dialog; it does nothing until the fragment has been set in
		// onCreate.
		if (videoFragment != null) {
			videoFragment.saveTypeAndOrder(sortType, sortOrder);
		}
	}
}
