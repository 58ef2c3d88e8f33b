/*
 * Activity that only inflates the activity_photo_capture layout as its content and adds no logic
 * of its own.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import a2z.Mobile.Event4261.R;

import android.os.Bundle;

public class PhotoCaptureActivity extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_capture);
    }
}
