// Stand-in for Facebook Audience Network (an ad service, not served here). There is no ad server:
// every load answers with no fill, unless a test sets fill (and, for native ads, their texts).
package com.facebook.ads;

public class AdSettings {
    /** Set only by tests: loads fill, and native ads carry these. */
    public static boolean fill;
    public static String title, body, subtitle, socialContext, callToAction;
    public static NativeAd.Rating rating;

    /** Every request is a test here. */
    public static void addTestDevice(String deviceId) {
    }
}
