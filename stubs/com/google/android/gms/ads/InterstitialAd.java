// Stand-in for Google Mobile Ads, which can't be had here: no ad network is here, so no ad loads.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the full-screen ad: it never loads, so isLoaded() is always false and each screen goes on
 * as it does with no ad.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Drops the listener, so onAdClosed never runs, unlike in the library.
     */
    public void setAdListener(AdListener listener) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** There is no loaded ad to show. */
    public void show() {
    }
}
