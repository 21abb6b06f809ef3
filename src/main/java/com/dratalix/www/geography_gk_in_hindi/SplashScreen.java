/*
 * Shows a full-screen splash layout for two seconds, then opens MainActivity and finishes itself.
 * onCreate posts a delayed message to a handler, and when the message arrives the handler starts
 * the main screen. onDestroy removes any pending message, so leaving the splash early does not
 * start the main screen later.
 */
package com.dratalix.www.geography_gk_in_hindi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;

public class SplashScreen extends Activity {

    @SuppressLint({"HandlerLeak"})
    private final Handler delayHandler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1834:
                    SplashScreen.this.openMainActivity();
                    break;
                default:
                    break;
            }
        }
    };



    private void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title and fullscreen settings must be applied before setContentView for
        // requestWindowFeature to succeed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splashscreen);

        delayHandler.sendEmptyMessageDelayed(1834, 2000);}

    @Override
    protected void onDestroy() {
        delayHandler.removeMessages(1834);
        super.onDestroy();
    }
}
