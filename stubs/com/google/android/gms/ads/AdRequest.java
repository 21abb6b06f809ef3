// Stand-in for Google Mobile Ads, which can't be had here: no ad network is here, so no ad loads.
package com.google.android.gms.ads;

/**
 * Stand-in for an ad request. DEVICE_ID_EMULATOR names the emulator as a test device.
 */
public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "EMULATOR";

    public static class Builder {

        /** Adds a test device; with no ad network here it changes nothing. */
        public Builder addTestDevice(String testDevice) {
            return this;
        }

        public AdRequest build() {
            // Returns a request that keeps none of the builder's settings, unlike the library's
            // builder.
            return new AdRequest();
        }
    }
}
