/*
 * A snackbar action that asks again for the write-storage permission under request code 1, which
 * BaseWebActivity2 checks in onRequestPermissionsResult, so a grant reopens the pending PDF
 * through showUrl.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web;

import android.Manifest;
import android.support.v4.app.ActivityCompat;
import android.view.View;

final class PermissionRequestClickListener implements View.OnClickListener {

    private final BaseWebActivity2 activity;

    private PermissionRequestClickListener(BaseWebActivity2 activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BaseWebActivity2 activity) {
        return new PermissionRequestClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // Request the permission. The result will be received in onRequestPermissionResult().
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }
}
