/*
 * Runs the photo booth screen under Robolectric on the sample event with contact 9001 signed in:
 * the hashtag and empty my-photos state, a photo taken through a camera intent, its upload and
 * mail, the two photo lists, the uploaded sheet opening the photo view, and my photos shown again
 * on a rebuilt screen. A camera activity is registered with the shadow package manager and the
 * photo is fed back with receiveResult, so no capture app runs. The mail is checked in the
 * server's recorded data.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.photobooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.Event4261.R;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubs.server.StandInServer;

/** The photo booth: its settings, a photo taken and uploaded, e-mailed, then in my photos and the event's. */
@RunWith(RobolectricTestRunner.class)
public class PhotoboothActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestEvent.freshEventState();
        server = TestEvent.startServer();
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
        // The drawer's tap counter runs on the computation clock, which stays still.
        RxJavaHooks.setOnComputationScheduler(scheduler -> new TestScheduler());
    }

    @After
    public void tearDown() {
        TestEvent.stop(server);
    }

    @Test
    public void takenPhotoIsUploadedMailedAndListed() {
        // Signs the contact in before the screen is built.
        TestEvent.signIn("9001");
        // Stores a contact e-mail for the sample event, the address the sent mail is expected to
        // carry.
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication())
                .putString2(TestEvent.SAMPLE_EVENT, "contact_email", "jamie.lee@mail.example").commit();
        // Registers an activity for ACTION_IMAGE_CAPTURE; with none, the package manager would
        // resolve no camera for the capture intent.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.camera.example";
        camera.activityInfo.name = "com.camera.example.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        PhotoboothActivity activity = Robolectric.buildActivity(PhotoboothActivity.class,
                TestEvent.drawerIntent("PhotoBooth")).setup().get();
        TestEvent.idle();
        // The hashtag shown is the sample event's, and before any photo the my-photos empty view
        // is visible.
        assertEquals("#HarborExpo27", ((TextView) activity.findViewById(R.id.photobooth_hashtag)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.photobooth_my_photos_empty).getVisibility());

        // The button opens a dialog whose take-photo item starts the capture.
        activity.findViewById(R.id.fab).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photobooth_take_photo).performClick();
        // Returns the latest start made for a result; receiveResult matches this intent to route
        // the result back to it.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // An 8x8 bitmap in the "data" extra, the thumbnail form a capture returns when no output
        // URI is given.
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        TestEvent.idle();

        // The first recorded mail, sent after the upload.
        Map<String, String> mail = server.data().sentEmails().get(0);
        assertEquals("jamie.lee@mail.example", mail.get("email"));
        RecyclerView mine = (RecyclerView) activity.findViewById(R.id.photobooth_my_photos);
        RecyclerView event = (RecyclerView) activity.findViewById(R.id.photobooth_thumbnails);
        // The new photo is in both my photos and the event's photos.
        assertEquals(1, mine.getAdapter().getItemCount());
        assertEquals(1, event.getAdapter().getItemCount());
        // The new photo is shown in the uploaded sheet, whose photo opens the photo view.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        View uploaded = sheet.findViewById(R.id.photobooth_uploaded_photo);
        assertNotNull(uploaded);
        uploaded.performClick();
        TestEvent.idle();
        // The photo view is found by its "photo_view" tag once the tap's work has run.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("photo_view") instanceof PhotoViewFragment);
        // My photos are kept for the next visit.
        PhotoboothActivity again = Robolectric.buildActivity(PhotoboothActivity.class,
                TestEvent.drawerIntent("PhotoBooth")).setup().get();
        TestEvent.idle();
        // The rebuilt screen lists the one photo taken above.
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.photobooth_my_photos)).getAdapter().getItemCount());
    }
}
