/*
 * Lazily created singleton that hands a beacon list and an event name to in-app receivers through
 * a local broadcast posted on the main thread.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.database;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Beacon;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

public final class BeaconBroadcaster {

    private static BeaconBroadcaster instance;

    public static BeaconBroadcaster getInstance(Context context) {

        if (instance == null) {

            instance = new BeaconBroadcaster(context);

        }

        return instance;

    }

    final Context context;

    private BeaconBroadcaster(Context context) {

        // Only the application context is kept, so the singleton does not hold on to the Context
        // passed on first use.
        this.context = context.getApplicationContext();

    }

    public void broadcastBeacons(List<Beacon> beaconList, String event) {

        new Handler(Looper.getMainLooper()).post(() -> {

            // The copy is made when the posted task runs, not at the call, and
            // putParcelableArrayListExtra needs an ArrayList.
            ArrayList<Beacon> beacons = new ArrayList<>(beaconList);
            Intent intent = new Intent("beacon_list_action");
            intent.putExtra("chirpeevent", event);
            intent.putParcelableArrayListExtra("arg_beacon_list", beacons);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        });

    }

}
