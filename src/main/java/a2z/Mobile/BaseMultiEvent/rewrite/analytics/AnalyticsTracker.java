/*
 * Records analytics events in a local SQLite table and posts them through Retrofit. trackEvent
 * queues work on a single-thread executor, which builds the event with cached user and session
 * IDs, inserts it unsynced and hands it to sendEvent. sendEvent posts only while online, then
 * updates the row's attempts and synced flag. Unsent rows are resent when the tracker is created,
 * when airplane mode turns off and when a network connects.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.util.AndroidUtils;
import a2z.Mobile.BaseMultiEvent.util.NetworkUtils;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import com.crashlytics.android.Crashlytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;

/**
 * This class depends on an event ID being present at [ExternalEventId] in AppSettings.
 * <p>
 * This class depends on a GUID being present at [DBGUID] in AppSettings.
 * It also depends on a session ID being present; when one is missing, an attempt is made
 * to fetch one.
 */
public class AnalyticsTracker {

  private static AnalyticsTracker instance;
  private final Context appContext;
  private final Retrofit retrofit;
  /**
   * One thread, so tracking and resends run in submission order and the blocking ID and HTTP calls
   * stay off the caller's thread.
   */
  private final ExecutorService executor;
  private final NetworkStateReceiver connectivityReceiver;
  private final boolean hasNetworkPermission;
  final A2ZAnalyticsService service;
  /**
   * The last screen category seen by trackEvent or set through setCurrentScreen; trackEvent uses
   * it as the referrer of the next event.
   */
  String currentScreen;
  AnalyticsDatabaseHelper dbHelper;
  private OkHttpClient httpClient;

  public static AnalyticsTracker getInstance(Context context) {
    if (instance == null) {
      instance = new AnalyticsTracker(context);
    }
    return instance;
  }

  /**
   * Order matters: the executor and permission flag must exist before register() runs, since a
   * broadcast can call resendStoredEvents, which uses the executor.
   */
  private AnalyticsTracker(Context context) {
    this.appContext = context.getApplicationContext();
    this.dbHelper = new AnalyticsDatabaseHelper(appContext);
    this.retrofit = buildRetrofit();
    this.service = retrofit.create(A2ZAnalyticsService.class);
    this.executor = Executors.newFixedThreadPool(1);
    this.hasNetworkPermission = AndroidUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE");
    this.connectivityReceiver = new NetworkStateReceiver(this);
    connectivityReceiver.register();
    resendStoredEvents();
  }

  /**
   * Derived from the application's shared OkHttpClient with connection-failure retries turned off.
   * A failed send leaves its row unsynced for resendStoredEvents.
   */
  private OkHttpClient getHttpClient() {
    if (httpClient == null) {
      httpClient = A2zApplication.getInstance()
          .getOkHttpClient()
          .newBuilder()
          .retryOnConnectionFailure(false)
          .build();
    }
    return httpClient;
  }

  private Retrofit buildRetrofit() {
    return new Retrofit.Builder()
        .baseUrl("https://analytics.provider.example/analytics/")
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .addConverterFactory(ScalarsConverterFactory.create())
        .client(getHttpClient())
        .build();
  }

  /**
   * Blocks the calling thread until the lookup keyed by the device's ANDROID_ID answers; a failure
   * becomes "" through UserIdErrorFallback.
   */
  private synchronized String fetchUserId() {
    final String android_id = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    return service.getUserID(android_id)
        .onErrorReturn(UserIdErrorFallback.getInstance())
        .retry(2L)
        .toBlocking()
        .first();
  }

  public String getCurrentScreen() {
    return TextUtils.isEmpty(currentScreen) ? "" : currentScreen;
  }

  /**
   * Returns the user ID cached in the "chirpe" preferences, fetching and caching it when absent. A
   * failed fetch stores "", so the next call tries again.
   */
  final String getUserId() {
    String user_id = PreferenceStore.getInstance(appContext).getPrefs("chirpe").
        getString("a2z_analytics_user_id", "");
    if (TextUtils.isEmpty(user_id)) {
      user_id = fetchUserId();
      PreferenceStore.getInstance(appContext).getPrefs("chirpe").edit().putString(
          "a2z_analytics_user_id", user_id).apply();
    }
    return user_id;
  }

  /**
   * Requests a session with the user ID, the DBGUID and ExternalEventId settings, a
   * "DEVICE;Android;RELEASE" agent string, platform "3" and an empty ip. A failure yields "".
   */
  private synchronized String fetchSessionId() {
    final String user_id = getUserId();
    final String guid = AppSettingsManager.getInstance().getSetting("DBGUID");
    final String versionHeader = Build.DEVICE + ";" + "Android" + ";" + Build.VERSION.RELEASE;
    final String eventID = AppSettingsManager.getInstance().getSetting("ExternalEventId");
    return service.getSessionID(user_id, guid, versionHeader, eventID, "3", "")
        .onErrorReturn(SessionIdErrorFallback.getInstance())
        .retry(2L)
        .toBlocking()
        .first();
  }

