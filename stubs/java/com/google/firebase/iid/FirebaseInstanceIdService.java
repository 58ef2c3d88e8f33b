// Stand-in for Firebase instance id (com.google.firebase:firebase-iid, not on Maven Central).
// Written from the callers: the token is a random id made once per install and kept on the device.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service the app extends to hear of a new push token: FirebaseInstanceId starts it with the
 * INSTANCE_ID_EVENT action when it makes one, and it calls onTokenRefresh.
 */
public class FirebaseInstanceIdService extends Service {

    /** Called on the main thread when the install's token has been made or changed. */
    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && FirebaseInstanceId.ACTION_TOKEN_REFRESH.equals(intent.getAction())) {
            // Runs on the main thread here; Firebase calls it on a background thread.
            onTokenRefresh();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
