/*
 * Sets an activity's recent-tasks entry to the app's label, the app icon and a given colour on
 * Lollipop and later, decoding the icon once and reusing it.
 */
package a2z.Mobile.BaseMultiEvent.util;

import a2z.Mobile.Event4261.R;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

public class TaskDescriptionHelper {
    private static Bitmap cachedIcon = null;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setTaskDescription(Activity activity, int color){
        // Below Lollipop the call does nothing, keeping the API-21 method and TaskDescription
        // class from running on older devices.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.setTaskDescription(
                    new ActivityManager.TaskDescription(
                            activity.getResources().getString(activity.getApplicationInfo().labelRes),
                            getCachedIcon(activity),
                            color
                    )
            );
        }
    }

    /**
     * used to cache the app icon in a static variable
     */
    private static Bitmap getCachedIcon(Activity activity) {
        // The icon is decoded from resources on first use and then held in a static field for
        // every later call.
        if (cachedIcon == null) {
            Resources resources = activity.getResources();
            cachedIcon = BitmapFactory.decodeResource(resources, R.mipmap.app_icon);
        }
        return cachedIcon;
    }
}
