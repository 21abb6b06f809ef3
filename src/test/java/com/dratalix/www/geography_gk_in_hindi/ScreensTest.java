/*
 * Covers the side screens reached from home. About and SMS must show their layouts with a banner
 * area and lead back home. The web screen must load its start page behind a progress dialog, step
 * back through page history on the back key, and go straight home with a toast when offline.
 * Offline is simulated by clearing the active network.
 */
package com.dratalix.www.geography_gk_in_hindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void aboutAndSmsShowTheirLayoutsAndHomeLeadsBack() {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tap(home, "About");
        Activity about = Screens.open(home, AboutActivity.class);
        // The about screen must put exactly one view into the banner container.
        assertEquals(1, about.<ViewGroup>findViewById(R.id.adnew).getChildCount());
        Screens.tap(about, "Home");
        Screens.started(about, MainActivity.class);

        Screens.tap(home, "SMS");
        Activity sms = Screens.open(home, SmsActivity.class);
        assertTrue(sms.findViewById(R.id.adView).isShown());
        Screens.tap(sms, "Home");
        Screens.started(sms, MainActivity.class);
    }

    @Test
    public void webPageLoadsUnderTheDialogAndBackStepsThroughItsHistory() {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tap(home, "Web");
        Myweb web = Screens.open(home, Myweb.class);
        WebView view = web.findViewById(R.id.myweb);
        ShadowWebView page = shadowOf(view);
        assertEquals("https://quizapp.example/", page.getLastLoadedUrl());
        // The dialog shown while loading must close once the page client reports onPageFinished.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        page.getWebViewClient().onPageFinished(view, "https://quizapp.example/");
        assertFalse(dialog.isShowing());

        // Two history entries let the WebView go back, so the back key must call goBack once and
        // report the key as handled instead of closing the screen.
        page.pushEntryToHistory("https://quizapp.example/");
        page.pushEntryToHistory("https://quizapp.example/quiz");
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, page.getGoBackInvocations());
        assertEquals("https://quizapp.example/", view.getOriginalUrl());
        Screens.tap(web, "Home");
        Screens.started(web, MainActivity.class);
    }

    @Test
    public void webPageWithoutConnectionSaysSoAndOpensHome() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Built with no intent; when offline, the screen shows the toast and starts home during
        // setup itself.
        Myweb web = Robolectric.buildActivity(Myweb.class).setup().get();
        assertEquals("You do not have Internet Connection Plz Check Internet Connection.", ShadowToast.getTextOfLatestToast());
        Screens.started(web, MainActivity.class);
    }
}
