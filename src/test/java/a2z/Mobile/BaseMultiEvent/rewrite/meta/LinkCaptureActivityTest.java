package a2z.Mobile.BaseMultiEvent.rewrite.meta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.rewrite.speaker.detail.SpeakerProfileActivity;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A content link opened from outside reaches its screen through LinkCaptureActivity. */
@RunWith(RobolectricTestRunner.class)
public class LinkCaptureActivityTest {

    @Test
    public void speakerLinkOpensTheSpeakerWithItsId() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("chirpe://content/speaker?speakerid=5"));
        // Only create() is run, which is enough for the link to be forwarded.
        LinkCaptureActivity activity = Robolectric.buildActivity(LinkCaptureActivity.class, link).create().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpeakerProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("speakerid", 0));
        // fromURL tells the speaker screen that it was opened from a link.
        assertTrue(next.getBooleanExtra("fromURL", false));
        assertTrue(activity.isFinishing());
    }
}
