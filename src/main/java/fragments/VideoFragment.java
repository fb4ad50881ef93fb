/*
 * List fragment that reads an album folder's visible files and shows their names. They are sorted
 * by name or by modification time, in the order kept in default SharedPreferences. A tap sets
 * videoMode to VIEWING and starts a player for result through the activity. displayInterstitial,
 * called from outside, moves to SHOW_INTERSTITIAL and then EXIT_INTERSTITIAL when a LITE ad is
 * loaded, and to IDLE otherwise. videos and the adapter's names share one order, so a list
 * position indexes videos directly.
 */
package fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ListFragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obbemex.houseads2.library.store.StoreManager;
import com.obbemex.videolocker.Constants;
import com.obbemex.videolocker.R;
import com.obbemex.videolocker.SandwichInterstitial;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the videos of one album folder in the saved order and hands a tapped one to a video
 * player. In LITE an interstitial is shown on leaving the player.
 */
public class VideoFragment extends ListFragment {

	/**
	 * The steps of leaving the player: IDLE, then VIEWING, then optionally SHOW_INTERSTITIAL and
	 * EXIT_INTERSTITIAL, then back to IDLE.
	 */
	public enum VIDEO_MODE { IDLE, VIEWING, SHOW_INTERSTITIAL, EXIT_INTERSTITIAL }

	private static final String ARG_NAME = "name";
	private static final String ARG_PATH = "path";
	private static final String ARG_ID = "_id";
	/**
	 * The order key is built from PREFS_SORT, so type and order are saved as a pair.
	 */
	private static final String PREFS_SORT_ORDER = Constants.PREFS_SORT + "_ORDER";
	/**
	 * The request code the activity gets back when the player returns.
	 */
	public static final int REQUEST_PLAY = 998;

	private VIDEO_MODE videoMode = VIDEO_MODE.IDLE;
	/**
	 * Kept in the same order as the adapter's names; refresh and sort rebuild both together.
	 */
	private final List<File> videos = new ArrayList<File>();
	private int sortType;
	private int sortOrder;
	private SandwichInterstitial interstitial;

	public VideoFragment() {
	}

	public VideoFragment(String albumName, String albumPath, long albumId) {
		Bundle args = new Bundle();
		args.putString(ARG_NAME, albumName);
		args.putString(ARG_PATH, albumPath);
		args.putLong(ARG_ID, albumId);
		setArguments(args);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);

		// One pair of keys for all albums: the album id plays no part in the saved order.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		sortType = prefs.getInt(Constants.PREFS_SORT, SortDialog.SORT_NAME);
		sortOrder = prefs.getInt(PREFS_SORT_ORDER, SortDialog.ORDER_ASCENDING);

		// Only LITE creates the interstitial. Elsewhere it stays null, and displayInterstitial
		// goes straight to IDLE.
		if (Constants.VER == StoreManager.VERSION.LITE) {
			interstitial = new SandwichInterstitial(getActivity(), Constants.FACEBOOK_PLACEMENT_ID, Constants.MY_INTERSTITIAL_UNIT_ID, null);
			interstitial.setCallback(new SandwichInterstitial.SandwichIntestitialCallback() {
				@Override
				public void onInterstitialDismiss() {
					setVideoMode(VIDEO_MODE.EXIT_INTERSTITIAL);
				}
			});
			// Loading starts here, so an ad can be ready by the time the player returns.
			interstitial.load();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The list's views exist only from here on, so the empty text and the first read happen
		// here and not in onCreate.
		setEmptyText(getString(R.string.empty_album));
		refresh();
	}

	/**
	 * Reads the album folder again, leaving out hidden entries such as the thumbnails and config.
	 */
	public void refresh() {
		videos.clear();
		// listFiles returns null for a missing or unreadable path; the list then stays empty and
		// shows the empty text.
		File[] files = new File(getArguments().getString(ARG_PATH)).listFiles();
		if (files != null) {
			for (File file : files) {
				// isFile drops folders and isHidden drops hidden files, so only plain visible
				// files are listed.
				if (file.isFile() && !file.isHidden()) {
					videos.add(file);
				}
			}
		}
		sort();
	}

	private void sort() {
		Collections.sort(videos, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				// Names compare ignoring case, so ascending gives a.mp4, b.mp4, C.mp4. Dates
				// compare oldest first.
				int result = sortType == SortDialog.SORT_DATE
						? Long.compare(a.lastModified(), b.lastModified())
						: a.getName().compareToIgnoreCase(b.getName());
				// Descending only negates the result; Collections.sort is stable, so ties keep
				// their listing order either way.
				return sortOrder == SortDialog.ORDER_DESCENDING ? -result : result;
			}
		});
		List<String> names = new ArrayList<String>();
		for (File video : videos) {
			names.add(video.getName());
		}
		// A new adapter is made on every sort, so positions always match the current order of
		// videos.
		setListAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
	}

	/**
	 * Saves the order for every album and re-sorts the list on the screen.
	 */
	public void saveTypeAndOrder(int sortType, int sortOrder) {
		// Assigned before sort(), which reads these fields inside its comparator.
		this.sortType = sortType;
		this.sortOrder = sortOrder;
		PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
				.putInt(Constants.PREFS_SORT, sortType)
				.putInt(PREFS_SORT_ORDER, sortOrder)
				.apply();
		sort();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.video, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.sort) {
			// Passes the current values so the dialog opens with them checked.
			new SortDialog(sortType, sortOrder).show(getFragmentManager(), "sort");
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Started from the activity, so that AlbumContents gets REQUEST_PLAY back and refreshes.
	 */
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// VIEWING marks that the next return comes from the player.
		setVideoMode(VIDEO_MODE.VIEWING);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// position indexes videos directly, because the adapter lists their names in the same
		// order.
		intent.setDataAndType(Uri.fromFile(videos.get(position)), "video/*");
		getActivity().startActivityForResult(intent, REQUEST_PLAY);
	}

	/**
	 * Shows the interstitial when one is ready, and its dismissal moves on to EXIT_INTERSTITIAL;
	 * otherwise the mode goes back to IDLE.
	 */
	public void displayInterstitial() {
		if (interstitial != null && interstitial.isReady()) {
			setVideoMode(VIDEO_MODE.SHOW_INTERSTITIAL);
			interstitial.show();
		} else {
			setVideoMode(VIDEO_MODE.IDLE);
		}
	}

	public VIDEO_MODE getVideoMode() {
		return videoMode;
	}

	public void setVideoMode(VIDEO_MODE videoMode) {
		this.videoMode = videoMode;
	}

	@Override
	public void onDestroy() {
		// Present only in LITE, where onCreate made it.
		if (interstitial != null) {
			interstitial.destroy();
		}
		super.onDestroy();
	}
}
