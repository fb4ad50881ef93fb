/*
 * Robolectric tests that open AlbumContents on a temporary folder of three empty videos with
 * staggered modification times, a thumbnails folder and a config file. They check the listed
 * names, sorting and its persistence, and playing a video and re-reading the folder on return.
 * They also cover the interstitial flow in LITE and PRO, and locking after a long pause. The
 * helpers fake elapsed time by moving MyApplication.mLastPause back between pause and resume
 * instead of waiting. app, open and pauseFor are shared with the other test classes. Each test
 * sets the version or ad fill it needs, and resetAds restores LITE with no fill afterwards.
 */
package com.obbemex.videolocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListAdapter;
import android.widget.RadioGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.ads.AdSettings;
import com.obbemex.houseads2.library.store.StoreManager;

import fragments.VideoFragment;
import fragments.VideoFragment.VIDEO_MODE;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AlbumContentsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private File album;

	@Before
	public void makeAlbum() throws Exception {
		album = folder.newFolder("album");
		long time = 1_000_000_000_000L;
		// Each file gets a time one minute earlier than the last: b.mp4 is newest, a.mp4 a minute
		// older, C.mp4 oldest.
		for (String name : new String[] {"b.mp4", "a.mp4", "C.mp4"}) {
			File video = new File(album, name);
			video.createNewFile();
			video.setLastModified(time -= 60_000);
		}
		// A folder and a file that the listing must leave out.
		new File(album, Constants.THUMBS_PATH).mkdir();
		new File(album, Constants.CONFIG_NAME).createNewFile();
	}

	@After
	public void resetAds() {
		Constants.VER = StoreManager.VERSION.LITE;
		AdSettings.fill = false;
	}

	static MyApplication app() {
		return (MyApplication) RuntimeEnvironment.getApplication();
	}

	/** Opens the album as the screen before it would, just after its own pause. */
	static ActivityController<AlbumContents> open(String path) {
		// Stamping the pause as just now makes the first resume a zero-length pause, so opening
		// does not start the login screen.
		app().mLastPause = System.currentTimeMillis();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumContents.class)
				.putExtra("_id", 7L).putExtra("name", "Holiday").putExtra("path", path);
		return Robolectric.buildActivity(AlbumContents.class, intent).setup();
	}

	private ActivityController<AlbumContents> open() {
		return open(album.getPath());
	}

	private static VideoFragment fragment(AlbumContents activity) {
		return (VideoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contents);
	}

	private static List<String> names(AlbumContents activity) {
		ListAdapter adapter = fragment(activity).getListAdapter();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			names.add((String) adapter.getItem(i));
		}
		return names;
	}

	/** Pauses the screen, as if for the given time, and resumes it. */
	static void pauseFor(ActivityController<?> controller, long millis) {
		controller.pause();
		// Moving the stamp back after pause, which records the time, makes resume see millis more
		// elapsed without waiting.
		app().mLastPause -= millis;
		controller.resume();
	}

	@Test
	public void opensTheAlbumWithItsTitleAndVideosAndUpCloses() {
		AlbumContents activity = open().get();

		assertEquals("Holiday", activity.getSupportActionBar().getTitle().toString());
		// Name order ignores case, so C.mp4 comes after b.mp4; the thumbnails folder and config
		// file are absent.
		assertEquals(Arrays.asList("a.mp4", "b.mp4", "C.mp4"), names(activity));
		// Opening started nothing, so no login screen was shown.
		assertNull(shadowOf(activity).getNextStartedActivity());

		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void sortIsSavedAndUsedOnTheNextOpening() {
		AlbumContents activity = open().get();
		shadowOf(activity).clickMenuItem(R.id.sort);
		// Lets the posted dialog show before it is fetched.
		ShadowLooper.idleMainLooper();
		MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
		((RadioGroup) dialog.getCustomView().findViewById(R.id.sort_type)).check(R.id.sort_date);
		((RadioGroup) dialog.getCustomView().findViewById(R.id.sort_order)).check(R.id.order_descending);
		dialog.getActionButton(DialogAction.POSITIVE).performClick();

		// Date descending, from the times set in makeAlbum: b newest, then a, then C.
		List<String> newestFirst = Arrays.asList("b.mp4", "a.mp4", "C.mp4");
		assertEquals(newestFirst, names(activity));
		// A second opening reads the saved preferences and lists in the same order.
		assertEquals(newestFirst, names(open().get()));
	}

	@Test
	public void tappingAVideoPlaysItAndItsReturnRereadsTheAlbum() throws Exception {
		AlbumContents activity = open().get();
		// Position 1 is b.mp4 in the default name order.
		fragment(activity).getListView().performItemClick(null, 1, 1);

		IntentForResult play = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(998, play.requestCode);
		assertEquals(Intent.ACTION_VIEW, play.intent.getAction());
		assertEquals(Uri.fromFile(new File(album, "b.mp4")), play.intent.getData());
		assertEquals("video/*", play.intent.getType());
		assertEquals(VIDEO_MODE.VIEWING, fragment(activity).getVideoMode());

		// A file added while the player runs appears after the result, which shows the folder was
		// read again.
		new File(album, "d.mp4").createNewFile();
		shadowOf(activity).receiveResult(play.intent, Activity.RESULT_OK, null);
		assertEquals(Arrays.asList("a.mp4", "b.mp4", "C.mp4", "d.mp4"), names(activity));
	}

	@Test
	public void leavingThePlayerInProAllowsALongPauseAndGoesIdle() {
		Constants.VER = StoreManager.VERSION.PRO;
		ActivityController<AlbumContents> controller = open();
		fragment(controller.get()).getListView().performItemClick(null, 0, 0);
		shadowOf(controller.get()).getNextStartedActivity();

		// A minute away is longer than the ten seconds that lock in the last test, yet PRO neither
		// locks nor stays in VIEWING.
		pauseFor(controller, 60_000);
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
		assertEquals(VIDEO_MODE.IDLE, fragment(controller.get()).getVideoMode());
	}

	@Test
	public void leavingThePlayerInLiteWithNoAdGoesIdle() {
		ActivityController<AlbumContents> controller = open();
		fragment(controller.get()).getListView().performItemClick(null, 0, 0);

		// With no fill no ad loads, so the return goes straight to IDLE.
		pauseFor(controller, 1_000);
		assertEquals(VIDEO_MODE.IDLE, fragment(controller.get()).getVideoMode());
	}

	@Test
	public void leavingThePlayerInLiteShowsTheInterstitialThenAllowsTwoMinutes() {
		AdSettings.fill = true;
		ActivityController<AlbumContents> controller = open();
		// Delivers the ad load so the interstitial is ready when the player returns.
		ShadowLooper.idleMainLooper();
		VideoFragment fragment = fragment(controller.get());
		fragment.getListView().performItemClick(null, 0, 0);
		shadowOf(controller.get()).getNextStartedActivity();

		// A pause and resume with no time faked, so only the interstitial step is tested here.
		controller.pause();
		controller.resume();
		assertEquals(VIDEO_MODE.SHOW_INTERSTITIAL, fragment.getVideoMode());
		// Idling runs the queued dismissal, whose callback sets EXIT_INTERSTITIAL.
		ShadowLooper.idleMainLooper();
		assertEquals(VIDEO_MODE.EXIT_INTERSTITIAL, fragment.getVideoMode());

		// After the interstitial a minute does not lock, and the mode returns to IDLE.
		pauseFor(controller, 60_000);
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
		assertEquals(VIDEO_MODE.IDLE, fragment.getVideoMode());
	}

	@Test
	public void aPauseLongerThanAllowedOpensTheLoginScreen() {
		ActivityController<AlbumContents> controller = open();

		// One second is within the allowed pause; ten seconds below is not.
		pauseFor(controller, 1_000);
		assertNull(shadowOf(controller.get()).getNextStartedActivity());

		pauseFor(controller, 10_000);
		assertEquals(LoginScreen.class.getName(),
				shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
	}
}
