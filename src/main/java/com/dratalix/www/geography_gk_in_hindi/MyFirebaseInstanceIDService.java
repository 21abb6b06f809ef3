package com.dratalix.www.geography_gk_in_hindi;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Its override only logs whether a token came back, so nothing is stored or sent anywhere.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        //Getting registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        //Displaying on logcat that a token arrived, without the token itself
        Log.d("MyFirebaseIIDService", "Refreshed token received: " + (refreshedToken != null));
    }
}
