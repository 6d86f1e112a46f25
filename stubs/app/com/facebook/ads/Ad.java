// Stand-in for the ad service (an outside SDK that is not rebuilt here): no network, no real ads.
package com.facebook.ads;

/** Any ad that reports to a listener. */
public interface Ad {
}
