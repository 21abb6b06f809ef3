/*
 * Test helpers that follow navigation as Android would. tap finds a shown button by its exact text
 * and clicks it, started pops the intent that click produced and checks its target, and open
 * builds that target from the same intent so its extras arrive unchanged. Callers must check each
 * start right after the action that caused it.
 */
package com.dratalix.www.geography_gk_in_hindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.robolectric.Robolectric;

/**
 * Follows the app from screen to screen as its host does.
 */
final class Screens {

    private Screens() {
    }

    /** The intent that from started last, which must open the screen named. */
    static Intent started(Activity from, Class<? extends Activity> expected) {
        // getNextStartedActivity consumes the most recent start, so a second call for the same tap
        // sees an earlier start or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen that from started last. */
    static <T extends Activity> T open(Activity from, Class<T> expected) {
        // Building from the captured intent gives the new screen exactly the extras the old one
        // set.
        return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
    }

    /** Taps the shown button with this word. */
    static void tap(Activity activity, String word) {
        Button button = find(activity.getWindow().getDecorView(), word);
        assertNotNull("no button " + word, button);
        button.performClick();
    }

    private static Button find(View view, String word) {
        // isShown skips buttons that are GONE or sit inside hidden parents, so a hidden Next
        // cannot be tapped; contentEquals needs an exact, case-sensitive match.
        if (view instanceof Button && view.isShown() && word.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            // Searches depth-first in child order, so when two shown buttons share a word the
            // first in the layout wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = find(((ViewGroup) view).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
