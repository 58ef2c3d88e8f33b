/*
 * Builds the My Notes list from two database queries and delivers it to the attached view. reload
 * reads the booth query and then the session query once each, flattens each result into single
 * rows and maps those rows through shared Func1 instances into note items. concat keeps every
 * booth entry ahead of every session entry, and toList gathers them into one list. The work runs
 * on the io scheduler, and the result arrives on the main thread at onNotesLoaded or onLoadError.
 * attachView starts the first load, detach drops the view and cancels running work, and release
 * ends the subscription group for good.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.NoteItem;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PersonalNote;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the user's notes for the My Notes list: the SavedNote of each booth, then the SavedNote of
 * each session (as PersonalNote), each turned into the NoteItem the note screen edits.
 */
public class NotesListPresenter implements ItemLoadListener<NotesListContract.View> {

    private final BriteDatabase database;
    private final SharedPreferences preferences;
    /**
     * Holds the running load so that a new reload, detach or release can cancel it.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private NotesListContract.View view;

    NotesListPresenter(BriteDatabase database, SharedPreferences preferences) {
        this.database = database;
        this.preferences = preferences;
    }

    /**
     * A booth entry carries the booth and no session, with booth.name() passed as its text.
     */
    static NoteItem metadataNotesToArrayList(Booth booth) {
        return NoteItem.create(null, booth, booth.name());
    }

    /**
     * A session entry carries the session and its saved note text, and no booth.
     */
    static NoteItem metadataNotesToArrayList(PersonalNote note) {
        return NoteItem.create(note.getSession(), null, note.getSession().getSavedNote());
    }

    @Override
    public void attachView(NotesListContract.View view, Bundle bundle) {
        this.view = view;
        reload();
    }

    /**
     * Reads the notes again; a reload replaces any still running.
     */
    @SuppressWarnings("unchecked")
    void reload() {
        SqlDelightStatement boothQuery = Booth.factory.selectIdsWithName();
        SqlDelightStatement sessionQuery = Session.factory.selectIdsWithName();
        // take(1) keeps only the query's first result, so a later change to the Booth table emits
        // nothing more; fresh data comes only from another reload.
        Observable<Object> boothNotes = database.createQuery("Booth", boothQuery.statement, boothQuery.args)
                .mapToList(Booth.cursorMapper)
                .take(1)
                .flatMap(NotesFlattenFunc.getInstance())
                .map(BoothNotesFunc.getInstance());
        // Each Session row is wrapped as a PersonalNote before PersonalNoteFunc maps it again.
        Observable<Object> sessionNotes = database.createQuery("Session", sessionQuery.statement, sessionQuery.args)
                .mapToList(Session.cursorMapper)
                .take(1)
                .flatMap(NotesListFlattenFunc.getInstance())
                .map(SessionNoteFunc.getInstance())
                .map(PersonalNoteFunc.getInstance());
        subscriptions.clear();
        // concat subscribes to sessionNotes only after boothNotes completes, which the take(1)
        // above guarantees, so the list holds booths first and sessions after them.
        subscriptions.add(Observable.concat(boothNotes, sessionNotes)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ListLoadedAction.create(this), ErrorAction.create(this)));
    }

    @SuppressWarnings("unchecked")
    void onNotesLoaded(List notes) {
        // A result that lands after detach finds view null and is dropped.
        if (view != null) {
            view.showNotes(notes);
        }
    }

    void onLoadError(Throwable throwable) {
        // An error in either query ends the whole chain, so only showError is called and no
        // partial list is shown.
        throwable.printStackTrace();
        if (view != null) {
            view.showError();
        }
    }

    @Override
    public void detach() {
        view = null;
        // clear cancels the running load but keeps the group usable, so a later attachView can
        // load again.
        subscriptions.clear();
    }

    @Override
    public void release() {
        // Unlike clear, unsubscribing the group makes any subscription added later unsubscribe at
        // once, so no load can run after release.
        subscriptions.unsubscribe();
    }
}
