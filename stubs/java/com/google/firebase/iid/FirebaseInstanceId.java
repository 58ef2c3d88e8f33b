// Stand-in for Firebase instance id (com.google.firebase:firebase-iid, not on Maven Central).
// Written from the callers: the token is a random id made once per install and kept on the device.
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The app install's push token: made on first use, then the same until the app's data is
 * cleared. The app context comes from FirebaseInstanceIdInitProvider at start-up.
 */
public class FirebaseInstanceId {

    static final String ACTION_TOKEN_REFRESH = "com.google.firebase.INSTANCE_ID_EVENT";

    private static final String PREFS_NAME = "com.google.firebase.iid";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_CREATION_TIME = "creation_time";
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private volatile Context context;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    static void initialize(Context context) {
        INSTANCE.context = context.getApplicationContext();
    }

    /**
     * The install's token, made (and announced to the app's FirebaseInstanceIdService) on first
     * use; null before the app has started up.
     */
    public synchronized String getToken() {
        // Null here only before the init provider has run; Firebase also gives null while its
        // token is being fetched.
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = prefs();
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit()
                    .putString(KEY_TOKEN, token)
                    .putLong(KEY_CREATION_TIME, System.currentTimeMillis())
                    .apply();
            context.startService(new Intent(ACTION_TOKEN_REFRESH).setPackage(context.getPackageName()));
        }
        return token;
    }

    /** When the current token was made, in milliseconds since the epoch; 0 without a token. */
    public long getCreationTime() {
        return context == null ? 0L : prefs().getLong(KEY_CREATION_TIME, 0L);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
