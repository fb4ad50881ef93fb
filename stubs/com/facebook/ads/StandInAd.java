// Stand-in for Facebook Audience Network (an ad service, not served here): what its ads share. A
// load answers later on the main looper, as the SDK does, with no fill unless AdSettings.fill.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class StandInAd<L extends AdListener> implements Ad {
    L listener;
    boolean loaded;

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // fill is read when the post runs, not when loadAd is called, so a test may set it
                // after loading, as long as it does so before idling the looper.
                loaded = AdSettings.fill;
                if (listener == null) return;
                if (loaded) listener.onAdLoaded(StandInAd.this);
                else listener.onError(StandInAd.this, new AdError());
            }
        });
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