  /**
   * Keeps the session in a preferences file named by "current_event_id", so each event has its
   * own. An ID saved at time 0 is reused until timeStamp is over 1,800,000 ms (30 minutes) later,
   * so at 1,900,000 a new one is fetched. The saved time is the fetch time, and later events do
   * not refresh it.
   */
  private String getSessionId(long timeStamp) {
    final String current_event_id = PreferenceStore.getInstance(appContext).getString("chirpe", "current_event_id");
    String session_id = PreferenceStore.getInstance(appContext).getPrefs(current_event_id).
        getString("a2z_analytics_session_id", "");
    long session_timestamp = PreferenceStore.getInstance(appContext).getPrefs(current_event_id).
        getLong("session_id_timestamp", 0);
    // A new session ID is only requested while online; otherwise the stored one is returned.
    if (NetworkUtils.isOnline()) {
      if (TextUtils.isEmpty(session_id) || (timeStamp - session_timestamp) > 1800000) {
        session_id = fetchSessionId();
        PreferenceStore.getInstance(appContext).getPrefs(current_event_id).edit()
            .putString("a2z_analytics_session_id", session_id)
            .putLong("session_id_timestamp", System.currentTimeMillis()).apply();
      }
    }
    return session_id;
  }

  /**
   * Returns at once. The work runs on the executor and is dropped without notice if the executor
   * is shut down.
   */
  public void trackEvent(final AnalyticsEventData eventData) {
    Runnable eventTracker = () -> {
      try {
        // Read before currentScreen changes, so the referrer is the screen before this event.
        String referrer = TextUtils.isEmpty(currentScreen) ? "" : currentScreen;
        // Only screen views with a category other than "Dashboard" become the current screen, so
        // dashboard views never act as a referrer.
        if (eventData.isScreenView() && !TextUtils.isEmpty(eventData.getActivityCategory())
            && !eventData.getActivityCategory().equals("Dashboard")) {
          currentScreen = eventData.getActivityCategory();
        }
        // A referrer in the event data wins over the tracked screen. The ID lookups here may block
        // on network calls.
        final AnalyticsEvent analyticsEvent = AnalyticsEvent.newBuilder()
            .setCurrentPage(eventData.getCurrentPage())
            .setActivityName(eventData.getActivityName())
            .setActivityValue(eventData.getActivityValue())
            .setActivityCategory(eventData.getActivityCategory())
            .setReferrer(TextUtils.isEmpty(eventData.getReferrer()) ? referrer : eventData.getReferrer())
            .setUserTrackerId(getUserId())
            .setSessionTrackerId(getSessionId(System.currentTimeMillis()))
            .setExternalEventId(AppSettingsManager.getInstance().getSetting("ExternalEventId"))
            .setUserGuid(AppSettingsManager.getInstance().getSetting("DBGUID"))
            .setTimestamp(formatTimestamp())
            .setSynced(false)
            .setAttempts(0)
            .setStrActivityValue(eventData.getStrActivityValue())
            .build();
        // Stored before sending, so an event whose send fails or is skipped offline stays in the
        // table for resendStoredEvents.
        final long id = insertRow(analyticsEvent);
        sendEvent(analyticsEvent, id);
      } catch (Exception ex) {
        // Any failure here, including in the ID lookups, drops this event after logging it; before
        // insertRow, nothing is stored.
        ex.printStackTrace();
        Crashlytics.logException(ex);
      }
    };
    if (executor != null && !executor.isShutdown()) {
      executor.execute(eventTracker);
    }
  }


  public void setCurrentScreen(String currentScreen) {
    this.currentScreen = currentScreen;
  }

  /**
   * Formats the current time as yyyy/MM/dd HH:mm:ss in GMT. A new SimpleDateFormat per call avoids
   * sharing that non-thread-safe class.
   */
  final String formatTimestamp() {
    final Date currentTime = new Date();
    final SimpleDateFormat dateFormat = new SimpleDateFormat(
        "yyyy/MM/dd HH:mm:ss", Locale.US);
    dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    return dateFormat.format(currentTime);
  }

  /**
   * Queues the event data as a row and sends it, like {@link #trackEvent(AnalyticsEventData)}.
   */
  public void insertRow(AnalyticsEventData eventData) {
    trackEvent(eventData);
  }

  /**
   * Returns the new row's ID, or -1 when SQLite cannot insert it; sendEvent uses this ID for its
   * later update.
   */
  private long insertRow(AnalyticsEvent e) {
    return dbHelper.getReadableDatabase().insert(
        "AnalyticsEvent", null, factory().toValues(e).asContentValues());
  }

