// Stand-in for Firebase Cloud Messaging, which can't be had here.
package com.google.firebase.messaging;

/**
 * Stand-in for a received message: its sender and its notification part.
 */
public class RemoteMessage {
    private final String from;
    private final Notification notification;

    public RemoteMessage(String from, String body) {
        this.from = from;
        this.notification = new Notification(body);
    }

    public String getFrom() {
        return from;
    }

    /**
     * Never null here, unlike Firebase, which gives null for data-only messages.
     */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
