package com.dratalix.www.geography_gk_in_hindi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Screen for R.layout.about. Every path from it leads back to MainActivity or finishes it,
 * depending on what interstitialAd.isLoaded() returns.
 */
public class AboutActivity extends Activity {

    InterstitialAd interstitialAd;
    private AdView adView;
    private void loadAdRequest(){

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID")  // Test device ID
                .build();
        interstitialAd.loadAd(adRequest);

    }    public void gohome(View view){
        // Only the false branch starts MainActivity here. When interstitialAd.isLoaded() is true,
        // this method starts nothing itself.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }else {
            Intent intent=new Intent(getApplicationContext(),MainActivity.class);
            startActivity(intent);
        }
    }
    public void onBackPressed(){
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // Passes a new AdListener whose onAdClosed() finishes this activity instead of reloading
            // and opening MainActivity as the onCreate listener does.
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed(){
                    super.onAdClosed();
                    finish();
                }
            });
        }else {
            super.onBackPressed();
        }
    }
    public void onCreate(Bundle b){
        super.onCreate(b);
        setContentView(R.layout.about);


        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        adView.setAdSize(AdSize.SMART_BANNER);

        // Add the AdView to the view hierarchy. The view will have no size
        // until the ad is loaded.
        LinearLayout layout = (LinearLayout) findViewById(R.id.adnew);
        // Full width with wrapped height, so the banner's height follows its content.
        layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();


        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        String intID = getResources().getString(R.string.int_ad_unit_id);
        // interstitialAd must be assigned before loadAdRequest(), gohome() or onBackPressed() use
        // it, since they dereference the field without a null check.
        interstitialAd = new InterstitialAd(AboutActivity.this);
        interstitialAd.setAdUnitId(intID);
        loadAdRequest();

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Builds and passes a new request each time onAdClosed() runs, before opening
                // MainActivity.
                loadAdRequest();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
            }
        });

    }
}
