package a2z.Mobile.BaseMultiEvent.util;

import android.content.Context;
import android.content.pm.PackageManager;

/*
    Quick shorthand methods for common android boilerplate
 */
public class AndroidUtils {
    /**
     * @return true if the package is installed on the device
     */
    public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        // The flag value 1 asks getPackageInfo for activity info as well. Only
        // NameNotFoundException means not installed; other exceptions propagate.
        boolean found = true;
        try {
            packageManager.getPackageInfo(packagename, 1);
        } catch (PackageManager.NameNotFoundException e) {
            found = false;
        }

        return found;
    }

    /**
     * @return true if the app has the specified permission
     */
    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Get the system service associated with the passed in name
     */
    public static <T> T getService(Context context, String serviceName) {
        // Unchecked cast: a wrong type parameter fails with ClassCastException at the caller, not
        // here.
        return (T) context.getSystemService(serviceName);
    }
}
