/*
 * Shows a fixed website in a WebView when AdPrefs reports a connection; otherwise it shows a toast
 * and starts MainActivity. An interstitial is requested in onCreate. gohome shows it when it is
 * loaded, and closing it requests a new one and opens MainActivity. The back key steps through the
 * page history before it leaves the screen.
 */
package com.dratalix.www.geography_gk_in_hindi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Myweb extends Activity {
    WebView webView;
    AdPrefs connectivity;

    private AdView adView;
    Boolean connected=false;
    InterstitialAd interstitialAd;
    /**
     * Builds a request that marks the test device id and starts loading it into interstitialAd, so
     * onCreate must create interstitialAd before the first call.
     */
    private void loadAdRequest(){

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID")  // Test device ID
                .build();
        interstitialAd.loadAd(adRequest);

    }public void gohome(View view){
        // Only the false branch navigates to MainActivity. When interstitialAd.isLoaded() is true,
        // this method starts nothing itself.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }else {
            Intent intent=new Intent(getApplicationContext(),MainActivity.class);
            startActivity(intent);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle b){
        super.onCreate(b);
        setContentView(R.layout.myweb);
        String intID = getResources().getString(R.string.int_ad_unit_id);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(intID);
        loadAdRequest();

        // Handles the return after gohome shows an ad: the next ad is requested before
        // MainActivity opens, so a later gohome can show it.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAdRequest();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            }
        });

        webView=(WebView)findViewById(R.id.myweb);
        webView.setWebViewClient(new ExternalLinkClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setPadding(0, 0, 0, 0);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Plain http links go to an outside app through ACTION_VIEW, and true keeps the
                // WebView from loading them; other URLs, such as https ones, return false and load
                // inside the WebView. The prefix test is case-sensitive.
                if(url != null && url.startsWith("http://"))
                {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                else
                {
                    return false;
                }
            }
        });

        //check if connected or print message
        connectivity = new AdPrefs(getApplicationContext());
        //check for a network connection and that ads are turned on

        connected=connectivity.isConnected();


        // The page is requested only when AdPrefs.isConnected() returned true; otherwise no URL is
        // loaded at all.
        if(connected)
        {
            final ProgressDialog progressDialog = new ProgressDialog(Myweb.this);
            webView.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageFinished(WebView view, String url) {
                    // The dialog shows only until the first page finishes, so the dismissal and
                    // the download listener setup happen once; later page loads pass through
                    // untouched.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        webView.setDownloadListener(new DownloadListener() {

                            @Override
                            public void onDownloadStart(String url, String userAgent,
                                                        String contentDisposition, String mimetype,
                                                        long contentLength) {
                                // The WebView saves no downloads itself; the file URL is handed to
                                // whichever app can view it.
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(url));
                                startActivity(i);

                            }
                        });

                    }
                }});
            progressDialog.setMessage("Loading..Please wait.");
            // Outside taps can't close the dialog; only onPageFinished dismisses it.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            webView.loadUrl("https://quizapp.example/");
        }else{
            Toast.makeText(
                    getApplicationContext(),
                    "You do not have Internet Connection Plz Check Internet Connection.",
                    Toast.LENGTH_SHORT).show();
            Intent intent=new Intent(this,MainActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Returns false to let the WebView load the URL itself, or true after handing the URL to an
     * outside app through ACTION_VIEW.
     */
    private  class ExternalLinkClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url ) {
            String host = Uri.parse(url).getHost();
            boolean handled;
            if(host.equals("http://www.partnersite.example")) {
                handled = false;
            } else {
                startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse(url)));
                handled = true;
            }
            return handled;
        }
    }

    public void onDestroy(){
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    public boolean onKeyDown(int keyCode, KeyEvent event){
        boolean handled=false;

        // Back first steps through the WebView's own history; only when there is none does the key
        // fall through to the default handling, which leaves the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            handled=true;

        }
        else{
            handled=super.onKeyDown(keyCode, event);

        }
        return handled;
    }
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }


    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
