/*
 * Follows the same Facebook-first interstitial pattern without a dismiss callback or an AdMob-only
 * mode. load() requests a Facebook interstitial; its error listener destroys it and builds and
 * loads an AdMob interstitial inline. show() and isReady() prefer a ready Facebook ad, then a
 * loaded AdMob one. load() also builds a NativeAdsManager for up to 5 ads on the same Facebook
 * placement id. destroy() releases only the Facebook interstitial.
 */
package com.obbemex.videolocker;

import android.app.Activity;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import library.FacebookInterstialAd;

public class SandwichNativeInterstitial {
    private final String mFBPlacementId;
    private final String mAdmobId;
    private InterstitialAd mAdmobInterstitial;
    private FacebookInterstialAd mFbInterstitial;
    /**
     * Requests up to 5 native ads per load for the Facebook placement id.
     */
    private NativeAdsManager nativeAd;
    private final Activity activity;
    private final String mTestDevices;

    public SandwichNativeInterstitial(Activity activity, String facebookPlacementID, String admobId, String testDevices){
        this.mFBPlacementId = facebookPlacementID;
        this.mAdmobId = admobId;
        this.mTestDevices = testDevices;
        this.activity = activity;
    }

    public void show(){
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

    public void load(){
        if (Constants.isTEST){
            // Two fixed Facebook test devices are registered on every load while Constants.isTEST
            // is set.
            AdSettings.addTestDevice("a5b5e61ee643794326749aab81d1c021");
            AdSettings.addTestDevice("8c374c41c89cf795bae7c00f00472a82");
        }
        nativeAd = new NativeAdsManager(activity, mFBPlacementId, 5);
        mFbInterstitial = new FacebookInterstialAd(activity, mFBPlacementId);

        mFbInterstitial.load();

        mFbInterstitial.setListener(
                new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // The failed Facebook ad is released before the AdMob request starts.
                        // show() then relies on the AdMob ad loading.
                        mFbInterstitial.destroy();

                        // Fall back to an AdMob interstitial
                        mAdmobInterstitial = new InterstitialAd(activity);
                        mAdmobInterstitial.setAdUnitId(mAdmobId);

                        AdRequest.Builder adRequest = new AdRequest.Builder();
                        addTestDeviceId(adRequest, mTestDevices);
                        mAdmobInterstitial.loadAd(adRequest.build());

                        // The empty AdListener leaves every AdMob event to the library's default
                        // handling, so AdMob failures and closes report nothing.
                        mAdmobInterstitial.setAdListener(new AdListener() {

                        });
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

    private static void addTestDeviceId(AdRequest.Builder adRequest, String deviceIdStr) {
        if (!TextUtils.isEmpty(deviceIdStr)) {
            // Example: "a , b" trims to "a" and "b". A null or empty list adds no test ids.
            String[] devicesID = deviceIdStr.split(",");

            for (int i = 0; i < devicesID.length; i++)
            {
                adRequest.addTestDevice(devicesID[i].trim());
            }
        }
    }

    public void destroy(){
        if (mFbInterstitial != null){
            // The AdMob interstitial and the NativeAdsManager are not released here.
            mFbInterstitial.destroy();
        }
    }
}
