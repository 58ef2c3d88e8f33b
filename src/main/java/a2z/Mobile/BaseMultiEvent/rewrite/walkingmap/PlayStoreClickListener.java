/*
 * Snackbar action listener that opens the Play Store details page of a PDF viewer app. It fills
 * the details URL with the package name kept in a string resource and starts it as a view intent
 * from the walking map activity.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.walkingmap;

import a2z.Mobile.Event4261.R;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class PlayStoreClickListener implements View.OnClickListener {

    private final WalkingMapActivity activity;

    private PlayStoreClickListener(WalkingMapActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(WalkingMapActivity activity) {
        return new PlayStoreClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // %1$s takes the first and only format argument, the package name read from resources at
        // click time.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format("https://play.google.com/store/apps/details?id=%1$s",
                        activity.getString(R.string.pdf_viewer_package)))));
    }
}