  final int updateRow(AnalyticsEvent e) {
    return dbHelper.getReadableDatabase().update(
        "AnalyticsEvent", factory().toValues(e).asContentValues(), "_id = ?",
        new String[]{String.valueOf(e.getRowId())});
  }

  private static AnalyticsEventModel.AnalyticsEventQuery<AnalyticsEvent> factory() {
    return AnalyticsEvent.factory;
  }

  /**
   * No scheduler is applied, so the whole chain, HTTP call included, runs on the calling thread,
   * and the lock keeps sends one at a time. Offline, the filter emits nothing and the row stays as
   * it was.
   */
  final synchronized void sendEvent(AnalyticsEvent event, long insertedId) {
    Observable.just(insertedId)
        // Only send the event when we're online.
        .filter(IsTrackingEnabledFunc.getInstance())
        .map(aLong -> event.toBuilder().setRowId((int) (long) aLong).build())
        // Fill in any missing fields.
        .map(analyticsEvent -> fillMissingFields(analyticsEvent))
        .flatMap(analyticsEvent -> service.track(analyticsEvent
            .toParamMap())
            .map(s -> new Pair<>(Boolean.parseBoolean(s.toLowerCase()), analyticsEvent)))
        // Update status in database.
        .map(pair -> {
          // A response of "true" in any letter case marks the row synced; any other text only adds
          // one attempt. A request error skips this step, so the row keeps its old values.
          final AnalyticsEvent.AnalyticsEventBuilder update =
              pair.second.toBuilder().setAttempts(pair.second.getAttempts() + 1);
          if (pair.first) {
            return updateRow(update.setSynced(true).build());
          } else {
            return updateRow(update.build());
          }
        })
        .subscribe(NoOpIntegerAction.getInstance(),
            PrintStackTraceAction.getInstance());
  }

  /**
   * If either ID is empty, both are looked up again, which covers events recorded offline or after
   * a failed lookup.
   */
  final AnalyticsEvent fillMissingFields(AnalyticsEvent analyticsEvent) {
    if (TextUtils.isEmpty(analyticsEvent.getSessionTrackerId()) ||
        TextUtils.isEmpty(analyticsEvent.getUserTrackerId())) {
      return analyticsEvent.toBuilder()
          .setUserTrackerId(getUserId())
          .setSessionTrackerId(getSessionId(System.currentTimeMillis()))
          .build();
    }
    return analyticsEvent;
  }

  /**
   * Copies the rows of the selectUnsent query into a list and closes the cursor before sending, so
   * sendEvent's updates never run against an open cursor.
   */
  private void resendStoredEvents() {
    final Runnable resendEvents = () -> {
      try {
        final List<AnalyticsEvent> events = new ArrayList<>();
        try (Cursor cursor = dbHelper.getReadableDatabase()
            .rawQuery(factory().selectUnsent().statement, null)) {
          while (cursor.moveToNext()) {
            events.add(AnalyticsEvent.sqlMapper.map(cursor));
          }
        }
        for (int i = 0; i < events.size(); i++) {
          sendEvent(events.get(i), events.get(i).getRowId());
        }
      } catch (SQLiteException ex) {
        // Database errors are only printed; other failures are also reported to Crashlytics.
        ex.printStackTrace();
      } catch (Exception ex) {
        ex.printStackTrace();
        Crashlytics.logException(ex);
      }
    };
    if (executor != null && !executor.isShutdown()) {
      executor.execute(resendEvents);
    }
  }

  private void onAirplaneModeChanged(boolean enabled) {
    if (!enabled) {
      resendStoredEvents();
    }
  }

  private void onNetworkChanged(NetworkInfo networkInfo) {
    if (networkInfo != null && networkInfo.isConnected()) {
      resendStoredEvents();
    }
  }

  /**
   * Forwards airplane-mode changes, and connectivity changes when the network-state permission was
   * granted, to the tracker.
   */
  static class NetworkStateReceiver extends BroadcastReceiver {

    private final AnalyticsTracker tracker;

    NetworkStateReceiver(AnalyticsTracker tracker) {
      this.tracker = tracker;
    }

    void register() {
      final IntentFilter filter = new IntentFilter();
      filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
      if (tracker.hasNetworkPermission) {
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
      }
      tracker.appContext.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent == null) {
        return;
      }
      final String action = intent.getAction();
      if (Intent.ACTION_AIRPLANE_MODE_CHANGED.equals(action)) {
        if (intent.hasExtra("state")) {
          tracker.onAirplaneModeChanged(intent.getBooleanExtra("state", false));
        }
      } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
        final ConnectivityManager connectivityManager =
            (ConnectivityManager) AndroidUtils.getService(context, Context.CONNECTIVITY_SERVICE);
        tracker.onNetworkChanged(connectivityManager.getActiveNetworkInfo());
      }
    }
  }
}
