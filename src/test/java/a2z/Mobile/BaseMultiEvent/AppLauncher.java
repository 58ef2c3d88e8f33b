package a2z.Mobile.BaseMultiEvent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Starts the app" inside Robolectric: resolves the manifest's launcher activity, runs it through
 * onCreate/onStart/onResume, prints the screen's view tree and saves a screenshot. The system
 * property a2z.server points the app at the stand-in server.
 * Not matched by surefire's default includes; the README gives the command that runs it.
 * It runs the manifest's application, with the app's own scheduling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = A2zApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppLauncher.class);
        // Failures go to stderr; exit code 0 needs a successful run of exactly one test, so a
        // skipped launch also gives 1.
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        // Robolectric's non-daemon "SDK 35 Main Thread" would keep the JVM (and exec:java) alive.
        System.exit(result.wasSuccessful() && result.getRunCount() == 1 ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Without a launcher entry there is no screen to start, so the run fails early.
        if (launch == null) throw new IllegalStateException("no launcher activity in manifest");
        ComponentName component = launch.getComponent();
        // Robolectric's device has no id of its own; the app's server calls send one.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "launcher-device");
        // -Dlaunch.uri=...: the launcher opens that link (e.g. ?eventid=4261&launch=1), as from a browser.
        String uri = System.getProperty("launch.uri", "");
        if (!uri.isEmpty()) {
            // The screen whose intent filter takes the link: the event list, or LinkCaptureActivity.
            launch = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(app.getPackageName());
            ActivityInfo target = app.getPackageManager().resolveActivity(launch, 0).activityInfo;
            launch.setComponent(new ComponentName(target.packageName, target.name));
        }
        System.out.println("application: " + app.getClass().getName());
        System.out.println("launcher:    " + component.flattenToShortString());
        // The launcher, then each screen it starts in turn (a link opens an event, its splash, its home).
        Intent next = launch;
        // At most four screens are walked, so a screen that keeps starting others cannot loop
        // forever.
        for (int screen = 1; next != null && screen <= 4; screen++) {
            // The started screen's class is loaded by name; one that is not an Activity throws.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).setup();
            Activity activity = controller.get();
            settle();
            StringBuilder tree = new StringBuilder();
            Screenshots.dump(activity.getWindow().getDecorView(), "  ", tree);
            // Files are launch.png, then launch-2.png, launch-3.png and launch-4.png.
            File png = Screenshots.save(activity.getWindow().getDecorView(), "launch" + (screen == 1 ? "" : "-" + screen) + ".png");
            System.out.println("activity:    " + cls.getName());
            System.out.println("title:       " + activity.getTitle());
            System.out.println("screen:\n" + tree);
            System.out.println("screenshot:  " + png.getAbsolutePath());
            next = shadowOf(app).getNextStartedActivity();
            // An intent with no component, such as one for a browser or store, names no class to
            // build, so it is printed and ends the walk.
            if (next != null && next.getComponent() == null) {
                System.out.println("then opens:  " + next);
                next = null;
            }
        }
    }

    /** Lets the screen's background loads (server, database) finish and their results show. */
    private static void settle() throws InterruptedException {
        // Each pass advances the main looper 100 ms and sleeps 50 ms so background threads can
        // finish: 40 passes give 4 s of looper time and about 2 s of real time.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
