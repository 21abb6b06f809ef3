// Stand-in for Google Mobile Ads, which can't be had here: no ad network is here, so no ad loads.
package com.google.android.gms.ads;

/**
 * Stand-in for a banner size; SMART_BANNER is the banner that spans the screen's width.
 */
public class AdSize {
    /**
     * Has no width or height, unlike the library's size.
     */
    public static final AdSize SMART_BANNER = new AdSize();
}
