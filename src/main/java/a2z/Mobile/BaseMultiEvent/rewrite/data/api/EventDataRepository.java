package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.util.NetworkUtils;
import a2z.Mobile.BaseMultiEvent.rewrite.data.ContentBundle;
import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.AccountRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.BoothRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.BeaconBroadcaster;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.DatabaseFileMover;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.IntentFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PageStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.EncryptedDatabaseHelper;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.AppSettings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Beacon;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Interface;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Message;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import net.sqlcipher.database.SQLiteDatabase;

import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;

/**
 * Singleton gateway to the event data: database downloads, loading and applying the content,
 * and sessions.
 */
public class EventDataRepository {

    public static final String TAG = EventDataRepository.class.getSimpleName();

    // cached common values
    final Context appContext;

    /**
     * {@linkplain EventDataRepository} singleton instance.
     */
    private static EventDataRepository sInstance;

    /**
     * Creates or returns the singleton instance.
     *
     * @param context A {@linkplain Context context} to use for initialization.
     * @return The {@linkplain EventDataRepository} singleton instance.
     */
    public static EventDataRepository getInstance(final Context context) {
        // The instance is created lazily and never replaced, so the first caller's context decides
        // which application context is cached; the check is unsynchronized.
        if (sInstance == null) {
            sInstance = new EventDataRepository(context);
        }
        return sInstance;
    }

    private EventDataRepository(Context context) {
        // Only the application context is kept, so the singleton never holds on to an activity.
        this.appContext = context.getApplicationContext();
    }

