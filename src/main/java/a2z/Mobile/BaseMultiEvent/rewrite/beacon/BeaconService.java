/*
 * Runs as a sticky background service that binds to the AltBeacon BeaconManager and monitors
 * beacon regions, keyed by uuid and major. The keys live in the chirpe_beacons preferences, each
 * mapped to an event id. A local broadcast carrying a beacon list rewrites the current event's
 * keys and resyncs monitoring, binding first if needed. onBeaconServiceConnect performs the first
 * sync. When a region's state is determined, the service finds the beacon in that event's
 * encrypted database and records entry or exit analytics. On entry, it checks the message's send
 * log and then delivers the message in-app or as a system notification.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.beacon;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.util.NavigationRouter;
import a2z.Mobile.BaseMultiEvent.util.TextUtil;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventBuilder;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.beacon.detail.BeaconDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Beacon;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessage;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessageLog;
import a2z.Mobile.Event4261.R;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.BleNotAvailableException;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.Region;

import rx.schedulers.Schedulers;

/**
 * This service keeps a background scanner session open and monitors
 * the beacon regions stored in the beacon preferences.
 */

public class BeaconService extends Service implements BeaconConsumer, MonitorNotifier {

    @Override
    public void onCreate() {
        super.onCreate();

        beaconManager = BeaconManager.getInstanceForApplication(this);
        beaconManager.bind(this);
        // The layout's identifiers become id1, id2 and id3 in order; regions here use only id1 and
        // id2, and parseRegion leaves id3 null.
        beaconManager.getBeaconParsers().add(new BeaconParser()
                .setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));

        // Check every 30 seconds for 1.1 seconds while in the background.
        beaconManager.setBackgroundBetweenScanPeriod(30000);
        beaconManager.setBackgroundScanPeriod(1100);

        // Listen for broadcasts to update the scanning regions.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("beacon_list_action");
        // LocalBroadcastManager delivers only in-process broadcasts; the receiver is unregistered
        // again in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(beaconListReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(beaconListReceiver);

