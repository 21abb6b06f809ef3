/*
 * Shows the main layout and opens the quiz list, about, web and SMS screens from four button
 * handlers. Each handler starts a plain explicit intent with no extras and leaves home on the back
 * stack.
 */
package com.dratalix.www.geography_gk_in_hindi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Home screen: one button for each screen that no other screen opens.
 */
public class MainActivity extends Activity {

    /**
     * Takes a View so that a layout onClick attribute can bind it by name; that binding needs the
     * public void (View) signature kept as it is.
     */
    public void openquiz(View view) {
        startActivity(new Intent(this, QuizListActivity.class));
    }

    public void openabout(View view) {
        startActivity(new Intent(this, AboutActivity.class));
    }

    public void openweb(View view) {
        startActivity(new Intent(this, Myweb.class));
    }

    public void opensms(View view) {
        startActivity(new Intent(this, SmsActivity.class));
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.main);
    }
}
