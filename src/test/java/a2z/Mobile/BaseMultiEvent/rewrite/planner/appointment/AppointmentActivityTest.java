/*
 * Tests AppointmentActivity under Robolectric on the sample event with contact 9001 signed in. A
 * meeting is made from the planner's button, then reopened from the itinerary to be edited and
 * later deleted, each step checked both in the local Appointment table and in the server's list; a
 * meeting without a booth is opened from the itinerary; a meeting made on an exhibitor's profile
 * starts a calendar insert and a mail to the booth. The steps are shared by helpers: edit builds
 * the screen and fills title and note, tapAction taps a visible toolbar action, openFromItinerary
 * returns the intent a meeting row starts, and serverMeetings and localMeetings read back both
 * stores.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.appointment;

import static a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list.ExhibitorListActivityTest.list;
import static a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list.ExhibitorListActivityTest.listFragment;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail.ExhibitorProfileActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list.ExhibitorListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.planner.PlannerListActivity;
import a2z.Mobile.Event4261.R;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v4.view.ViewPager;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubs.server.StandInServer;

/**
 * A meeting made from the planner's button, edited and deleted in AppointmentActivity; one without a
 * booth opened from the itinerary; one with a booth, put in the calendar and mailed to the booth.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentActivityTest {
    /**
     * Kept as a string for sign-in and parsed to a long for the server query in serverMeetings.
     */
    private static final String CONTACT = "9001";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestEvent.freshEventState();
        TestEvent.freshClicks();
        server = TestEvent.startServer();
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
        TestEvent.signIn(CONTACT);
        // The drawer's tap counter runs on the computation clock, which stays still.
        RxJavaHooks.setOnComputationScheduler(scheduler -> new TestScheduler());
    }

    @After
    public void tearDown() {
        // Runs what the last clicks posted, such as ButterKnife taking clicks again.
        TestEvent.idle();
        TestEvent.stop(server);
    }

    /** Title and Status of the server's appointments of the contact. */
    private static List<String> serverMeetings() {
        List<String> rows = new ArrayList<>();
        // Blocks for the first response and reads the payload's appointments for the contact in
        // event 1042.
        for (Appointment a : A2zApplication.getInstance().getApiService()
                .getAttendeeAppointmentsRx("test", "test-device-1", "1042", Long.parseLong(CONTACT))
                .toBlocking().first().rootNode.result.payload) {
            rows.add(a.getTitle() + "/" + a.getStatus());
        }
        return rows;
    }

    /** Titles of the local appointments the device made. */
    private static List<String> localMeetings() throws Exception {
        List<String> rows = new ArrayList<>();
        // Only rows with Success = 1 are returned; the cursor is closed by try-with-resources.
        try (Cursor c = EventDatabaseManager.getInstance(RuntimeEnvironment.getApplication())
                .openEncryptedEvent(TestEvent.SAMPLE_EVENT)
                .query("SELECT Title FROM Appointment WHERE Success = 1")) {
            // Reads every matching row in cursor order; an empty result gives an empty list.
            while (c.moveToNext()) {
                rows.add(c.getString(0));
            }
        }
        return rows;
    }

    /**
     * Builds the screen from the given intent and replaces the title and note; the caller still
     * has to save.
     */
    private static AppointmentActivity edit(Intent open, String title, String note) {
        AppointmentActivity activity = Robolectric.buildActivity(AppointmentActivity.class, open).setup().get();
        // Idle runs the screen's start-up work first, so the typed text is set after anything that
        // work fills in.
        TestEvent.idle();
        ((EditText) activity.findViewById(R.id.meetingTitle)).setText(title);
        ((EditText) activity.findViewById(R.id.appt_note_input)).setText(note);
        return activity;
    }

    /** Taps the action with this id among those the toolbar shows. */
    private static void tapAction(AppointmentActivity activity, int id) {
        // Takes the toolbar's ActionMenuView; if there are several the last one wins, and with
        // none the search below finds nothing.
        ActionMenuView actions = null;
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ActionMenuView) {
                actions = (ActionMenuView) toolbar.getChildAt(i);
            }
        }
        for (int i = 0; actions != null && i < actions.getChildCount(); i++) {
            View action = actions.getChildAt(i);
            // Only visible ActionMenuItemViews match, so an action moved to the overflow menu or
            // hidden fails the lookup.
            if (action instanceof ActionMenuItemView && ((ActionMenuItemView) action).getItemData().getItemId() == id
                    && action.getVisibility() == View.VISIBLE) {
                action.performClick();
                return;
            }
        }
        // The failure names the action's resource entry.
        throw new AssertionError("the toolbar shows no action " + activity.getResources().getResourceEntryName(id));
    }

    /** Opens the planner's itinerary and taps the meeting with this title; returns the intent it starts. */
    private static Intent openFromItinerary(String title) {
        PlannerListActivity planner = Robolectric.buildActivity(PlannerListActivity.class,
                TestEvent.drawerIntent("Planner")).setup().get();
        TestEvent.idle();
        // Page 1 of the planner's pager is the itinerary.
        ViewPager pages = (ViewPager) planner.findViewById(R.id.viewpager);
        pages.setCurrentItem(1);
        TestEvent.idle();
        RecyclerView rows = (RecyclerView) pages.getChildAt(1).findViewById(R.id.generic_list);
        rows.measure(0, 0);
        // Laid out 1600 pixels tall, twice the other lists, so more itinerary rows exist as
        // children and can be found.
        rows.layout(0, 0, 480, 1600);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView meeting = (TextView) rows.getChildAt(i).findViewById(R.id.meeting_title);
            if (meeting != null && title.equals(meeting.getText().toString())) {
                rows.getChildAt(i).performClick();
                // The planner records the start the tap made; it is removed and returned for the
                // caller to build.
                return shadowOf(planner).getNextStartedActivity();
            }
        }
        // Fails the test, naming the meeting no row showed.
        throw new AssertionError("no meeting " + title);
    }

    @Test
    public void meetingIsCreatedEditedAndDeletedOnTheServerAndLocally() throws Exception {
        PlannerListActivity planner = Robolectric.buildActivity(PlannerListActivity.class,
                TestEvent.drawerIntent("Planner")).setup().get();
        TestEvent.idle();
        // The planner's button starts the new-meeting screen.
        planner.findViewById(R.id.fab).performClick();
        TestEvent.idle();

        AppointmentActivity create = edit(shadowOf(planner).getNextStartedActivity(), "Coffee with Kim", "Bring the demo");
        tapAction(create, R.id.action_save);
        TestEvent.idle();
        // Saving finishes the screen.
        assertTrue(create.isFinishing());
        assertEquals(Arrays.asList("Coffee with Kim"), localMeetings());
        // The server list is the failure message; status 0 marks a live meeting.
        assertTrue(serverMeetings().toString(), serverMeetings().contains("Coffee with Kim/0"));

        AppointmentActivity update = Robolectric.buildActivity(AppointmentActivity.class,
                openFromItinerary("Coffee with Kim")).setup().get();
        TestEvent.idle();
        // The note saved at creation is shown when the meeting is opened again.
        assertEquals("Bring the demo", ((EditText) update.findViewById(R.id.appt_note_input)).getText().toString());
        ((EditText) update.findViewById(R.id.meetingTitle)).setText("Coffee with Kim Chen");
        tapAction(update, R.id.action_save);
        TestEvent.idle();
        assertTrue(serverMeetings().toString(), serverMeetings().contains("Coffee with Kim Chen/0"));
        // Still one local row, now retitled, so an edit updates the row rather than adding one.
        assertEquals(Arrays.asList("Coffee with Kim Chen"), localMeetings());

        AppointmentActivity delete = Robolectric.buildActivity(AppointmentActivity.class,
                openFromItinerary("Coffee with Kim Chen")).setup().get();
        TestEvent.idle();
        // Deleting finishes the screen and removes the local row.
        tapAction(delete, R.id.action_delete);
        TestEvent.idle();
        assertTrue(delete.isFinishing());
        assertEquals(Arrays.asList(), localMeetings());
        // The server keeps the meeting with status 3 instead of dropping it.
        assertTrue(serverMeetings().toString(), serverMeetings().contains("Coffee with Kim Chen/3"));
    }

    @Test
    public void meetingWithoutABoothOpensFromTheItinerary() {
        AppointmentActivity meeting = Robolectric.buildActivity(AppointmentActivity.class,
                openFromItinerary("Walk Hall B")).setup().get();
        TestEvent.idle();
        assertEquals("Walk Hall B", ((EditText) meeting.findViewById(R.id.meetingTitle)).getText().toString());
        assertEquals("Start at Current Energy", ((EditText) meeting.findViewById(R.id.appt_note_input)).getText().toString());
        // A meeting without a booth hides the mail checkbox.
        assertEquals(View.GONE, meeting.findViewById(R.id.chk_meeting_email).getVisibility());
    }

    @Test
    public void meetingWithABoothGoesToTheCalendarAndMailsTheBooth() {
        // Registers a mail app for ACTION_SENDTO with a mailto URI, so the mail intent resolves.
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "com.example.mail";
        mail.activityInfo.name = "Compose";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail);
        ExhibitorListActivity exhibitors = Robolectric.buildActivity(ExhibitorListActivity.class,
                TestEvent.drawerIntent("Exhibitors")).setup().get();
        TestEvent.idle();
        // Row 0 of the exhibitor list is opened; its profile is built from the intent the tap
        // started.
        list(listFragment(exhibitors)).getChildAt(0).performClick();
        ExhibitorProfileActivity profile = Robolectric.buildActivity(ExhibitorProfileActivity.class,
                shadowOf(exhibitors).getNextStartedActivity()).setup().get();
        TestEvent.idle();
        // The add-meeting button on the profile starts the meeting screen for this booth.
        profile.findViewById(R.id.tb_add_meeting).performClick();
        TestEvent.idle();

        // The title is left empty; the note is the text both the mail and the calendar entry are
        // expected to carry.
        AppointmentActivity meeting = edit(shadowOf(profile).getNextStartedActivity(), "", "See the CraneBot demo");
        ((CheckBox) meeting.findViewById(R.id.chk_meeting_calendar)).setChecked(true);
        ((CheckBox) meeting.findViewById(R.id.chk_meeting_email)).setChecked(true);
        // Saving with both boxes checked starts the calendar insert and then the mail.
        tapAction(meeting, R.id.action_save);
        TestEvent.idle();

        // The calendar is started first, then the e-mail; the shadow hands back the latest first.
        Intent email = shadowOf(meeting).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The recipient array holds the booth's single address, and the mail body contains the
        // note.
        assertArrayEquals(new String[]{"info@anchor.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("See the CraneBot demo"));
        Intent calendar = shadowOf(meeting).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        // The calendar insert targets the events content URI, with the note as the description.
        assertEquals(CalendarContract.Events.CONTENT_URI, calendar.getData());
        assertEquals("See the CraneBot demo", calendar.getStringExtra(CalendarContract.Events.DESCRIPTION));
    }
}