        // Any exception from unbind is caught and printed, so onDestroy always completes.
        try {
            beaconManager.unbind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // This service doesn't allow binding.
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onBeaconServiceConnect() {
        if (!beaconManager.isBound(this)) {
            beaconManager.bind(this);
        }

        // Registers this service for the region callbacks below, then pushes the stored regions to
        // the scanner.
        beaconManager.addMonitorNotifier(this);
        boolean success = syncMonitoredRegions();
        // If a RemoteException interrupts the sync, the service unbinds and stops itself instead
        // of running with a partial region set.
        if (!success) {
            beaconManager.unbind(this);
            stopSelf();
        }
    }

    /**
     * Entry and exit are handled in didDetermineStateForRegion, which receives both the INSIDE and
     * the OUTSIDE state.
     */
    @Override
    public void didEnterRegion(Region region) {
    }

    @Override
    public void didExitRegion(Region region) {
    }

    @Override
    public void didDetermineStateForRegion(int state, Region region) {
        // Build the region key from the upper-case uuid and the major to find the mapped event.
        String sql = String.format("%s_%s", region.getId1().toUuid().toString().toUpperCase(Locale.US), region.getId2().toString());
        // Example: uuid 01234567-89ab-cdef-0123-456789abcdef with major 7 gives key
        // 01234567-89AB-CDEF-0123-456789ABCDEF_7. A key with no stored mapping yields an empty
        // event id.
        String mappedEvent = PreferenceStore.getInstance(this).getPrefs("chirpe_beacons").getString(sql, "");
        try {
            // openEncryptedEvent can throw IOException, caught at the end; a null database skips
            // the whole stream.
            com.squareup.sqlbrite.BriteDatabase eventDb = EventDatabaseManager.getInstance(this).openEncryptedEvent(mappedEvent);
            com.squareup.sqldelight.SqlDelightStatement beaconQuery = Beacon.factory.selectByIdentifiers(region.getId1().toString().toUpperCase(Locale.US), region.getId2().toInt());
            if (eventDb != null) {
                // take(1) turns the live query into a single read; a missing beacon maps to null
                // and is filtered out, so nothing further happens.
                eventDb.createQuery("BeaconView", beaconQuery.statement, beaconQuery.args)
                        .mapToOneOrDefault(Beacon.builderCursorMapper, null)
                        .take(1)
                        .filter(b -> b != null)
                        .map(b -> {
                            // Analytics rows are written only for INSIDE and OUTSIDE; any other
                            // state passes through without a row.
                            switch (state) {
                                case MonitorNotifier.INSIDE:
                                    //insert a row for analytics
                                    AnalyticsEventBuilder entry = AnalyticsEventBuilder.create()
                                            .name("BeaconRangeEntry")
                                            .action("RegionEntry")
                                            .category("Beacon")
                                            .label("")
                                            .interaction(false)
                                            .itemId(String.valueOf(b.beacon().id()))
                                            .build();
                                    AnalyticsTracker.getInstance(this).insertRow(entry);
                                    break;
                                case MonitorNotifier.OUTSIDE:
                                    //insert a row for analytics
                                    AnalyticsEventBuilder exit = AnalyticsEventBuilder.create()
                                            .name("BeaconRangeExit")
                                            .action("RegionExit")
                                            .category("Beacon")
                                            .label("")
                                            .interaction(false)
                                            .itemId(String.valueOf(b.beacon().id()))
                                            .build();
                                    AnalyticsTracker.getInstance(this).insertRow(exit);
                                    break;
                            }
                            // The beacon passes on unchanged, and only the INSIDE state continues
                            // past the next filter to the message checks.
                            return b;
                        })
                        .filter(b -> state == MonitorNotifier.INSIDE)
                        .flatMap(b -> {
                            // Loads this message's send log and pairs it with the beacon; the
                            // take(1) after flatMap stops further emissions of this live query.
                            com.squareup.sqldelight.SqlDelightStatement beaconMessageLogQuery = BeaconMessageLog.factory.selectByMessage(b.message().id());
                            return eventDb.createQuery("BeaconMessageLog", beaconMessageLogQuery.statement, beaconMessageLogQuery.args)
                                    .mapToList(BeaconMessageLog.cursorMapper)
                                    .map(logs -> new Pair<>(logs, b));
                        })
                        .take(1)
                        .filter(pair -> {
                            // A message with no log rows always passes. Otherwise, maxSends minus
                            // the logged sends must be above zero, and the first returned row's
                            // sentAt must be more than frequency minutes old. Example: maxSends 3,
                            // two rows, frequency 10, sent 700 seconds ago gives 1 > 0 and 700 >
                            // 600, so it passes; at 500 seconds it is dropped.
                            boolean frequencyIsMet = pair.first.size() == 0;
                            if (!frequencyIsMet) {
                                frequencyIsMet = pair.second.message().maxSends() - pair.first.size() > 0;
                                if (frequencyIsMet) {
                                    // Frequency is measured in minutes.
                                    long now = System.currentTimeMillis() / 1000L;
                                    // sentAt holds epoch seconds as text, the same form the insert
                                    // below writes.
                                    long sent = Long.parseLong(pair.first.get(0).sentAt());
                                    frequencyIsMet = (now - sent) > pair.second.message().frequency() * 60;
                                }
                            }

                            return frequencyIsMet;
                        })
                        .map(pair -> {
                            // The send is logged before display, so later determinations count it
                            // against maxSends and frequency.
                            eventDb.insert("BeaconMessageLog", BeaconMessageLog.factory
                                    .newMarshal()
                                    .messageId(pair.second.message().id())
                                    .sentAt(Long.toString(System.currentTimeMillis() / 1000L))
                                    .asContentValues());
                            return pair;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(pair -> {
                            // The stream reads and inserts on the io scheduler; this step runs on
                            // the main thread, and every passing message gets a Notification
                            // analytics row.
                            AnalyticsEventBuilder builder = AnalyticsEventBuilder.create()
                                    .name(AnalyticsEventBuilder.formatName("Notification", "NotificationID", pair.second.message().id()))
                                    .action("Notification")
                                    .category("Beacon")
                                    .label("")
                                    .build();
                            AnalyticsTracker.getInstance(this).insertRow(builder);

                            String currentEventId = PreferenceStore.getInstance(this).getString2("chirpe", "current_event_id");
                            // In-app delivery needs the app in the foreground and the mapped event
                            // to be the open event; otherwise, including when the mapped event is
                            // empty, a system notification is posted.
                            if (A2zApplication.getInstance().isInForeground() && !TextUtils.isEmpty(mappedEvent) && mappedEvent.equals(currentEventId)) {
                                broadcastAlert(pair.second.message(), mappedEvent);
                            } else {
                                showNotification(pair.second.message(), mappedEvent);
                            }
                        });
            }
        } catch (IOException e) {
            // A failure to open the event database is only printed, and no analytics or message
            // handling follows.
            e.printStackTrace();
        }
    }

    /**
     * Builds and posts a notification whose tap opens either the message's link or the beacon
     * detail screen.
     */
    final void showNotification(BeaconMessage message, String eventId) {

        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon);
        int color = PreferenceStore.getInstance(this).getInt2(eventId, "theme_color");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setContentTitle(message.title())
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.buzz_icon)
                .setLargeIcon(largeIcon);

        // A stored value of -1 leaves the builder's default color.
        if (color != -1) {
            builder = builder.setColor(color);
        }

        // The summary is preferred; the body is used only when there is no summary, passed through
        // TextUtil.truncate with 50.
        if (!TextUtils.isEmpty(message.summary())) {
            builder.setContentText(message.summary());
        } else if (!TextUtils.isEmpty(message.body())) {
            builder.setContentText(TextUtil.truncate(message.body(), 50));
        }

        Intent intent = new Intent();
        Intent ni;
        // A link with no body routes straight to the linked screen; a message that has a body
        // opens in BeaconDetailActivity.
        if (!TextUtils.isEmpty(message.link()) && TextUtils.isEmpty(message.body())) {
            ni = NavigationRouter.routeToScreen(this, message.link(), intent, message.linkTitle(), null);
        } else {
            ni = new Intent(this, BeaconDetailActivity.class);

            // The log is built in memory with id -1 and the current epoch seconds, not read from
            // the database.
            BeaconMessageLog messageLog = BeaconMessageLog.builder()
                    .id(-1)
                    .messageId(message.id())
                    .sentAt(String.valueOf(System.currentTimeMillis() / 1000L))
                    .build();
            ni.putExtra("beacon_message_log", messageLog);
            ni.putExtra("beacon_message", message);
        }

        // Both extras are added on either route, so the opened screen knows it came from a beacon
        // and for which event.
        ni.putExtra("from_beacon", true);
        ni.putExtra("beacon_to_event", eventId);

        // Increase the notification id so that previous notifications aren't replaced.
        int id = PreferenceStore.getInstance(this).getInt2("chirpe", "notification_counter") + 1;

        // The counter value is also the PendingIntent request code, so each notification gets its
        // own PendingIntent, usable once under FLAG_ONE_SHOT. Example: a stored 4 gives id 5 for
        // both, and 5 is saved back.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(
                        this,
                        id,
                        ni,
                        PendingIntent.FLAG_ONE_SHOT);
        builder.setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(id, builder.build());

        // The incremented counter is saved only after notify has used it.
        PreferenceStore.getInstance(this).putInt2("chirpe", "notification_counter", id).apply();
    }

