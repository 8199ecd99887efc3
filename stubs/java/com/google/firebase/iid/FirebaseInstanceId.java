// Stand-in for FirebaseInstanceId of the pre-2019 Firebase instance id API
// (com.google.firebase:firebase-iid 17), which no reachable registry serves. getToken() gives
// this install's push token: made once and kept in the app's SharedPreferences.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import me.quaritix.peploevents.QuaritixEventsApplication;

public class FirebaseInstanceId {

    private static final String PREFERENCES_NAME = "stand_in_firebase_instance_id";
    private static final String TOKEN = "token";
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        SharedPreferences preferences = QuaritixEventsApplication.getContext()
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = preferences.getString(TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString(TOKEN, token).commit();
        }
        return token;
    }
}
