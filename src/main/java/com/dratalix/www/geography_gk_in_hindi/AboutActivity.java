package com.dratalix.www.geography_gk_in_hindi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.g;

/**
 * Screen for R.layout.about. Every path from it leads back to MainActivity or finishes it,
 * depending on what interstitialAd.a() returns.
 */
public class AboutActivity extends Activity {

    g interstitialAd;
    private AdView adView;
    private void loadAdRequest(){

        c_2 adRequest = new c_2.a()
                .b("TEST_DEVICE_ID")  // Test device ID
                .a();
        interstitialAd.a(adRequest);

    }    public void gohome(View view){
        // Only the false branch starts MainActivity here. When interstitialAd.a() is true, this
        // method starts nothing itself.
        if (interstitialAd.a()) {
            interstitialAd.b();
        }else {
            Intent intent=new Intent(getApplicationContext(),MainActivity.class);
            startActivity(intent);
        }
    }
    public void onBackPressed(){
        if (interstitialAd.a()) {
            interstitialAd.b();
            // Passes a new a_2 whose c() finishes this activity instead of reloading and opening
            // MainActivity as the onCreate listener does.
            interstitialAd.a(new a_2(){
                @Override
                public void c(){
                    super.c();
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
        adView.setAdSize(d_2.g);

        // Add the AdView to the view hierarchy. The view will have no size
        // until the ad is loaded.
        LinearLayout layout = (LinearLayout) findViewById(R.id.adnew);
        // Full width with wrapped height, so the banner's height follows its content.
        layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Create an ad request.
        c_2 adRequest = new c_2.a().a();


        // Start loading the ad in the background.
        adView.a(adRequest);
        String intID = getResources().getString(R.string.int_ad_unit_id);
        // interstitialAd must be assigned before loadAdRequest(), gohome() or onBackPressed() use
        // it, since they dereference the field without a null check.
        interstitialAd = new g(AboutActivity.this);
        interstitialAd.a(intID);
        loadAdRequest();

        interstitialAd.a(new a_2() {
            @Override
            public void c() {
                // Builds and passes a new request each time c() runs, before opening MainActivity.
                loadAdRequest();
                Intent intent;
                intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
            }
        });

    }
}
