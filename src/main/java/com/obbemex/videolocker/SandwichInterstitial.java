/*
 * Holds a single interstitial slot that tries a Facebook Audience Network interstitial first. If
 * Facebook reports an error, it loads an AdMob interstitial with the same activity instead. With
 * setAdmobOnly(true) set before load(), only AdMob is requested. Callers run load(), later check
 * isReady(), and call show(), which prefers a ready Facebook ad over a loaded AdMob one. The close
 * of either ad is reported through the optional SandwichIntestitialCallback.
 */
package com.obbemex.videolocker;

import android.app.Activity;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import library.FacebookInterstialAd;

public class SandwichInterstitial {
    public interface SandwichIntestitialCallback{
        void onInterstitialDismiss();
    }
    private final String mFBPlacementId;
    private final String mAdmobId;
    private InterstitialAd mAdmobInterstitial;
    private FacebookInterstialAd mFbInterstitial;
    private final Activity activity;
    private SandwichIntestitialCallback callback;
    /**
     * A comma-separated list of AdMob test device ids, split and trimmed in addTestDeviceId.
     */
    private final String mTestDevices;
    /**
     * Read only inside load(), so it must be set before load() to change which network is
     * requested.
     */
    private boolean isAdmobOnly;

    public SandwichInterstitial(Activity activity, String facebookPlacementID, String admobId, String testDevices){
        this.mFBPlacementId = facebookPlacementID;
        this.mAdmobId = admobId;
        this.mTestDevices = testDevices;
        this.activity = activity;
    }

    public void setCallback(SandwichIntestitialCallback callback){
        this.callback = callback;
    }

    public void show(){
        // When neither ad is ready this does nothing, so callers usually check isReady() first.
        if((mFbInterstitial != null) && mFbInterstitial.isReady()){
            mFbInterstitial.show();
        }else{
            if((mAdmobInterstitial != null) && mAdmobInterstitial.isLoaded()){
                mAdmobInterstitial.show();
            }
        }
    }

    public boolean isReady(){
        return ((mFbInterstitial != null) && mFbInterstitial.isReady()) || ((mAdmobInterstitial != null) && mAdmobInterstitial.isLoaded());
    }

    public void setAdmobOnly(boolean isAdmobOnly){
        this.isAdmobOnly = isAdmobOnly;
    }

    public void load(){
        // Registers a fixed Facebook test device on every load while Constants.isTEST is set.
        if (Constants.isTEST){
            AdSettings.addTestDevice("a5b5e61ee643794326749aab81d1c021");
        }
        if (isAdmobOnly){
            loadAdmobInterstitial();
        }else{
            loadFacebookInterstitialAndFailSafeToAdmob();
        }
    }

    private void loadFacebookInterstitialAndFailSafeToAdmob(){
        mFbInterstitial = new FacebookInterstialAd(activity, mFBPlacementId);

        mFbInterstitial.load();

        mFbInterstitial.setListener(
                new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // The callback is optional. Without setCallback, a dismissal is silently
                        // ignored.
                        if(callback != null){
                            callback.onInterstitialDismiss();
                        }
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // The failed Facebook ad is destroyed and AdMob is requested instead. From
                        // then on show() depends on the AdMob ad reaching the loaded state.
                        mFbInterstitial.destroy();
                        loadAdmobInterstitial();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }
                }
        );


    }

    private void loadAdmobInterstitial(){
        mAdmobInterstitial = new InterstitialAd(activity);
        mAdmobInterstitial.setAdUnitId(mAdmobId);

        AdRequest.Builder adRequest = new AdRequest.Builder();
        // Test ids go on the builder before build(), because the built AdRequest is what carries
        // them.
        addTestDeviceId(adRequest, mTestDevices);
        mAdmobInterstitial.loadAd(adRequest.build());

        mAdmobInterstitial.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // An AdMob failure starts no retry and fires no callback, so isReady() stays false
                // unless the Facebook ad is ready.
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Gives the same dismiss signal as the Facebook path, so callers need not know
                // which network was shown.
                if(callback != null){
                    callback.onInterstitialDismiss();
                }
            }
        });

    }

    private static void addTestDeviceId(AdRequest.Builder adRequest, String deviceIdStr) {
        if (!TextUtils.isEmpty(deviceIdStr)) {
            // Example: "a , b," splits into ["a ", " b"] (String.split drops trailing empty
            // strings), which trims to "a" and "b". A null or empty string adds no ids.
            String[] devicesID = deviceIdStr.split(",");

            for (int i = 0; i < devicesID.length; i++)
            {
                adRequest.addTestDevice(devicesID[i].trim());
            }
        }
    }

    public void destroy(){
        // Only the Facebook ad object is released here.
        if (mFbInterstitial != null){
            mFbInterstitial.destroy();
        }
    }
}
