/*
 * Drives the two push services directly, as their host would, and reads back what they leave
 * behind: log lines through ShadowLog and the posted notification through the shadow
 * NotificationManager.
 */
package com.dratalix.www.geography_gk_in_hindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void messageLogsAndPostsANotificationThatOpensHome() {
        // setupService creates the service and runs onCreate, so the handler runs on a live
        // service with no network involved.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage("sender-1", "New quiz set"));
        assertTrue(logged("MyFirebaseMsgService", "From: sender-1"));
        assertTrue(logged("MyFirebaseMsgService", "Notification Message Body: New quiz set"));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The service must post with notification id 0, since the lookup is by that id.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("New quiz set", shadowOf(notification).getContentText());
        // Compares class names, so the content intent must name home as an explicit component.
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void tokenRefreshLogsThatATokenCameBack() {
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();
        // The expected line carries only true, so the check does not depend on the token's text.
        assertTrue(logged("MyFirebaseIIDService", "Refreshed token received: true"));
    }

    private static boolean logged(String tag, String message) {
        // Matches the whole message exactly, so any change to the service's wording or log tag
        // fails the test.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }
}
