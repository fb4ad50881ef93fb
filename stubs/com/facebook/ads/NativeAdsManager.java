// Stand-in for Facebook Audience Network (an ad service, not served here): nothing is loaded.
package com.facebook.ads;

import android.content.Context;

public class NativeAdsManager {
    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
    }
}
