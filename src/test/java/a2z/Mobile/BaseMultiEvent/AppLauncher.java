package a2z.Mobile.BaseMultiEvent;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import java.io.File;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Starts the app" inside Robolectric: resolves the manifest's launcher activity, runs it through
 * onCreate/onStart/onResume, prints the screen's view tree and saves a screenshot.
 * Not matched by surefire's default includes; the README gives the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        // Robolectric's non-daemon "SDK 35 Main Thread" would keep the JVM (and exec:java) alive.
        System.exit(result.wasSuccessful() && result.getRunCount() == 1 ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new IllegalStateException("no launcher activity in manifest");
        ComponentName component = launch.getComponent();
        Class<? extends Activity> cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, launch).setup()) {
            Activity activity = controller.get();
            StringBuilder tree = new StringBuilder();
            Screenshots.dump(activity.getWindow().getDecorView(), "  ", tree);
            File png = Screenshots.save(activity.getWindow().getDecorView(), "launch.png");
            System.out.println("application: " + app.getClass().getName());
            System.out.println("launcher:    " + component.flattenToShortString());
            System.out.println("title:       " + activity.getTitle());
            System.out.println("screen:\n" + tree);
            System.out.println("screenshot:  " + png.getAbsolutePath());
        }
    }
}
