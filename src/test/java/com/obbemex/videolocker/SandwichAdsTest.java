/*
 * Runs the ad classes under Robolectric against stubbed Facebook and AdMob SDKs, where the static
 * flags AdSettings.fill and AdRequest.fill alone decide whether each network fills. Each test sets
 * those flags and builds an ad through a helper that loads it and idles the main looper, so the
 * stubs' posted answers run. It then checks readiness, the dismissal count or the inflated views.
 * The flags are static and shared by every test, so noFill resets them after each one; without it,
 * one test's fill would carry into the next.
 */
package com.obbemex.videolocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SandwichAdsTest {

	private Activity activity;
	/**
	 * Counts onInterstitialDismiss calls. JUnit makes a new instance for each test, so this starts
	 * at 0 and showAndDismiss can expect exactly 1.
	 */
	private int dismissed;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void noFill() {
		AdSettings.fill = false;
		AdSettings.title = AdSettings.body = AdSettings.subtitle = AdSettings.socialContext = AdSettings.callToAction = null;
		AdSettings.rating = null;
		AdRequest.fill = false;
	}

	private SandwichInterstitial interstitial(boolean admobOnly) {
		SandwichInterstitial ad = new SandwichInterstitial(activity, "fb", "admob", "a, b");
		ad.setCallback(new SandwichInterstitial.SandwichIntestitialCallback() {
			@Override
			public void onInterstitialDismiss() {
				dismissed++;
			}
		});
		ad.setAdmobOnly(admobOnly);
		ad.load();
		// The stubs answer a load by posting to the main looper, so without this idle, isReady
		// would still be false.
		ShadowLooper.idleMainLooper();
		return ad;
	}

	private void showAndDismiss(SandwichInterstitial ad) {
		assertTrue(ad.isReady());
		ad.show();
		// Both stubbed interstitials post their dismissal, so the looper must run again before
		// dismissed is counted.
		ShadowLooper.idleMainLooper();
		assertEquals(1, dismissed);
		assertFalse(ad.isReady());
	}

	@Test
	public void interstitialShowsFacebookFirst() {
		AdSettings.fill = true;
		showAndDismiss(interstitial(false));
	}

	@Test
	public void interstitialFallsBackToAdmobOnAFacebookError() {
		// Facebook stays unfilled here, so its load fails and the ad can only become ready through
		// AdMob.
		AdRequest.fill = true;
		showAndDismiss(interstitial(false));
	}

	@Test
	public void interstitialAdmobOnlyNeverAsksFacebook() {
		AdSettings.fill = true;
		// With only Facebook filled, an admob-only ad stays unready, which shows Facebook was
		// never asked.
		assertFalse(interstitial(true).isReady());
		AdRequest.fill = true;
		showAndDismiss(interstitial(true));
	}

	@Test
	public void nativeInterstitialFallsBackToAdmob() {
		SandwichNativeInterstitial ad = new SandwichNativeInterstitial(activity, "fb", "admob", null);
		ad.load();
		ShadowLooper.idleMainLooper();
		// Neither network fills on this first load.
		assertFalse(ad.isReady());

		AdRequest.fill = true;
		// Reloads the same object after the failed load, now with AdMob filling.
		ad.load();
		ShadowLooper.idleMainLooper();
		assertTrue(ad.isReady());
		ad.show();
		// show consumes the ad at once, with no looper idle needed.
		assertFalse(ad.isReady());
	}

	private SandwichNativeAdsView nativeView() {
		SandwichNativeAdsView view = new SandwichNativeAdsView(activity, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.facebookPlacementId, "fb")
				.addAttribute(R.attr.admobUnitId, "admob")
				.addAttribute(R.attr.testDevices, "a,b")
				.build());
		view.load();
		ShadowLooper.idleMainLooper();
		return view;
	}

	@Test
	public void nativeViewShowsAFilledFacebookAd() {
		AdSettings.fill = true;
		AdSettings.title = "Title";
		AdSettings.body = "Body";
		AdSettings.callToAction = "Install";
		// A rating of 4.5 on a scale of 5, expected below as 5 stars showing 4.5.
		AdSettings.rating = new NativeAd.Rating(4.5, 5);
		SandwichNativeAdsView view = nativeView();

		assertEquals(View.VISIBLE, view.getVisibility());
		assertEquals("Title", ((TextView) view.findViewById(R.id.nativeAdTitle)).getText().toString());
		assertEquals("Body", ((TextView) view.findViewById(R.id.nativeAdBody)).getText().toString());
		assertEquals("Install", ((Button) view.findViewById(R.id.nativeAdCallToAction)).getText().toString());
		RatingBar rating = view.findViewById(R.id.nativeAdStarRating);
		assertEquals(View.VISIBLE, rating.getVisibility());
		assertEquals(5, rating.getNumStars());
		assertEquals(4.5f, rating.getRating(), 0.01f);
		assertTrue(view.findViewById(R.id.nativeAdIcon) != null);
	}

	@Test
	public void nativeAdBodyFallsBackToSubtitleThenSocialContext() {
		AdSettings.fill = true;
		// A stub NativeAd loaded directly lets inflateAd be checked on a bare inflated unit,
		// without the view's load and fallback steps.
		NativeAd ad = new NativeAd(activity, "fb");
		ad.loadAd();
		ShadowLooper.idleMainLooper();
		View unit = LayoutInflater.from(activity).inflate(R.layout.fb_native_ad_unit, null);
		TextView body = unit.findViewById(R.id.nativeAdBody);

		// The body is null, so the subtitle should be shown; the rating is null, so the star bar
		// should be GONE.
		AdSettings.subtitle = "Subtitle";
		AdSettings.socialContext = "Friends";
		SandwichNativeAdsView.inflateAd(ad, unit);
		assertEquals("Subtitle", body.getText().toString());
		assertEquals(View.GONE, unit.findViewById(R.id.nativeAdStarRating).getVisibility());

		// The stub reads AdSettings on each call, so clearing subtitle after the load changes what
		// the ad returns, and the same unit is reused to check the second fallback.
		AdSettings.subtitle = null;
		SandwichNativeAdsView.inflateAd(ad, unit);
		assertEquals("Friends", body.getText().toString());
	}

	@Test
	public void nativeViewFallsBackToAnAdmobBannerAndHidesWhenThatFails() {
		// Only AdMob fills, so the view should hold a single child, the banner.
		AdRequest.fill = true;
		SandwichNativeAdsView view = nativeView();
		assertEquals(1, view.getChildCount());
		assertTrue(view.getChildAt(0) instanceof AdView);
		assertEquals(View.VISIBLE, view.getVisibility());

		// A fresh view that neither network fills should hide itself.
		AdRequest.fill = false;
		assertEquals(View.GONE, nativeView().getVisibility());
	}
}
