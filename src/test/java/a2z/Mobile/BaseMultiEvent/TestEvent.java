package a2z.Mobile.BaseMultiEvent;

import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.EventDataRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import java.io.File;
import java.io.IOException;
import org.robolectric.RuntimeEnvironment;
import java.util.concurrent.TimeUnit;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubs.server.StandInServer;

/**
 * Test support: the stand-in server on a free port with the app pointed at it, background work run
 * in place, a device id, and the sample event opened the way the app opens it.
 */
public final class TestEvent {
    public static final String SAMPLE_EVENT = "4261";

    /**
     * Timed work (debounce, timers) runs in place at once; a periodic task runs once, so a
     * never-ending one (the drawer's tap counter) can't hold the test.
     */
    private static final Scheduler IN_PLACE = new Scheduler() {
        @Override
        public Worker createWorker() {
            return new Worker() {
                private final Worker inner = Schedulers.immediate().createWorker();

                @Override
                public Subscription schedule(Action0 action) {
                    return inner.schedule(action);
                }

                @Override
                public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
                    // The delay is ignored, so the action runs now on the calling thread.
                    return inner.schedule(action);
                }

                @Override
                public Subscription schedulePeriodically(Action0 action, long delay, long period, TimeUnit unit) {
                    // The period is dropped: the action runs once, at once, and never repeats.
                    return inner.schedule(action);
                }

                @Override
                public void unsubscribe() {
                    inner.unsubscribe();
                }

                @Override
                public boolean isUnsubscribed() {
                    return inner.isUnsubscribed();
                }
            };
        }
    };

    private TestEvent() {
    }

    /** Starts the stand-in server with the sample data and points the app's HTTP client at it. */
    public static StandInServer startServer() throws IOException {
        // Port 0 takes any free port, and url() gives the one that was taken.
        StandInServer server = StandInServer.start(0, new File("stubs/server/data"));
        System.setProperty(A2zApplication.SERVER_PROPERTY, server.url());
        Application app = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID, so the device id the app reads is the same in every test.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "test-device-1");
        // Set again here because stop() at the end of an earlier test reset the hooks that
        // TestApplication set.
        runInPlace();
        return server;
    }

    /** Background and timed work runs in place; TestApplication sets this before the app wraps its databases. */
    static void runInPlace() {
        // IO work runs on the calling thread. Computation goes through IN_PLACE so that delayed
        // and periodic work also runs at once.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        RxJavaHooks.setOnComputationScheduler(scheduler -> IN_PLACE);
    }

    /** Stops the server and puts the schedulers back. */
    public static void stop(StandInServer server) {
        // This resets every RxJava hook, including any a test set after startServer.
        RxJavaHooks.reset();
        System.clearProperty(A2zApplication.SERVER_PROPERTY);
        if (server != null) {
            server.stop();
        }
    }

    /** Opens an event as the app does: its database is checked, downloaded and applied. */
    public static void openEvent(String eventId) {
        Application app = RuntimeEnvironment.getApplication();
        // Marks the event as the open one in the "chirpe" preferences, as the app does.
        PreferenceStore.getInstance(app).putString2("chirpe", "current_event_id", eventId).commit();
        // Blocks until the sync emits its first result. With the schedulers run in place, the sync
        // runs on this thread.
        EventDataRepository.getInstance(app).sync(eventId, true).toBlocking().first();
        // Runs the main-thread work that the sync posted.
        idle();
    }

    /** Stars booth 201 and session 5004 on the device in the open sample event, as a user who starred them has. */
    public static void starSampleFavourites() throws IOException {
        com.squareup.sqlbrite.BriteDatabase db = a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager
                .getInstance(RuntimeEnvironment.getApplication()).openEncryptedEvent(SAMPLE_EVENT);
        android.content.ContentValues starred = new android.content.ContentValues();
        starred.put("IsFavoriteonDevice", 1);
        // Each update matches by id. An id absent from the data changes no row and raises no
        // error.
        db.update("Booth", starred, "BoothID = ?", "201");
        db.update("Session", starred, "SessionID = ?", "5004");
    }

    /** Forgets the local broadcast receivers that screens of earlier tests left registered. */
    public static void freshBroadcasts() throws Exception {
        // The manager keeps its singleton in the static field mInstance. Clearing it makes the
        // next getInstance build one with no receivers.
        java.lang.reflect.Field instance = android.support.v4.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs what is posted to the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent the drawer builds for the open event's Navigation row with this destination. */
    public static android.content.Intent drawerIntent(String destination) {
        Application app = RuntimeEnvironment.getApplication();
        for (a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation nav
                : a2z.Mobile.BaseMultiEvent.rewrite.data.database.IntentFactory.getInstance().getNavigations().values()) {
            // The first row with this destination is used; if none matches, the loop ends in the
            // AssertionError.
            if (destination.equals(nav.destination())) {
                android.content.Intent intent = new android.content.Intent().putExtra("navigation", nav);
                return a2z.Mobile.BaseMultiEvent.util.NavigationRouter.routeToScreen(app, destination, intent, nav.url(), nav);
            }
        }
        throw new AssertionError("no navigation row " + destination);
    }

    /** The intent the app builds for a content link, as LinkCaptureActivity hands it on. */
    public static android.content.Intent linkIntent(String link) {
        return a2z.Mobile.BaseMultiEvent.util.NavigationRouter.buildUriIntent(link, RuntimeEnvironment.getApplication(), false, null);
    }

    /** Stores the contact as the open event's signed-in person, as a login does. */
    public static void signIn(String contactId) {
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).putString2(SAMPLE_EVENT, "contact_id", contactId).commit();
    }

    /** The session ids of the contact's itinerary, as the server answers the app's service. */
    public static java.util.List<Integer> serverItinerary(String contactId) {
        java.util.List<Integer> ids = new java.util.ArrayList<>();
        for (Object row : (java.util.List<?>) A2zApplication.getInstance().getApiService()
                .getMyItineraryRx("test", SAMPLE_EVENT, contactId).toBlocking().first().rootNode.data.value) {
            ids.add(((a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.SessionDetails) row).sessionId);
        }
        return ids;
    }

    /** The booth ids of the contact's expo plan, as the server answers the app's service. */
    public static java.util.List<Integer> serverExpoPlan(String contactId) {
        java.util.List<Integer> ids = new java.util.ArrayList<>();
        for (a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.BoothInfo booth : A2zApplication.getInstance()
                .getApiService().getMyExpoPlanRx("test", SAMPLE_EVENT, contactId).toBlocking().first().rootNode.result.value) {
            ids.add(booth.boothId);
        }
        return ids;
    }

    /** Starts the stand-in server on another data folder, with the app pointed at it as startServer does. */
    public static StandInServer startServer(File dataDir) throws IOException {
        // The first server is started only for the setup startServer does: the device id, the
        // schedulers and the property. The property is then pointed at the second server.
        StandInServer server = startServer();
        server.stop();
        StandInServer other = StandInServer.start(0, dataDir);
        System.setProperty(A2zApplication.SERVER_PROPERTY, other.url());
        return other;
    }

    /**
     * Starts the app's event state afresh, as a new process would: the singletons that keep an
     * earlier test's context (and its open event databases) are dropped and the stores emptied.
     */
    public static void freshEventState() throws Exception {
        // Open databases are closed before their manager is dropped below, so the next test opens
        // them again.
        Object manager = staticField(a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager.class, "instance");
        if (manager != null) {
            java.lang.reflect.Field open = manager.getClass().getDeclaredField("openDatabases");
            open.setAccessible(true);
            for (Object db : ((java.util.Map<?, ?>) open.get(manager)).values()) {
                ((com.squareup.sqlbrite.BriteDatabase) db).close();
            }
        }
        for (Class<?> type : new Class<?>[]{EventDataRepository.class, PreferenceStore.class,
                a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager.class,
                a2z.Mobile.BaseMultiEvent.rewrite.data.database.DatabaseFileMover.class,
                a2z.Mobile.BaseMultiEvent.rewrite.data.database.BeaconBroadcaster.class,
                // A Snackbar still current from an earlier test's screen would make this test's
                // first Snackbar wait behind it, held only weakly, so a garbage collection could
                // drop it.
                Class.forName("android.support.design.widget.SnackbarManager")}) {
            for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                // Only static fields of the class's own type, its singletons, are cleared, so the
                // next getInstance builds anew on this test's context.
                if (field.getType() == type && java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        java.lang.reflect.Field settings = a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager.class.getDeclaredField("settings");
        settings.setAccessible(true);
        ((java.util.Map<?, ?>) settings.get(a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager.getInstance())).clear();
        a2z.Mobile.BaseMultiEvent.rewrite.data.database.IntentFactory.getInstance().setNavigations(null);
        a2z.Mobile.BaseMultiEvent.rewrite.data.database.PageStore.getInstance().setPages(null);
        a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings.getInstance(RuntimeEnvironment.getApplication()).setStrings(null);
    }

    /** Runs the PDF download that the app started last, and gives the named file it stored in the event's files. */
    public static File storedPdf(String eventId, String name) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        android.content.Intent download = null;
        // Drains the whole started-service queue. The last DownloadIntentService start wins, and
        // other starts are discarded.
        for (android.content.Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (started.getComponent() != null && a2z.Mobile.BaseMultiEvent.rewrite.data.DownloadIntentService.class.getName()
                    .equals(started.getComponent().getClassName())) {
                download = started;
            }
        }
        org.robolectric.Robolectric.buildService(a2z.Mobile.BaseMultiEvent.rewrite.data.DownloadIntentService.class, download)
                .create().startCommand(0, 1);
        File stored = new File(app.getDir(eventId, android.content.Context.MODE_PRIVATE), name);
        // Polls for at most 100 × 50 ms = 5 s until the file has bytes. It is returned even if
        // still empty, leaving the check to the caller.
        for (int i = 0; i < 100 && stored.length() == 0; i++) {
            Thread.sleep(50);
        }
        return stored;
    }

    /** The tracker ids that the logged "appstart" analytics hits went to, in order. */
    public static java.util.List<String> appStartTrackers() {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (org.robolectric.shadows.ShadowLog.LogItem hit : org.robolectric.shadows.ShadowLog.getLogsForTag("Analytics")) {
            // The tracker id runs up to the next comma or closing brace.
            java.util.regex.Matcher tid = java.util.regex.Pattern.compile("tid=([^,}]*)").matcher(hit.msg);
            // Only hits with both "ea=appstart" and a tid are counted, in log order.
            if (hit.msg.contains("ea=appstart") && tid.find()) {
                ids.add(tid.group(1));
            }
        }
        return ids;
    }

    private static Object staticField(Class<?> type, String name) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    /**
     * Lets ButterKnife's click handlers take clicks again: one click blocks them all until a post to
     * the main looper, which a test that ends before idling never runs.
     */
    public static void freshClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The flag is static, so one stuck click would block clicks in every later test.
        enabled.setBoolean(null, true);
    }
}
