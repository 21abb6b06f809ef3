/*
 * Checks app start under Robolectric. The splash must wait two seconds on the main looper before
 * opening home and finishing, must open nothing once backed out and destroyed, and home's four
 * buttons must each open their own screen.
 */
package com.dratalix.www.geography_gk_in_hindi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Window;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensHomeAfterTwoSecondsAndFinishes() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // After 1500 ms nothing has started, and the next 500 ms reach 2000 ms; together they pin
        // the delay above 1.5 s and at most 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Screens.started(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringTheSplashOpensNothing() {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        // Back and destroy come before the delay; idling 3000 ms afterwards would run any start
        // still posted, so null shows that none remained.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each started() call consumes the start produced by the tap just before it, so taps and
        // checks must stay paired in this order.
        Screens.tap(home, "Quiz");
        Screens.started(home, QuizListActivity.class);
        Screens.tap(home, "About");
        Screens.started(home, AboutActivity.class);
        Screens.tap(home, "Web");
        Screens.started(home, Myweb.class);
        Screens.tap(home, "SMS");
        Screens.started(home, SmsActivity.class);
    }
}
