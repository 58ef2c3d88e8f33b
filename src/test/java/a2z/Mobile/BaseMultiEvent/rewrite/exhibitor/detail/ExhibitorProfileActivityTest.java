/*
 * Robolectric tests of the exhibitor profile, mostly reached by tapping the first row of the
 * Exhibitors list and building the activity that the tap recorded. They check the fields and
 * website link shown for booth 201. They check that the star and visited flags are written to the
 * database and reflected in the list once the result is handed back. They check the intents for
 * map, note and new meeting, and how a deep link to a booth is handled. Each activity is idled
 * after building or clicking so its queued work has run before anything is read.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail;

import static a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list.ExhibitorListActivityTest.list;
import static a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list.ExhibitorListActivityTest.listFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.EventDataRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.BoothRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.NoteItem;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list.ExhibitorListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.map.detail.MapActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.notes.detail.NoteActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.planner.appointment.AppointmentActivity;
import a2z.Mobile.Event4261.R;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.CompoundButton;
import android.widget.TextView;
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

/** The exhibitor profile opened from the list: its data, links, star, visited flag and actions. */
@RunWith(RobolectricTestRunner.class)
public class ExhibitorProfileActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestEvent.freshEventState();
        server = TestEvent.startServer();
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
        TestEvent.starSampleFavourites();
        // The drawer's tap counter runs on the computation clock, which stays still.
        RxJavaHooks.setOnComputationScheduler(scheduler -> new TestScheduler());
    }

    @After
    public void tearDown() {
        TestEvent.stop(server);
    }

    /**
     * Builds the Exhibitors screen from its drawer intent and idles so its list is filled.
     */
    private static ExhibitorListActivity openList() {
        ExhibitorListActivity exhibitors = Robolectric.buildActivity(ExhibitorListActivity.class, TestEvent.drawerIntent("Exhibitors"))
                .setup().get();
        TestEvent.idle();
        return exhibitors;
    }

    /** Taps the list's first booth (Anchor Robotics); returns the profile it starts. */
    private static ExhibitorProfileActivity openFirstBooth(ExhibitorListActivity exhibitors) {
        list(listFragment(exhibitors)).getChildAt(0).performClick();
        Intent profile = shadowOf(exhibitors).getNextStartedActivity();
        ExhibitorProfileActivity activity = Robolectric.buildActivity(ExhibitorProfileActivity.class, profile)
                .setup().get();
        TestEvent.idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheBoothAndItsContactLinks() {
        ExhibitorProfileActivity activity = openFirstBooth(openList());
        assertEquals("Anchor Robotics", text(activity, R.id.exhibitor_name));
        // The subtitle ends with the booth label, 101, after whatever text comes before it.
        assertTrue(text(activity, R.id.exhibitor_subtitle).endsWith(" 101"));
        assertEquals("info@anchor.example", text(activity, R.id.company_email));
        assertEquals("503-555-0101", text(activity, R.id.company_phone));

        TextView website = (TextView) activity.findViewById(R.id.company_website);
        // The website text carries a URLSpan. Clicking the first span starts an ACTION_VIEW
        // intent, which the shadow records, for the plain site address.
        URLSpan[] links = ((Spanned) website.getText()).getSpans(0, website.length(), URLSpan.class);
        links[0].onClick(website);
        Intent browse = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://anchor.example", browse.getDataString());
    }

    @Test
    public void starAndVisitedAreStoredAndTheListShowsTheStarOnReturn() throws Exception {
        TestEvent.signIn("9001");
        ExhibitorListActivity exhibitors = openList();
        ExhibitorProfileActivity activity = openFirstBooth(exhibitors);
        // Booth 201 was starred by starSampleFavourites, so this tap removes the star. The next
        // tap sets the visited flag.
        activity.findViewById(R.id.fab_exhibitor_fav).performClick();
        TestEvent.idle();
        activity.findViewById(R.id.activity_main_visited_icon).performClick();
        TestEvent.idle();

        // The server's expo plan for contact 9001 is empty after the unstar.
        assertEquals(List.of(), TestEvent.serverExpoPlan("9001"));
        activity.finish();
        // Hands the profile's result code and intent back to the list as an activity result would
        // arrive, so the list redraws row 0 unstarred.
        shadowOf(exhibitors).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(),
                shadowOf(activity).getResultIntent());
        assertFalse(((CompoundButton) list(listFragment(exhibitors)).getChildAt(0)
                .findViewById(R.id.exhibitor_star)).isChecked());

        // Read back from the encrypted database: not a favourite, but visited.
        Booth stored = BoothRepository.getInstance().queryBooth(EventDatabaseManager
                .getInstance(activity).openEncryptedEvent(TestEvent.SAMPLE_EVENT), 201).toBlocking().first();
        assertFalse(stored.isFavorite());
        assertTrue(stored.isVisited());
    }

    @Test
    public void actionsOpenTheMapTheNoteAndANewMeeting() throws Exception {
        // An event that is over, whatever today is: a new meeting then starts 9 h after its start.
        for (String[] setting : new String[][] {{"EventStartDate", "Mar 09, 2020 08:00:00 AM"},
                {"EventEndDate", "Mar 11, 2020 06:00:00 PM"}}) {
            ContentValues value = new ContentValues();
            value.put("SettingValue", setting[1]);
            EventDatabaseManager.getInstance(RuntimeEnvironment.getApplication())
                    .openEncryptedEvent(TestEvent.SAMPLE_EVENT).update("AppSettings", value, "SettingKey = ?", setting[0]);
        }
        // Reloading the database refills the settings, so the profile sees the changed dates.
        EventDataRepository.getInstance(RuntimeEnvironment.getApplication()).loadDatabase(TestEvent.SAMPLE_EVENT).toBlocking().first();
        ExhibitorProfileActivity activity = openFirstBooth(openList());

        activity.findViewById(R.id.activity_main_mapit_icon).performClick();
        TestEvent.idle();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The map intent carries map id 1. The default 0 would show that the extra was missing.
        assertEquals(1, map.getIntExtra("mapid", 0));

        activity.findViewById(R.id.activity_main_notes_icon).performClick();
        TestEvent.idle();
        Intent note = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), note.getComponent().getClassName());
        // The note intent carries a NoteItem for booth 201.
        assertEquals(201, ((NoteItem) note.getParcelableExtra("note_item")).getBooth().getBoothId());

        activity.findViewById(R.id.activity_main_calendar_icon).performClick();
        TestEvent.idle();
        Intent meeting = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppointmentActivity.class.getName(), meeting.getComponent().getClassName());
        Appointment appointment = meeting.getParcelableExtra("appointment");
        assertEquals("Anchor Robotics", appointment.getFirstText());
        // The new meeting is titled with the exhibitor's name and holds the booth id, 201, in its
        // third number.
        assertEquals(201, appointment.getThirdNumber().intValue());
        assertEquals("2020/03/09 5:00:00 PM", appointment.getSecondText());
    }

    @Test
    public void aLinkOpensABoothWithoutNumberAndAMissingBoothClosesTheProfile() throws Exception {
        // Booth 203 loses its label, so the profile must open a booth that has no number.
        ContentValues noNumber = new ContentValues();
        noNumber.putNull("BoothLabel");
        EventDatabaseManager.getInstance(RuntimeEnvironment.getApplication())
                .openEncryptedEvent(TestEvent.SAMPLE_EVENT).update("Booth", noNumber, "BoothID = ?", "203");
        ExhibitorProfileActivity linked = Robolectric.buildActivity(ExhibitorProfileActivity.class,
                TestEvent.linkIntent("chirpe://content/ebooth?boothid=203")).setup().get();
        TestEvent.idle();
        assertEquals("Current Energy", text(linked, R.id.exhibitor_name));

        ExhibitorProfileActivity missing = Robolectric.buildActivity(ExhibitorProfileActivity.class,
                TestEvent.linkIntent("chirpe://content/ebooth?boothid=999")).setup().get();
        // No booth has id 999, so the profile finishes right after setup.
        assertTrue(missing.isFinishing());
    }
}
