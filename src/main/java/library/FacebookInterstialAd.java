/*
 * Thin wrapper that passes load, listener, readiness, show and destroy straight to one SDK
 * InterstitialAd built for an activity and a placement id.
 */
package library;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Wraps the Facebook interstitial. The SDK answers a load later on the main looper, so a listener
 * set right after load() still hears that load's result.
 */
public class FacebookInterstialAd {
	private final InterstitialAd interstitialAd;

	public FacebookInterstialAd(Activity activity, String placementId) {
		// The ad is bound to the activity given here.
		interstitialAd = new InterstitialAd(activity, placementId);
	}

	public void load() {
		interstitialAd.loadAd();
	}

	public void setListener(InterstitialAdListener listener) {
		interstitialAd.setAdListener(listener);
	}

	public boolean isReady() {
		// True only once a load has finished with an ad.
		return interstitialAd.isAdLoaded();
	}

	public void show() {
		interstitialAd.show();
	}

	public void destroy() {
		interstitialAd.destroy();
	}
}
