// Stand-in for Firebase Instance ID, which can't be had here.
package com.google.firebase.iid;

import java.util.UUID;

/**
 * Stand-in for the instance ID: with no server here, the token is made at random once and kept.
 */
public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /** This app instance's token. */
    public String getToken() {
        // Never null here, whereas the library's call gives null until a token exists.
        return token;
    }
}
