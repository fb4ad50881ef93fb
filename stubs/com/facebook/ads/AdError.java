// Stand-in for Facebook Audience Network (an ad service, not served here): why a load failed.
package com.facebook.ads;

public class AdError {
}
