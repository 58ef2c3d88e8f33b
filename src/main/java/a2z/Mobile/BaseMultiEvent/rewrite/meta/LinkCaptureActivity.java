/*
 * Receives a link in its intent data and asks NavigationRouter for a matching screen. That screen
 * is started with CLEAR_TOP and SINGLE_TOP, so if it already runs in the task, the screens above
 * it close and that instance gets the intent instead of a new copy.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.meta;

import a2z.Mobile.BaseMultiEvent.util.NavigationRouter;
import a2z.Mobile.Event4261.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

public class LinkCaptureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!TextUtils.isEmpty(getIntent().getDataString())) {
            Intent intent = NavigationRouter.buildUriIntent(getIntent().getDataString(), this, false, null);
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
            }
            // finish runs whether or not an intent was built, so an unroutable link just closes
            // this activity.
            finish();
        }
    }
}
