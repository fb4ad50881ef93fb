// Stand-in for Facebook Audience Network (an ad service, not served here): a filled ad carries the
// texts and rating set in AdSettings.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class NativeAd extends StandInAd<AdListener> {
    public static class Image {
    }

    public static class Rating {
        private final double value;
        private final double scale;

        public Rating(double value, double scale) {
            this.value = value;
            this.scale = scale;
        }

        public double getValue() {
            return value;
        }

        public double getScale() {
            return scale;
        }
    }

    public NativeAd(Context context, String placementId) {
    }

    /**
     * These getters read AdSettings at each call, not at load, so a test changing a text after
     * loading changes what a loaded ad returns; the SDK's come from the served ad.
     */
    public String getAdTitle() {
        return loaded ? AdSettings.title : null;
    }

    public String getAdBody() {
        return loaded ? AdSettings.body : null;
    }

    public String getAdSubtitle() {
        return loaded ? AdSettings.subtitle : null;
    }

    public String getAdSocialContext() {
        return loaded ? AdSettings.socialContext : null;
    }

    public String getAdCallToAction() {
        return loaded ? AdSettings.callToAction : null;
    }

    public Rating getAdStarRating() {
        return loaded ? AdSettings.rating : null;
    }

    /**
     * Returns a new, empty Image, with none of the URL or size that the SDK's image carries.
     */
    public Image getAdIcon() {
        return loaded ? new Image() : null;
    }

    /** No image server here: the view keeps what it shows. */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
    }

    /** Nothing to report clicks to here. */
    public void registerViewForInteraction(View view) {
    }

    public void unregisterView() {
    }
}
