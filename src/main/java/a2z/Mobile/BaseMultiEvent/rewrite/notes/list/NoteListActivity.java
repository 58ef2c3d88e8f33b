/*
 * Shows the event's notes in a pull-to-refresh list and opens a tapped note in NoteActivity. The
 * base drawer activity gets a NotesListPresenter from the factory that getCallbacks returns and
 * hands it in through setPresenter. The presenter then calls showNotes or showError on this view,
 * and both of those stop the refresh spinner. Pulling the list down asks the same presenter to
 * reload.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.PresenterDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.NoteItem;
import a2z.Mobile.BaseMultiEvent.rewrite.notes.detail.NoteActivity;
import a2z.Mobile.Event4261.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.io.IOException;
import java.util.List;

/**
 * My Notes, from the drawer: every exhibitor and session note; a tap opens the note for editing,
 * and the list is read again when this screen comes back.
 */
public class NoteListActivity extends PresenterDrawerActivity<NotesListPresenter, NotesListContract.View>
        implements NotesListContract.View, NoteAdapter.OnNoteClickListener {

    /**
     * Supplied by the base class through setPresenter and used by the refresh listener to start a
     * reload.
     */
    private NotesListPresenter presenter;
    private NoteAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultTitle(getString(R.string.notes_list_title));
        // The list layout is inflated straight into the drawer's coordinator layout, so the
        // refresh layout and the list are looked up in the inflated result.
        View content = LayoutInflater.from(this).inflate(R.layout.fragment_list, parentCoordinatorLayout, true);
        swipeRefresh = (SwipeRefreshLayout) content.findViewById(R.id.generic_swipe_refresh);
        RecyclerView list = (RecyclerView) content.findViewById(R.id.generic_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reports taps back to this activity through onNoteClick.
        adapter = new NoteAdapter(this);
        list.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only the query is restarted here; the spinner stays on until showNotes or
                // showError turns it off.
                presenter.reload();
            }
        });
    }

    @Override
    protected CallbackProvider<NotesListPresenter> getCallbacks() {
        // The factory gets the encrypted database of the current event and that event's
        // preferences; if opening the database throws IOException, the trace is printed and null
        // is returned as the provider.
        try {
            return new NotesListPresenterFactory(EventDatabaseManager.getInstance(this).openEncryptedEvent(getEventId()),
                    PreferenceStore.getInstance(this).getPrefs(getEventId()));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void setPresenter(NotesListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Bundle getBundle() {
        // The presenter receives this bundle in attachView; it is empty because the notes list
        // takes no arguments.
        return new Bundle();
    }

    @Override
    public void showNotes(List<NoteItem> notes) {
        // Both result paths end a spinner that a pull started, before the new items reach the
        // adapter.
        swipeRefresh.setRefreshing(false);
        adapter.setItems(notes);
    }

    @Override
    public void showError() {
        swipeRefresh.setRefreshing(false);
        // A short message appears over the current list, and the items already shown are left as
        // they were.
        Snackbar.make(parentCoordinatorLayout, R.string.list_load_error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onNoteClick(NoteItem note) {
        Intent intent = new Intent(this, NoteActivity.class);
        // The note goes in the "note_item" extra for NoteActivity to edit; 22 is the request code
        // that comes back with its result.
        intent.putExtra("note_item", note);
        startActivityForResult(intent, 22);
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }
}
