/*
 * A vertical LinearLayout that shows one ad. By default it loads a Facebook native ad and renders
 * it into the fb_native_ad_unit layout. If that ad errors, it clears itself and loads an AdMob
 * AdView in its place. With setAdmobOnly(true), only an AdMob banner is loaded. Ad ids come from
 * XML attributes read in initialize(). load() starts the request, and visibility follows the
 * result: the AdMob path shows the view on success and hides it on failure, and the Facebook path
 * shows it once the ad is inflated. resume, pause and destroy pass host lifecycle events to
 * whichever ad objects exist.
 */
package com.obbemex.videolocker;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class SandwichNativeAdsView extends LinearLayout {

    /**
     * All three ids are filled only from XML attributes. A view created in code keeps them null.
     */
    private String mFacebookPlacementID;
    private String mAdmobId;
    private String mTestDevices;
    /**
     * Set back to null after an error, so a late onAdLoaded for the discarded ad fails the
     * identity check and is ignored.
     */
    private NativeAd nativeAd;
    private AdView admobAdView;
    /**
     * Created at most once, the first time a native ad loads.
     */
    private AdChoicesView adChoicesView;
    private RelativeLayout adView;
    private boolean isAdmobOnly;

    public SandwichNativeAdsView(Context context) {
        super(context);
        // With null attributes, initialize only sets the orientation.
        initialize(context, null);
    }

    public SandwichNativeAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SandwichNativeAdsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SandwichNativeAdsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    public void resume(){
        // Only the AdMob view has pause and resume calls; the native ad is not touched here.
        if (admobAdView != null){
            admobAdView.resume();
        }
    }

    public void pause(){
        if (admobAdView != null){
            admobAdView.pause();
        }
    }

    public void destroy(){
        // Each object is released only if its load path actually ran.
        if (nativeAd != null){
            nativeAd.destroy();
        }
        if (admobAdView != null){
            admobAdView.destroy();
        }
    }

    /**
     * The placement id, AdMob id and test device list come from the SandwichAdsView attributes.
     * Without XML attributes, all three stay null and no background is set.
     */
    public void initialize(Context context, AttributeSet attrs){
        setOrientation(LinearLayout.VERTICAL);

        if(attrs != null){
            // Reads the SandwichAdsView styleable. An attribute absent from the XML comes back as
            // null.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SandwichAdsView);
            this.mFacebookPlacementID = typedArray.getString(R.styleable.SandwichAdsView_facebookPlacementId);
            this.mAdmobId = typedArray.getString(R.styleable.SandwichAdsView_admobUnitId);
            this.mTestDevices = typedArray.getString(R.styleable.SandwichAdsView_testDevices);
            // The TypedArray is recycled only after all three strings are read; it must not be
            // used after this.
            typedArray.recycle();
            // The grey background is set only for views inflated with attributes.
            setBackgroundColor(Color.parseColor("#ECECEC"));
        }
    }

    public void setAdmobOnly(boolean isAdmobOnly){
        this.isAdmobOnly = isAdmobOnly;
    }

    public void load(){
        if (Constants.isTEST){
            AdSettings.addTestDevice("8c374c41c89cf795bae7c00f00472a82");
        }
        // isAdmobOnly is checked when load() runs, so changing it afterwards does not switch
        // networks.
        if (isAdmobOnly){
            loadAdmobView();
        }else{
            loadFacebookNativeAds();
        }
    }

    private void loadAdmobView(){
        admobAdView = new AdView(getContext());
        // This method also runs as the Facebook fallback, where isAdmobOnly is false. So
        // AdMob-only mode gets BANNER, and a fallback after a Facebook error gets LARGE_BANNER.
        admobAdView.setAdSize(isAdmobOnly ? AdSize.BANNER : AdSize.LARGE_BANNER);
        admobAdView.setAdUnitId(mAdmobId);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // The emulator is always a test device here. The listed ids are not trimmed, so "a, b"
        // passes " b" with its leading space.
        adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
        if (!TextUtils.isEmpty(mTestDevices)) {
            String[] devicesID = mTestDevices.split(",");
            for (int i = 0; i < devicesID.length; i++)
            {
                adRequestBuilder.addTestDevice(devicesID[i]);
            }
        }
        // The AdView is attached before loading, so it is already in the layout when an ad
        // arrives.
        addView(admobAdView);
        admobAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // GONE hides the whole container, including any other children it holds.
                setVisibility(GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                setVisibility(VISIBLE);
            }
        });

        // The listener is attached above before loadAd, so early load results still reach it.
        admobAdView.loadAd(adRequestBuilder.build());
    }

    private void loadFacebookNativeAds(){
        nativeAd = new NativeAd(getContext(), mFacebookPlacementID);

        nativeAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Cleanup order: clear the layout, detach the listener so no more callbacks
                // arrive, destroy the ad, then null the field before the AdMob fallback starts.
                removeAllViews();

                nativeAd.setAdListener(null);
                nativeAd.destroy();
                nativeAd = null;

                loadAdmobView();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only the ad object currently held in nativeAd may fill the layout.
                if (nativeAd == null || nativeAd != ad) {
                    // Ignore an ad that is not the current one
                    return;
                }
                // Unregister last ad
                nativeAd.unregisterView();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                // Inflate the Ad view.
                adView = (RelativeLayout) inflater.inflate(R.layout.fb_native_ad_unit, SandwichNativeAdsView.this, false);
                inflateAd(nativeAd, adView);
                // Add the AdChoices icon
                if (adChoicesView == null) {
                    adChoicesView = new AdChoicesView(getContext(), nativeAd);
                    RelativeLayout.LayoutParams adChoicesLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    adChoicesLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    adChoicesLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, RelativeLayout.TRUE);
                    adChoicesView.setLayoutParams(adChoicesLayoutParams);
                    // Inserted as the first child of the ad unit, pinned to its right edge.
                    adView.addView(adChoicesView, 0);
                }
                // Add the Native Ad View to the ad container
                addView(adView);

                // The Facebook path only turns the view visible; it never hides it on error,
                // because the AdMob fallback decides visibility after that.
                setVisibility(VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }
        });

        // The listener is attached above before loadAd, so the load result always reaches it.
        nativeAd.loadAd();
    }

    /**
     * The adView must contain all five child ids used below, or the setters throw a
     * NullPointerException. Being static, it can fill any view built from the same ids.
     */
    static public void inflateAd(NativeAd nativeAd, View adView){
        // Create native UI using the ad metadata.
        ImageView nativeAdIcon = adView.findViewById(R.id.nativeAdIcon);
        TextView nativeAdTitle = adView.findViewById(R.id.nativeAdTitle);
        TextView nativeAdBody = adView.findViewById(R.id.nativeAdBody);
        Button nativeAdCallToAction = adView.findViewById(R.id.nativeAdCallToAction);
        RatingBar nativeAdStarRating = adView.findViewById(R.id.nativeAdStarRating);


        // Setting the Text.
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(View.VISIBLE);
        nativeAdTitle.setText(nativeAd.getAdTitle());
        // The body falls back in order: body, then subtitle, then social context, else an empty
        // string. Example: an empty body and a subtitle "Free" show "Free".
        String adBody = "";
        if (!TextUtils.isEmpty(nativeAd.getAdBody())) {
            adBody = nativeAd.getAdBody();
        }else if (!TextUtils.isEmpty(nativeAd.getAdSubtitle())){
            adBody = nativeAd.getAdSubtitle();
        }else if(!TextUtils.isEmpty(nativeAd.getAdSocialContext())){
            adBody = nativeAd.getAdSocialContext();
        }
        nativeAdBody.setText(adBody);

        // Downloading and setting the ad icon.
        NativeAd.Image adIcon = nativeAd.getAdIcon();
        // The icon is downloaded into the ImageView by the library, not by this class.
        NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

        // Setting the rating.
        NativeAd.Rating rating = nativeAd.getAdStarRating();
        if (rating != null) {
            nativeAdStarRating.setVisibility(VISIBLE);
            // Example: scale 5.0 and value 4.3 show 5 stars with a rating of 4.3. A null rating
            // hides the bar.
            nativeAdStarRating.setNumStars((int) rating.getScale());
            nativeAdStarRating.setRating((float) rating.getValue());
        } else {
            nativeAdStarRating.setVisibility(GONE);
        }

        // Wire up the View with the native ad, the whole ad view will be clickable.
        nativeAd.registerViewForInteraction(adView);
    }

}
