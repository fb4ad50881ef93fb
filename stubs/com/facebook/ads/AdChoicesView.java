// Stand-in for Facebook Audience Network (an ad service, not served here): the AdChoices corner.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {
    /**
     * The nativeAd argument is ignored and nothing is drawn, unlike the SDK, whose view shows the
     * AdChoices icon for the ad.
     */
    public AdChoicesView(Context context, NativeAd nativeAd) {
        super(context);
    }
}
