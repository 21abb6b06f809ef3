// Stand-in for Google Mobile Ads, which can't be had here: no ad network is here, so no ad loads.
package com.google.android.gms.ads;

/**
 * Stand-in for the ad listener; screens override onAdClosed(), called when a shown ad is closed.
 */
public class AdListener {

    public void onAdClosed() {
    }
}
