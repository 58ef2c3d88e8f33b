package a2z.Mobile.BaseMultiEvent.rewrite.broadcast;

import android.content.Context;
import android.content.Intent;

/**
 * Sends a broadcast announcing that the app has been launched.
 */
public class AppLaunchBroadcaster {

    /**
     * Sent from the application context so the broadcast does not hold a reference to the calling
     * component.
     */
    public static void sendAppLaunchBroadcast(Context context) {
        Intent openIntent = new Intent("com.chirpe.intent.action.APP_LAUNCHED");
        context.getApplicationContext().sendBroadcast(openIntent);
    }
}
