/*
 * Starts BeaconService on every broadcast it receives, copying all extras from the received intent
 * onto the service intent.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.broadcast;

import a2z.Mobile.BaseMultiEvent.rewrite.beacon.BeaconService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context, BeaconService.class);
        serviceIntent.putExtras(intent);
        context.startService(serviceIntent);
    }
}
