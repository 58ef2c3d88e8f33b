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
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubs.server.StandInServer;

/**
 * Test support: the stand-in server on a free port with the app pointed at it, background work run
 * in place, a device id, and the sample event opened the way the app opens it.
 */
public final class TestEvent {
    public static final String SAMPLE_EVENT = "4261";

    private TestEvent() {
    }

    /** Starts the stand-in server with the sample data and points the app's HTTP client at it. */
    public static StandInServer startServer() throws IOException {
        StandInServer server = StandInServer.start(0, new File("stubs/server/data"));
        System.setProperty(A2zApplication.SERVER_PROPERTY, server.url());
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "test-device-1");
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        RxJavaHooks.setOnComputationScheduler(scheduler -> Schedulers.immediate());
        return server;
    }

    /** Stops the server and puts the schedulers back. */
    public static void stop(StandInServer server) {
        RxJavaHooks.reset();
        System.clearProperty(A2zApplication.SERVER_PROPERTY);
        if (server != null) {
            server.stop();
        }
    }

    /** Opens an event as the app does: its database is checked, downloaded and applied. */
    public static void openEvent(String eventId) {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore.getInstance(app).putString2("chirpe", "current_event_id", eventId).commit();
        EventDataRepository.getInstance(app).sync(eventId, true).toBlocking().first();
        idle();
    }

    /** Runs what is posted to the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
