/*
 * Reports whether the device has a connected active network, reading ConnectivityManager afresh on
 * every call, and reuses that same answer to decide whether a banner area is shown.
 */
package com.dratalix.www.geography_gk_in_hindi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the screens whether the device is online and whether the banner area should show.
 */
public class AdPrefs {
    private final Context context;

    public AdPrefs(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, and that counts as offline;
        // the tests hide every banner area by setting it to null.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * No ad loads without a connection, so the banner shows only with one.
     */
    public boolean shouldShowAds() {
        return isConnected();
    }
}
