// Stand-in for Google AdMob (an ad service, not served here). There is no ad server: every
// request answers with no fill, unless a test sets fill.
package com.google.android.gms.ads;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Set only by tests: requests fill. */
    public static boolean fill;

    public static class Builder {
        /** Every request is a test here. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
