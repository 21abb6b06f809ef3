package com.dratalix.www.geography_gk_in_hindi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows a banner and an interstitial; leaving this screen leads to MainActivity.
 */
public class SmsActivity extends Activity {
    InterstitialAd interstitialAd;

    private AdView adView;

    /**
     * Builds a new request on every call; it is called at start and again from onAdClosed() in the
     * listener set in onCreate.
     */
    private void loadAd() {
        AdRequest.Builder adBuilder = new AdRequest.Builder();



        AdRequest adRequest =adBuilder.addTestDevice("YOUR_TEST_DEVICE_ID").build();

        interstitialAd.loadAd(adRequest);
    }
    public void gohome(View v) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();

        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
    }


    @Override
    public void onBackPressed() {
        // setAdListener replaces the listener from onCreate. After this, onAdClosed() finishes the
        // screen instead of reloading and opening MainActivity.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();

                }
            });
        } else {
            super.onBackPressed();
        }

    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.sms);

        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);



        // Look up the AdView as a resource and load a request.
        adView = (AdView) this.findViewById(R.id.adView);

        AdRequest.Builder adBuilder = new AdRequest.Builder();



        AdRequest adRequest =adBuilder.build();

        adView.loadAd(adRequest);

        String stringAdUnitId =getResources().getString(R.string.int_ad_unit_id);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(stringAdUnitId);

        loadAd();


        // When gohome calls show(), the later onAdClosed() callback reloads and opens MainActivity,
        // which is why that branch of gohome starts nothing itself.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAd();
                startActivity(new Intent(SmsActivity.this, MainActivity.class));
            }
        });



    }
}