    /**
     * Hands the message to in-app listeners of beacon_alert_action, instead of posting a system
     * notification.
     */
    final void broadcastAlert(BeaconMessage message, String eventId) {
        Intent intent = new Intent("beacon_alert_action");
        intent.putExtra("beacon_message", message);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Rewrites the current event's stored region keys from a broadcast beacon list, then resyncs
     * monitoring.
     */
    private final BroadcastReceiver beaconListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            SharedPreferences beaconEventPrefs = PreferenceStore.getInstance(context).getPrefs("chirpe_beacons");
            String currentEventId = PreferenceStore.getInstance(context).getString2("chirpe", "current_event_id");

            // A stored current event id takes precedence; the chirpeevent extra is used only when
            // none is stored.
            if (TextUtils.isEmpty(currentEventId) && intent.hasExtra("chirpeevent")) {
                currentEventId = intent.getStringExtra("chirpeevent");
            }

            // Search through all of the regions matching this event's ID.
            Set<String> eventRegions = new LinkedHashSet<>();
            // The keys are copied into a new set before iterating, while the loop below may still
            // edit the preferences.
            Set<String> regionKeys = new LinkedHashSet<>(beaconEventPrefs.getAll().keySet());
            for (String key : regionKeys) {
                // Collects keys already mapped to the current event; any that the new list does
                // not repeat are removed later.
                String eventId = PreferenceStore.getInstance(context).getString2("chirpe_beacons", key);
                if (eventId.equals(currentEventId)) {
                    eventRegions.add(key);
                }
            }

            // Only a beacon_list_action intent carrying a list changes the preferences or
            // monitoring.
            if (intent.getAction().equals("beacon_list_action") && intent.hasExtra("arg_beacon_list")) {
                ArrayList<Beacon> beacons = intent.getParcelableArrayListExtra("arg_beacon_list");
                for (int i = 0; i < beacons.size(); i++) {
                    Beacon beacon = beacons.get(i);
                    // Example: uuid U and major 12 give key U_12, the uuid_major shape that the
                    // other lookups use.
                    String key = String.format(Locale.US, "%s_%d", beacon.uuid(), beacon.major());

                    // A key already mapped to this event is kept and taken out of the removal set.
                    // Any other key, including one mapped to another event, is written with the
                    // current event when one is known.
                    if (eventRegions.contains(key)) {
                        // This region is still in the prefs. Leave it.
                        eventRegions.remove(key);
                    } else if (!TextUtils.isEmpty(currentEventId)) {
                        beaconEventPrefs.edit().putString(key, currentEventId).apply();
                    }
                }

                // Remove this event's regions that weren't in the received list.
                for (String k : eventRegions) {
                    // Each removal is committed as its own apply.
                    beaconEventPrefs.edit().remove(k).apply();
                }

                // If the manager is already bound, monitoring is resynced now; otherwise the bind
                // leads to onBeaconServiceConnect, which runs the sync.
                if (beaconManager.isBound(BeaconService.this)) {
                    syncMonitoredRegions();
                } else {
                    beaconManager.bind(BeaconService.this);
                }
            }
        }
    };
    /**
     * Assigned in onCreate; the receiver and every scanner callback read it.
     */
    private BeaconManager beaconManager;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // checkAvailability throws BleNotAvailableException when Bluetooth LE is unsupported,
            // and the service then stops; otherwise it makes sure it is bound.
            beaconManager.checkAvailability();

            if (!beaconManager.isBound(this)) {
                beaconManager.bind(this);
            }

        } catch (BleNotAvailableException e) {
            stopSelf();
        }

        // START_STICKY asks the system to recreate the service after it is killed, and it is
        // returned even after stopSelf.
        return Service.START_STICKY;
    }

    /**
     * Return a success or failure result.
     * @return
     */
    private boolean syncMonitoredRegions() {
        // Monitored regions missing from the preferences are stopped, then every stored key is
        // started, so the scanner ends up matching the stored set.
        boolean success = false;
        try {

            SharedPreferences regions = PreferenceStore.getInstance(this).getPrefs("chirpe_beacons");
            Set<String> regionKeys = new LinkedHashSet<>(regions.getAll().keySet());
            Collection<Region> monitoredRegions = beaconManager.getMonitoredRegions();
            for (Region region : monitoredRegions) {
                // The key is rebuilt as id1_id2 from the Identifier strings, e.g. uuid U with
                // major 7 gives U_7.
                String sql = String.format("%s_%s", region.getId1().toString(), region.getId2().toString());
                if (!regionKeys.contains(sql)) {
                    beaconManager.stopMonitoringBeaconsInRegion(region);
                }
            }

            // Every stored key is started on each sync, including keys already being monitored.
            for (String key : regionKeys) {
                Region region = parseRegion(key);
                beaconManager.startMonitoringBeaconsInRegion(region);
            }

            // Reached only if none of the stop or start calls threw a RemoteException.
            success = true;

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return success;
    }

    /**
     * Splits the key at underscores and uses the whole key as the region's unique id; a null id3
     * matches any value. Example: U_7 gives Region("U_7", U, 7, null). A key without an underscore
     * throws ArrayIndexOutOfBoundsException.
     */
    private Region parseRegion(String regionKey) {
        String[] keyParts = regionKey.split("_");
        String id1 = keyParts[0];
        String id2 = keyParts[1];
        return new Region(regionKey, Identifier.parse(id1), Identifier.parse(id2), null);
    }
}
