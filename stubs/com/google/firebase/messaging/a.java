// Stand-in for Firebase Cloud Messaging, which can't be had here.
package com.google.firebase.messaging;

/**
 * Stand-in for a received message: a() is its sender, b() its notification part.
 */
public class a {
    private final String from;
    private final Notification notification;

    public a(String from, String body) {
        this.from = from;
        this.notification = new Notification(body);
    }

    public String a() {
        return from;
    }

    public Notification b() {
        return notification;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        /** The body. */
        public String a() {
            return body;
        }
    }
}
