// Stand-in for Facebook Audience Network (an ad service, not served here): an ad of any kind.
package com.facebook.ads;

public interface Ad {
}