    /**
     * Used to check if a database update is needed for a particular event.
     *
     * @param databaseName The name of the database to check for updates.
     * @param lastSync     The time stamp (in milliseconds) for the last sync.
     * @return An {@link rx.Observable} that emits true if the database is out of date, false if not.
     */
    private Observable<Boolean> checkDatabaseUpdate(String databaseName, long lastSync) {
        // Runs before the update check so a previously downloaded database and the old contact are
        // in place before the sync time is used.
        migrateContactInfo(databaseName);
        // The timestamp is sent as month name, day, year and time in a fixed zone; for example 0
        // ms formats as Dec311969180000 in America/Chicago.
        DateFormat format = new SimpleDateFormat("MMMddyyyyHHmmss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
        String converted;
        try {
            converted = format.format(lastSync);
        } catch (NumberFormatException ignored) {
            // Falls back to the epoch, which the server sees as a very old sync.
            converted = format.format(new Date(0).getTime());
        }

        Observable<Boolean> databaseNeedsUpdateResponse;

        if (NetworkUtils.isOnline()) {
            // The server's text answer becomes a boolean, the call is retried once, and errors are
            // mapped by AdRefreshErrorMapper.
            databaseNeedsUpdateResponse = A2zApplication.getInstance().getApiService()
                    .databaseUpdateAvailable(databaseName, converted)
                    .map(BooleanStringMapper.getInstance())
                    .replay(1)
                    .autoConnect()
                    .onErrorReturn(AdRefreshErrorMapper.getInstance());
        } else {
            // When offline no update is reported, so the sync continues only if it is forced.
            databaseNeedsUpdateResponse = Observable.just(false);
        }
        return databaseNeedsUpdateResponse;
    }

    /**
     * Migrates the old contact to the new format, once per database.
     *
     * @param databaseName Name of database to migrate, ultimately from
     *                     {@link #sync(String, boolean, ChirpeEvent)}.
     */
    private void migrateContactInfo(String databaseName) {
        // The flag is stored per database, so each database migrates the old contact at most once.
        if (!PreferenceStore.getInstance(appContext).getBoolean2(databaseName, "old_db_check_done")) {
            // Move a previously downloaded database into place first, then copy the contact
            // from the old shared settings to this database's preferences.
            moveDownloadedDatabase(databaseName);
            SharedPreferences oldPrefs = PreferenceStore.getInstance(appContext).getPrefs("CHIRPE_SETTINGS");
            String contactId = oldPrefs.getString("ContactID", "");
            String contactName = oldPrefs.getString("contact_name", "");
            // The old contact is copied only if the ID is all digits and positive and a name
            // exists; an ID too large for an int throws NumberFormatException here.
            if (!TextUtils.isEmpty(contactId) && TextUtils.isDigitsOnly(contactId) &&
                    Integer.parseInt(contactId) > 0 && !TextUtils.isEmpty(contactName)) {
                // An old ID exists so move it over.
                PreferenceStore.getInstance(appContext).getPrefs(databaseName).edit()
                        .putString("contact_id", contactId)
                        .putString("contact_name", contactName)
                        .apply();
            }
            // Set even when nothing was copied, so an empty old contact is not checked again.
            PreferenceStore.getInstance(appContext).putBoolean2(databaseName, "old_db_check_done", true).apply();
        }
    }

    /**
     * Downloads the latest {@linkplain ChirpeEvent chirpe} database. If the database already exists
     * the download is saved as a {{databaseName}}_new.sqlite file; a download that can't be read is deleted.
     *
     * @param databaseName The name of the database to download.
     * @return An {@link rx.Observable} that emits true if the databases was downloaded and is a valid database, false otherwise.
     */
    final Observable<Boolean> downloadDatabase(String databaseName) {
        String expectedFileName = String.format("%s.sqlite", databaseName);
        String newDbName = String.format("%s_new.sqlite", databaseName);
        String downloadFileName;
        // An existing database is never overwritten directly; the download goes to the _new file
        // and is handed to updateEncryptedEvent afterwards.
        boolean useNew = new File(appContext.getDatabasePath(expectedFileName).getAbsolutePath()).exists();
        if (useNew) {
            downloadFileName = newDbName;
        } else {
            downloadFileName = expectedFileName;
        }
        String url = String.format("https://expo.example/ExpoService/ExpoService.svc/getSecureDatabaseForMobile/%s", databaseName);
        Request request = new Request.Builder().url(url).build();

        // try 3 times to get
        boolean dbValid = false;
        int counter = 0;
        // At most three attempts; a non-successful HTTP response or an I/O error uses up an
        // attempt.
        while (!dbValid && counter < 3) {
            counter++;
            try {
                Response response = A2zApplication.getInstance().getHttpClient().newCall(request).execute();
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }
                File outputFile = new File(appContext.getDatabasePath(downloadFileName).getAbsolutePath());
                // The body is written over any earlier partial file of the same name.
                try (okio.BufferedSink sink = okio.Okio.buffer(okio.Okio.sink(outputFile))) {
                    sink.writeAll(response.body().source());
                }

                EncryptedDatabaseHelper dbOpenHelper = null;
                SQLiteDatabase db = null;
                try {
                    dbOpenHelper = new EncryptedDatabaseHelper(appContext, downloadFileName, null, 1);
                    db = dbOpenHelper.getReadableDatabase("YOUR_DATABASE_PASSWORD");
                    // A database counts as valid only if it opens with the key and AppSettings has
                    // at least one row.
                    try (Cursor c = db.rawQuery("SELECT 1 FROM AppSettings LIMIT 1", null)) {
                        dbValid = c != null && c.moveToFirst();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    dbValid = false;
                } finally {
                    if (db != null && db.isOpen()) {
                        db.close();
                    }
                    if (dbOpenHelper != null) {
                        dbOpenHelper.close();
                    }
                }

                // if now a valid db, record it as such
                if (dbValid) {
                    // lastSync is written only after validation, so the next update check uses the
                    // time of the last good download.
                    PreferenceStore.getInstance(appContext).putLong2(databaseName, "lastSync", System.currentTimeMillis()).commit();
                } else {
                    // the downloaded file is not a usable database, so remove it
                    if (outputFile.exists()) {
                        outputFile.delete();
                    }
                    // Clearing lastSync makes the next check ask as if nothing had ever been
                    // synced.
                    PreferenceStore.getInstance(appContext).remove2(databaseName, "lastSync").commit();
                }
                // Only a replaced database needs the swap and the booth cache cleared; a first
                // download is already at the expected name.
                if (dbValid && useNew) {
                    EventDatabaseManager.getInstance(appContext).updateEncryptedEvent(databaseName);

                    BoothRepository.getInstance().clear();
                    // if they have a contact ID, sync the contacts against the updated database.
                    SharedPreferences prefs = PreferenceStore.getInstance(appContext).getPrefs(databaseName);
                    String contactId = prefs.getString("contact_id", "");
                    // Contacts are synced only for a positive numeric ID; as above, an ID beyond
                    // int range throws.
                    if (!TextUtils.isEmpty(contactId) && TextUtils.isDigitsOnly(contactId) && Integer.parseInt(contactId) > 0) {
                        AccountRepository.getInstance().syncContactsIfStale(EventDatabaseManager.getInstance(appContext).openEncryptedEvent(databaseName), prefs, prefs);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The result is emitted only after all attempts finish, and the whole download runs on the
        // calling thread.
        return Observable.just(dbValid);
    }

    /**
     * Loads the app settings, navigation, interface, message and beacon tables from the database.
     *
     * @param databaseName The name of the database to read from.
     * @return A single of {@link ContentBundle}
     */
    final Observable<ContentBundle> loadAppData(String databaseName) {
        Observable<ContentBundle> contentBundleObservable;
        try {
            final com.squareup.sqlbrite.BriteDatabase database = EventDatabaseManager.getInstance(appContext).openEncryptedEvent(databaseName);

            Observable appSettingsObservable;
            // Each table query takes a single emission, so the combined bundle holds one snapshot
            // of each table.
            appSettingsObservable = database.createQuery("AppSettings", AppSettings.FACTORY.selectAll().statement, new String[0])
                    .mapToList(AppSettings.CURSOR_MAPPER).take(1);

            Observable navigationObservable;
            navigationObservable = database.createQuery("Navigation", Navigation.factory.selectVisible().statement, new String[0])
                    .mapToList(Navigation.cursorMapper).take(1);

            Observable pageObservable;
            pageObservable = database.createQuery("Interface", Interface.factory.selectAll().statement, new String[0])
                    .mapToList(Interface.cursorMapper).take(1);

            Observable beaconsObservable;
            beaconsObservable = database.createQuery("Beacon", Beacon.factory.selectAll().statement, new String[0])
                    .mapToList(Beacon.cursorMapper).take(1);

            Observable messagesObservable;
            // Only the Message query has an error mapper, so a failing message table does not fail
            // the whole bundle.
            messagesObservable = database.createQuery("Message", Message.factory.selectAll().statement, new String[0])
                    .mapToList(Message.cursorMapper).onErrorReturn(AdRotateErrorMapper.getInstance()).take(1);

            // The argument order must match what AdsCombiner expects for the ContentBundle.
            contentBundleObservable = Observable.zip(appSettingsObservable, navigationObservable, pageObservable,
                    messagesObservable, beaconsObservable, AdsCombiner.getInstance());
        } catch (IOException e) {
            e.printStackTrace();
            // Opening failures are returned as an error single, not thrown to the caller.
            contentBundleObservable = Observable.error((Throwable) e);
        }
        return contentBundleObservable;
    }

    /**
     * Returns the stored session, or fetches a new session from the server.
     *
     * @param databaseName The name of the database to read settings from.
     * @param eventId      The event ID used for the session.
     * @return A single of the session ID.
     */
    Observable<String> fetchSession(final String databaseName, String eventId) {
        Observable<String> sessionObservable;
        // A stored session is reused as is; only a missing or empty one makes a network call.
        String session = PreferenceStore.getInstance(appContext).getString2(databaseName, "session_id");
        if (!TextUtils.isEmpty(session)) {
            sessionObservable = Observable.just(session);
        } else {
            final String androidId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            // The contact ID is read from the preferences named by the database name, where the
            // login stores it.
            String contactId = PreferenceStore.getInstance(appContext).getString2(databaseName, "contact_id");
            final String username;
            if (TextUtils.isEmpty(contactId) || !TextUtils.isDigitsOnly(contactId)) {
                // A missing or non-numeric contact ID falls back to contact 0.
                username = "Android_Contact_" + 0;
            } else {
                username = "Android_Contact_" + contactId;
            }
            sessionObservable = A2zApplication.getInstance().getApiService().getSessionRx(eventId, androidId, username)
                    .map(DefaultAdsFetcher.create(this, databaseName))
                    .onErrorReturn(AdsFallbackMapper.getInstance());
        }
        return sessionObservable;
    }

    /**
     * Calls {@link #sync(String, boolean, ChirpeEvent)} without a chirpe event.
     *
     * @param databaseName The name of the database to sync.
     * @param forceUpdate  True if a database update needs to be forced, false otherwise.
     * @return An observable that emits the session ID when the full sync has been made.
     */
    public Observable<String> sync(String databaseName, boolean forceUpdate) {
        return sync(databaseName, forceUpdate, null);
    }

    /**
     * Begins the syncing process for the given {@linkplain ChirpeEvent chirpe event}. This downloads
     * a new database if one is available, applies its content and retrieves a session if one is needed.
     *
     * @param databaseName The name of the database to sync.
     * @param forceUpdate  True if a database update needs to be forced, false otherwise.
     * @param chirpeEvent  An optional chirpe event if one is to be loaded.
     * @return An observable that emits the session ID when the full sync has been made.
     */
    public Observable<String> sync(String databaseName, boolean forceUpdate, ChirpeEvent chirpeEvent) {
        long lastSync = PreferenceStore.getInstance(appContext).getLong2(databaseName, "lastSync");

        // Each step runs only after the previous one emits, so content is applied only after the
        // download and the continue filter.
        return EventDataRepository.getInstance(appContext)
                // checks if an update is needed
                .checkDatabaseUpdate(databaseName, lastSync)
                // downloads the new database if an update is available
                .flatMap(AdsEnabledMapper.create(this, databaseName))
                // continues only if a database was downloaded or the update is forced
                .filter(AdsSettingsFetcher.create(this, databaseName, forceUpdate))
                // loads the content from the database
                .flatMap(AdsEnabledFetcher.create(this, databaseName))
                // applies the content
                .flatMap(DataSyncFunc.create(this, forceUpdate, chirpeEvent, databaseName))
                // gets a new session
                .flatMap(SessionFunc.create(this, databaseName));
    }

    /**
     * Loads a {@linkplain ContentBundle} from the local database and applies it, without
     * downloading a new version.
     *
     * @param databaseName Name of the database to read from.
     * @return A single of the session ID.
     */
    public Observable<String> loadDatabase(final String databaseName) {
        return loadAppData(databaseName)
                .filter(NonNullCheckFunc.getInstance())
                .flatMap(ApplyDataFunc.create(this, databaseName))
                .flatMap(SessionFromDataFunc.create(this, databaseName));
    }

    /**
     * Applies a {@linkplain ContentBundle } to the application: the app settings, navigations,
     * pages, strings and beacons. If {@code forceUpdate} is {@code true} the old settings are
     * cleared out first.
     *
     * @param settingsBundle The settings to apply.
     * @param forceUpdate    True if the settings should be cleared out before applying.
     * @param chirpeEvent    An optional chirpe event that should also be applied (if it exists).
     * @param databaseName   Name of the database the settings are coming from.
     * @return A single with the database GUID for chaining if needed.
     */
    final Observable<String> applyDatabase(ContentBundle settingsBundle, boolean forceUpdate, ChirpeEvent chirpeEvent, String databaseName) {
        // Reset happens before loading, so a forced update leaves no settings from the previous
        // database.
        if (forceUpdate) {
            AppSettingsManager.getInstance().reset();
        }

        if (chirpeEvent != null) {
            AppSettingsManager.getInstance().loadEventSettings(settingsBundle.getSettings(), chirpeEvent);
        } else {
            AppSettingsManager.getInstance().loadSettings(settingsBundle.getSettings());
        }

        // load navigations
        IntentFactory.getInstance().setNavigations(settingsBundle.getNavigations());

        // load pages
        PageStore.getInstance().setPages(settingsBundle.getPages());

        // set strings
        LocalizedStrings.getInstance(appContext).setStrings(settingsBundle.getStrings());

        // Beacons are handed over last, after settings, navigations, pages and strings are in
        // place.
        BeaconBroadcaster.getInstance(appContext).broadcastBeacons(settingsBundle.getBeacons(), databaseName);

        // The emitted DBGUID is later used as the event ID for fetching the session.
        return Observable.just(AppSettingsManager.getInstance().getSetting("DBGUID"));
    }

    /**
     * Applies the settings without a chirpe event.
     *
     * @param settingsBundle The settings to apply.
     * @param forceUpdate    True if the settings should be cleared out before applying.
     * @param databaseName   Name of the database the settings are coming from.
     * @return A single with the database GUID for chaining if needed.
     */
    Observable<String> applyDatabaseNoEvent(ContentBundle settingsBundle, boolean forceUpdate, String databaseName) {
        return applyDatabase(settingsBundle, forceUpdate, null, databaseName);
    }

    /**
     * Moves a database file found by {@link EventDatabaseManager} into the database directory of
     * the application, replacing {filename}.sqlite.
     *
     * @param databaseName The name of the database file to move (without the .sqlite).
     */
    private void moveDownloadedDatabase(String databaseName) {
        File outputFile, newFile;
        String expectedFileName = String.format("%s.sqlite", databaseName);
        outputFile = new File(appContext.getDatabasePath(expectedFileName).getAbsolutePath());

        newFile = EventDatabaseManager.getInstance(appContext).findDatabaseFile(expectedFileName);
        if (newFile == null || !newFile.exists()) {
            // No database to move, keep the current version

        } else {
            try {
                // The source file is deleted only after the move succeeds; on failure both files
                // stay.
                DatabaseFileMover.getInstance(appContext).move(newFile, outputFile);
                newFile.delete();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Used to check if a URL is reachable.
     *
     * @param url The URL to check.
     * @return True if the URL is reachable (came back successful), false otherwise.
     */
    public Observable<Boolean> isReachable(String url) {
        return Observable.just(url).flatMap(DownloadCheckFunc.getInstance());
    }

    /**
     * Same as {@link #sync(String, boolean, ChirpeEvent)}: syncs the event's database and applies
     * the event's own settings on top.
     */
    public Observable<String> syncWithEvent(String databaseName, boolean forceUpdate, ChirpeEvent chirpeEvent) {
        return sync(databaseName, forceUpdate, chirpeEvent);
    }

    /**
     * Downloads an image asset of the event (see AssetNameBuilder) into the app's cache, so it is
     * at hand when the event opens.
     *
     * @param url The asset's URL.
     * @return A single of true when the asset was downloaded, false otherwise.
     */
    public Observable<Boolean> downloadAsset(String url) {
        return Observable.fromCallable(() -> {
            String name = android.net.Uri.parse(url).getLastPathSegment();
            if (TextUtils.isEmpty(name)) {
                return false;
            }
            try {
                DatabaseFileMover.getInstance(appContext).download(url, new File(appContext.getCacheDir(), name));
                a2z.Mobile.BaseMultiEvent.rewrite.data.helper.DownloadProgressTracker.getInstance().setProgress(1.0);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        });
    }

    /** The update check failed: no update is reported. */
    static Boolean handleRefreshError(Throwable throwable) {
        throwable.printStackTrace();
        return false;
    }

    /** The Message table could not be read: the event has no strings. */
    static java.util.List<Message> handleRotateError(Throwable throwable) {
        throwable.printStackTrace();
        return new java.util.ArrayList<>();
    }

    /** No session could be had from the server: the sync ends with an empty session ID. */
    static String handleAdsFallback(Throwable throwable) {
        throwable.printStackTrace();
        return "";
    }

    /** Downloads the database when the update check found a newer one; emits whether it did. */
    static Observable<Boolean> applyAdsEnabled(EventDataRepository repository, String databaseName, Boolean updateAvailable) {
        return Boolean.TRUE.equals(updateAvailable) ? repository.downloadDatabase(databaseName) : Observable.just(false);
    }

    /** The sync goes on to load the content only if a database was downloaded or the update is forced. */
    static Boolean applyAdsSettings(EventDataRepository repository, String databaseName, boolean forceUpdate, Boolean downloaded) {
        return forceUpdate || Boolean.TRUE.equals(downloaded);
    }

    /** Loads the content of the (new) database. */
    static Observable<ContentBundle> applyAdsEnabledFlag(EventDataRepository repository, String databaseName, Boolean proceed) {
        return repository.loadAppData(databaseName);
    }

    /**
     * Stores the session ID that the server gave for the database and emits it.
     */
    static String applyDefaultAds(EventDataRepository repository, String databaseName, a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zRootWrapper wrapper) {
        String session = wrapper == null || wrapper.rootNode == null || wrapper.rootNode.sessionId == null ? "" : wrapper.rootNode.sessionId;
        if (!TextUtils.isEmpty(session)) {
            PreferenceStore.getInstance(repository.appContext).putString2(databaseName, "session_id", session).apply();
        }
        return session;
    }
}
