/*
 * Snackbar action listener that asks the system for write access to external storage on behalf of
 * the walking map screen. It uses request code 1, so the answer lands in the case 1 branch of that
 * activity's permission callback.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.walkingmap;

import android.Manifest;
import android.support.v4.app.ActivityCompat;
import android.view.View;

final class PermissionClickListener implements View.OnClickListener {

    private final WalkingMapActivity activity;

    private PermissionClickListener(WalkingMapActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(WalkingMapActivity activity) {
        return new PermissionClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // The array holds exactly one permission, which is why the activity's result handler
        // expects a single grant result.
        ActivityCompat
                .requestPermissions(activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
    }
}
