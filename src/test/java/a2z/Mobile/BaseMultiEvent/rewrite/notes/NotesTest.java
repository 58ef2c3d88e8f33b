/*
 * Exercises notes under Robolectric with the sample event open: NoteListActivity, opened from the
 * "MyNotes" drawer intent, lists the event's notes, a tapped row starts NoteActivity, and text
 * typed there is stored when the editor finishes, with no save tap. write is the shared step: it
 * takes the intent the caller last started, builds NoteActivity from it, types and finishes. After
 * each edit a new NoteListActivity is built from the drawer intent and idled, so the assert reads
 * a freshly loaded list. setUp opens the event and stills the computation clock before any
 * activity is built; tearDown idles before the server is stopped.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.notes;

import static a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list.ExhibitorListActivityTest.list;
import static a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list.ExhibitorListActivityTest.listFragment;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.TestEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail.ExhibitorProfileActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list.ExhibitorListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.notes.detail.NoteActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.notes.list.NoteListActivity;
import a2z.Mobile.Event4261.R;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubs.server.StandInServer;

/** My Notes from the drawer, and a note written on an exhibitor's profile, listed and edited again. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestEvent.freshEventState();
        TestEvent.freshClicks();
        server = TestEvent.startServer();
        // Every test here starts with the sample event open, whose stored notes the first test
        // expects.
        TestEvent.openEvent(TestEvent.SAMPLE_EVENT);
        // The drawer's tap counter runs on the computation clock, which stays still.
        RxJavaHooks.setOnComputationScheduler(scheduler -> new TestScheduler());
    }

    @After
    public void tearDown() {
        // Runs what the last clicks posted, such as ButterKnife taking clicks again.
        TestEvent.idle();
        TestEvent.stop(server);
    }

    /**
     * Returns the text of the TextView with this id under the parent; a missing view gives a null,
     * which fails on getText.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Lays the list out at 480x800 so its rows exist as children; it must be called on each new
     * NoteListActivity.
     */
    private static RecyclerView myNotes(NoteListActivity activity) {
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.generic_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        return rows;
    }

    /** Starts the note screen with the intent the caller started, types the text and leaves. */
    private static void write(Activity caller, String note) {
        // The start is removed from the caller's record as it is read, so write must be called
        // once per started note screen.
        Intent open = shadowOf(caller).getNextStartedActivity();
        NoteActivity editor = Robolectric.buildActivity(NoteActivity.class, open).setup().get();
        ((EditText) editor.findViewById(R.id.note_text)).setText(note);
        // Finishing is the only step after typing, so the asserts show the note is stored when the
        // editor closes.
        editor.finish();
    }

    @Test
    public void myNotesListsTheEventsNotesAndASessionNoteIsEdited() {
        NoteListActivity activity = Robolectric.buildActivity(NoteListActivity.class, TestEvent.drawerIntent("MyNotes"))
                .setup().get();
        TestEvent.idle();
        RecyclerView rows = myNotes(activity);
        // The sample event holds two notes: row 0 on an exhibitor, row 1 on a session.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Dockside Software", text(rows.getChildAt(0), R.id.note_subject));
        assertEquals("Ask about the berth demo", text(rows.getChildAt(0), R.id.note_text));
        assertEquals("Planning Software Lab", text(rows.getChildAt(1), R.id.note_subject));
        assertEquals("Bring a laptop", text(rows.getChildAt(1), R.id.note_text));

        // Row 1 is the session note, whose edited text is expected in the same row afterwards.
        rows.getChildAt(1).performClick();
        write(activity, "Bring a laptop and a charger");
        activity = Robolectric.buildActivity(NoteListActivity.class, TestEvent.drawerIntent("MyNotes")).setup().get();
        TestEvent.idle();
        // The edited note keeps its place as row 1, so an edit changes the note rather than adding
        // one.
        assertEquals("Bring a laptop and a charger", text(myNotes(activity).getChildAt(1), R.id.note_text));
    }

    @Test
    public void noteWrittenOnAProfileShowsInMyNotesAndOpensForEditing() {
        ExhibitorListActivity exhibitors = Robolectric.buildActivity(ExhibitorListActivity.class,
                TestEvent.drawerIntent("Exhibitors")).setup().get();
        TestEvent.idle();
        // Row 0 of the exhibitor list is tapped, and the profile is built from the intent that tap
        // started.
        list(listFragment(exhibitors)).getChildAt(0).performClick();
        ExhibitorProfileActivity profile = Robolectric.buildActivity(ExhibitorProfileActivity.class,
                shadowOf(exhibitors).getNextStartedActivity()).setup().get();
        TestEvent.idle();
        // The notes icon starts NoteActivity for this exhibitor, which write then opens.
        profile.findViewById(R.id.activity_main_notes_icon).performClick();
        TestEvent.idle();
        write(profile, "Ask about CraneBot pricing");

        NoteListActivity notes = Robolectric.buildActivity(NoteListActivity.class, TestEvent.drawerIntent("MyNotes"))
                .setup().get();
        TestEvent.idle();
        // The note written on the profile is row 0, with the exhibitor's name as its subject.
        View row = myNotes(notes).getChildAt(0);
        assertEquals("Anchor Robotics", text(row, R.id.note_subject));
        assertEquals("Ask about CraneBot pricing", text(row, R.id.note_text));

        row.performClick();
        Intent again = shadowOf(notes).getNextStartedActivity();
        NoteActivity editor = Robolectric.buildActivity(NoteActivity.class, again).setup().get();
        // The editor opened from the list shows the saved text, read through the window's decor
        // view.
        assertEquals("Ask about CraneBot pricing", text(editor.getWindow().getDecorView(), R.id.note_text));
        ((EditText) editor.findViewById(R.id.note_text)).setText("Ask about CraneBot 3 pricing");
        // Finishing stores the edit, which the rebuilt list below shows in row 0.
        editor.finish();

        notes = Robolectric.buildActivity(NoteListActivity.class, TestEvent.drawerIntent("MyNotes")).setup().get();
        TestEvent.idle();
        assertEquals("Ask about CraneBot 3 pricing", text(myNotes(notes).getChildAt(0), R.id.note_text));
    }
}
