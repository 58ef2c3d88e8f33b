/*
 * Drives the event list screen from a network fetch and a local SQLite table. At construction the
 * server list is fetched once and written into the table, keeping each stored row's flags; if the
 * fetch fails, the stored list is used instead. After that, every snapshot of the table is pushed
 * into a subject. Tab, search and lookup requests run SQLBrite queries on an io thread and deliver
 * to the view on the main thread. Pending work sits in one CompositeSubscription that each tab or
 * search request clears first. Writes to the table make the live queries emit again.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;
import a2z.Mobile.Event4261.R;

import android.content.ContentValues;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Observer;
import rx.schedulers.Schedulers;

class EventListPresenter implements EventListContract.Presenter {
    EventListContract.View2 view;
    /**
     * replay().autoConnect() starts the fetch on the first subscription only and replays its lists
     * to later subscribers, so the server is called once per cached chain.
     */
    private Observable<List<ChirpeEvent>> cachedAllEvents;
    /**
     * These per-tab query streams are built lazily by getEventsForTab and kept for the presenter's
     * lifetime, since nothing sets them back to null.
     */
    private Observable<List<ChirpeEvent>> cachedDefaultEvents;
    private Observable<List<ChirpeEvent>> cachedFavoriteEvents;
    private Observable<List<ChirpeEvent>> cachedDownloadedEvents;

    private A2ZExpoService expoService;
    com.squareup.sqlbrite.BriteDatabase db;
    /**
     * Set when the network fetch fails or once the table has been rewritten; RefreshEventsFunc
     * skips the storage rewrite while it is true.
     */
    boolean offline;
    /**
     * Passed to showTabEvents; it becomes true once an event lookup or a default-event load has
     * been delivered.
     */
    boolean loaded;
    /**
     * Makes the launch-flagged update in LaunchEventAction happen once; loadEvents resets it.
     */
    boolean launchHandled;
    Bundle savedState;
    private rx.subscriptions.CompositeSubscription subscriptions;
    SQLiteOpenHelper dbHelper;
    /**
     * Formats to "EventID = ?", the selection used by every single-row update below.
     */
    private static final String EVENT_ID_WHERE = String.format(Locale.US, "%s = ?", "EventID");
    /**
     * Holds the latest list from the network chain and replays it to new subscribers;
     * EmptyEventsFallbackFunc switches to it when the stored table is empty.
     */
    rx.subjects.BehaviorSubject<List<ChirpeEvent>> eventsSubject;
    /**
     * Stack of tab ids in load order; only its top is read, to tell a repeated tab from a tab
     * change.
     */
    Deque<Integer> tabHistory;



    EventListPresenter(A2ZExpoService expoService, com.squareup.sqlbrite.BriteDatabase db, SQLiteOpenHelper helper) {
        this.expoService = expoService;
        this.db = db;
        subscriptions = new rx.subscriptions.CompositeSubscription();
        offline = false;
        loaded = false;
        launchHandled = false;
        dbHelper = helper;
        tabHistory = new ArrayDeque<>();
        eventsSubject = rx.subjects.BehaviorSubject.create();

        // The subject itself is the subscriber, so it receives each list and any terminal error;
        // this subscription is not added to subscriptions, so clearing them never stops it.
        getAllEvents(false)  // load the events in the background and publish them to eventsSubject
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe((Observer) eventsSubject);
    }

    @Override
    public void attachView(EventListContract.View2 view, Bundle state) {
        this.view = view;
        // state must be non-null, because it is read again just below.
        savedState = new Bundle(state);

        // Restore the previously selected tab
        if(state.containsKey("current_tab")) {
            // view is assigned before this call because selectTab shows the loading indicator on
            // it.
            selectTab(state.getInt("current_tab"));
        }
    }

    @Override
    public void onLoadStarted() {
        // clear unsubscribes pending loads but leaves the composite usable for later requests;
        // dropping view makes handlers that check it skip their updates.
        subscriptions.clear();
        view = null;
    }

    @Override
    public void onLoadReset() {
        // Unlike clear, unsubscribe ends the composite: anything added afterwards is unsubscribed
        // at once.
        subscriptions.unsubscribe();
    }

    private Observable<List<ChirpeEvent>> getAllEvents(boolean forceReload) {
        // Dropping the cache makes the next step build a new chain, and with it a new fetch.
        if (forceReload) {
            cachedAllEvents = null;
        }
        if (cachedAllEvents == null) {
            // The response is unwrapped to its event list, a failure is replaced by the stored
            // list, and flatMap writes the list to the table and then follows the live all-events
            // query.
            cachedAllEvents =
                    expoService
                            .getAllChirpeEvents()
                            .map(ResponseEventsExtractor.getInstance())
                            .onErrorReturn(FallbackEventsFunc.of(this))
                            .flatMap(RefreshEventsFunc.of(this))
                            .replay()
                            .autoConnect();
        }

        return cachedAllEvents;
    }

    @Override
    public void search(String s) {
        // The same normalized term fills each placeholder of the search statement; for example "
        // Expo " becomes "expo".
        final String query = s.trim().toLowerCase(Locale.getDefault());
        // Clearing first keeps an earlier search or tab load from overwriting these results.
        subscriptions.clear();
        com.squareup.sqldelight.SqlDelightStatement q = ChirpeEvent.factory.search(query, query, query, query, query, query, query);
        // The query is live, so the results are shown again whenever the table changes, until the
        // next clear.
        subscriptions.add(
                db.createQuery("chirpeevents", q.statement, q.args)
                        .mapToList(ChirpeEvent.cursorMapper)
                        .subscribeOn(Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(EventsDisplayAction.of(this), StackTraceLogger.getInstance())
        );
    }

    @Override
    public void selectTab(int i) {
        subscriptions.clear();  // Cancel any pending load
        // Needs an attached view, or this call throws.
        view.showLoading(true);
        // Results arrive on the main thread, handled together with the tab id i.
        subscriptions.add(getEventsForTab(i)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(EventsLoadedHandler.create(this, i), StackTracePrinter.getInstance())
        );
    }

    // Shows the events of a tab; the full tab change is only signalled when the tab differs from the last one
    void onEventsLoaded(int tabId, List<ChirpeEvent> events) {
        if (!tabHistory.isEmpty() && tabHistory.peek().intValue() == tabId) {
            view.showEvents(events);
        } else {
            view.showTabEvents(events, loaded, tabId);
        }
        // Pushed after the check, so the comparison sees the previously shown tab; for example,
        // loading tab A twice calls showTabEvents and then showEvents.
        tabHistory.push(tabId);
        view.showLoading(false);
    }

    @Override
    public void refresh() {
        // One-shot read of the default event: mapToOneOrDefault yields null when no row matches,
        // and take(1) ends the live query after its first result. There is no clear first, so a
        // pending tab load keeps running.
        subscriptions.add(db.createQuery("chirpeevents", ChirpeEvent.factory.selectDefaultEvent().statement, new String[0])
                .mapToOneOrDefault(ChirpeEvent.cursorMapper, null)
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(EventSelectedHandler.create(this), ErrorLogAction.getInstance())
        );
    }

    void onEventSelected(ChirpeEvent event) {
        // view can be null after onLoadStarted; loaded is set either way.
        if (view != null) {
            view.updateEvent(event, false);
        }
        loaded = true;
    }

    @Override
    public void changeFilter(String eventIdText) {
        // Look up the event with the given id
        int eventId = Integer.parseInt(eventIdText);
        // The parse above throws NumberFormatException on non-numeric text, so then no lookup is
        // queried.
        com.squareup.sqldelight.SqlDelightStatement q = ChirpeEvent.factory.selectById(eventId);
        subscriptions.add(
                db.createQuery("chirpeevents", q.statement, q.args)
                        .mapToOneOrDefault(ChirpeEvent.cursorMapper, null)
                        .take(1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        // LaunchEventAction will redirect to refresh automatically if it can't get an event
                        .subscribe(LaunchEventAction.of(this), ErrorLogHandler.getInstance())
        );
    }

    @Override
    public void loadEvents() {
        // Lets the next looked-up event launch again, and shows the next page as a new tab page,
        // which looks up the linked event
        launchHandled = false;
        tabHistory.clear();
    }
    @Override
    public void openEvent(ChirpeEvent e) {
        ContentValues values = new ContentValues();
        // Stores the launch time in epoch milliseconds; each update to chirpeevents makes the
        // SQLBrite queries on that table emit again, which refreshes the shown lists.
        values.put("LastLaunch", System.currentTimeMillis());
        db.update("chirpeevents", values, EVENT_ID_WHERE, new String[]{String.valueOf(e.getEventId())});
    }

    @Override
    public void setFavorite(ChirpeEvent e, boolean favorite) {
        ContentValues values = new ContentValues();
        values.put("Favorited", favorite);
        db.update("chirpeevents", values, EVENT_ID_WHERE, new String[]{String.valueOf(e.getEventId())});
    }

    @Override
    public void setDownloaded(ChirpeEvent e, boolean downloaded) {
        ContentValues values = new ContentValues();
        values.put("Downloaded", downloaded);
        db.update("chirpeevents", values, EVENT_ID_WHERE, new String[]{String.valueOf(e.getEventId())});
    }

    /**
     * A synced event is a downloaded one, so this marks the Downloaded column; a failed sync
     * clears it.
     */
    @Override
    public void setEventSynced(ChirpeEvent e, boolean synced) {
        setDownloaded(e, synced);
    }

    Observable<List<ChirpeEvent>> getEventsForTab(int tabId) {
        // Any id other than favorites and downloaded, including tab_all, gets the all-events
        // query.
        switch (tabId) {
            case R.id.tab_favorites:
                if (cachedFavoriteEvents == null) {
                    cachedFavoriteEvents = db.createQuery("chirpeevents", ChirpeEvent.factory.selectFavorites().statement, new String[0]).mapToList(ChirpeEvent.cursorMapper);
                }
                return cachedFavoriteEvents;
            case R.id.tab_downloaded:
                if (cachedDownloadedEvents == null) {
                    cachedDownloadedEvents = db.createQuery("chirpeevents", ChirpeEvent.factory.selectDownloaded().statement, new String[0]).mapToList(ChirpeEvent.cursorMapper);
                }
                return cachedDownloadedEvents;
            default:
                if (cachedDefaultEvents == null) {
                    // Only this stream falls back to the subject when the table is empty, so a
                    // launch with no stored rows waits for the network list.
                    cachedDefaultEvents =
                            db.createQuery("chirpeevents", ChirpeEvent.factory.selectAll().statement, new String[0])
                            .mapToList(ChirpeEvent.cursorMapper)
                            .flatMap(EmptyEventsFallbackFunc.of(this))
                        ;
                }
                return cachedDefaultEvents;
        }
    }
}
