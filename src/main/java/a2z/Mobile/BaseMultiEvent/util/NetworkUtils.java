/*
 * Reports whether the device has a network connection, reading the active network from the
 * application's ConnectivityManager.
 */
package a2z.Mobile.BaseMultiEvent.util;

import a2z.Mobile.BaseMultiEvent.A2zApplication;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    /**
     * @return Whether the device has an active data connection.
     */
    public static boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) A2zApplication.getInstance()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // No active network gives null, treated as offline; a connection still being set up counts
        // as online.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
