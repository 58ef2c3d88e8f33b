/*
 * Writes a fetched event list into the local table, then returns the live all-events query for the
 * presenter's flatMap to follow. Before writing, it snapshots the favorited rows and all stored
 * rows. Then, in one transaction, it deletes everything, re-inserts each server event with its
 * stored flags carried over, and restores favorited events the server no longer lists. While the
 * presenter is offline the table is left as it is.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.BaseMultiEvent.util.DateUtil;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEventModel;
import a2z.Mobile.Event4261.R;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

final class RefreshEventsFunc implements rx.functions.Func1 {
    private final EventListPresenter presenter;
    private RefreshEventsFunc(EventListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Func1 of(EventListPresenter presenter) {
        return new RefreshEventsFunc(presenter);
    }

    @Override
    public Object call(Object events) {
        List<ChirpeEvent> translatedEvents = (List<ChirpeEvent>)events;

        // Update local storage
        if (!presenter.offline) {
            // Favorited rows, read before the delete so that favorites the server dropped can be
            // restored.
            ArrayList<ChirpeEvent> dbEventsList = new ArrayList<>();
            new ChirpeEventModel.EventInsertStatement
                    (presenter.dbHelper.getWritableDatabase(), ChirpeEvent.factory);
            com.squareup.sqldelight.SqlDelightStatement favoritesQuery = ChirpeEvent.factory.selectFavorites();
            Cursor cursor = presenter.db.query(favoritesQuery.statement, new String[0]);
            try {
                while (cursor.moveToNext()) {
                    dbEventsList.add(ChirpeEvent.rowMapper.map(cursor));
                }
            } finally {
                cursor.close();
            }

            // Every stored row; server events that match one take its favorited, lastLaunch and
            // downloaded values.
            ArrayList<ChirpeEvent> defaultEventsList = new ArrayList<>();
            com.squareup.sqldelight.SqlDelightStatement defaultQuery = ChirpeEvent.factory.selectAll();
            Cursor defaultCursor = presenter.db.query(defaultQuery.statement, new String[0]);
            try {
                while (defaultCursor.moveToNext()) {
                    defaultEventsList.add(ChirpeEvent.rowMapper.map(defaultCursor));
                }
            } finally {
                defaultCursor.close();
            }

            com.squareup.sqlbrite.BriteDatabase.Transaction transaction = presenter.db.newTransaction();
            try {
                // The delete and the inserts share one transaction: an exception skips
                // markSuccessful, so close rolls everything back, and SQLBrite notifies queries
                // once at commit rather than once per insert.
                presenter.db.execute("DELETE FROM chirpeevents");

                // Re-insert all server events, keeping the stored favorite/lastlaunch/download state
                for (int i = 0; i < translatedEvents.size(); i++){
                    // Event already stored: keep its saved settings but update the rest of the row
                    if (defaultEventsList.contains(translatedEvents.get(i))) {
                        // Matching relies on ChirpeEvent equality; the server's M/d/yyyy dates are
                        // re-formatted to zero-padded yyyy-MM-dd before insert.
                        final int index = defaultEventsList.indexOf(translatedEvents.get(i));
                        // Inserts with the stored flags; the else branch below inserts
                        // never-stored events with favorited and downloaded false and a fixed
                        // GregorianCalendar lastLaunch.
                        presenter.db.insert("chirpeevents", ChirpeEvent.factory.marshal(translatedEvents.get(i))
                                .startDate(DateUtil.format(DateUtil.parse(translatedEvents.get(i).getStartDate(), "M/d/yyyy"), "yyyy-MM-dd"))
                                .endDate(DateUtil.format(DateUtil.parse(translatedEvents.get(i).getEndDate(), "M/d/yyyy"), "yyyy-MM-dd"))
                                .favorited(defaultEventsList.get(index).isFavorited())
                                .lastLaunch(defaultEventsList.get(index).getLastLaunch())
                                .downloaded(defaultEventsList.get(index).isDownloaded())
                                .asContentValues());
                    }
                    else {
                        // New event: default settings
                        presenter.db.insert("chirpeevents", ChirpeEvent.factory.marshal(translatedEvents.get(i))
                                .startDate(DateUtil.format(DateUtil.parse(translatedEvents.get(i).getStartDate(), "M/d/yyyy"), "yyyy-MM-dd"))
                                .endDate(DateUtil.format(DateUtil.parse(translatedEvents.get(i).getEndDate(), "M/d/yyyy"), "yyyy-MM-dd"))
                                .favorited(false)
                                .lastLaunch(new GregorianCalendar(1970, 1, 1))
                                .downloaded(false)
                                .asContentValues());
                    }
                }

                // Keep favorited events that no longer appear in the server list
                for (int i = 0; i < dbEventsList.size(); i++) {
                    // Each saved favorite is looked up by id in the rewritten table; if it is
                    // missing, the server dropped it, so it is inserted back with its flags and
                    // dates as stored.
                    com.squareup.sqldelight.SqlDelightStatement eventQuery = ChirpeEvent.factory.selectById(dbEventsList.get(i).getEventId());
                    Cursor eventCursor = presenter.db.query(eventQuery.statement, eventQuery.args);
                    try {
                        if (!eventCursor.moveToFirst())
                            presenter.db.insert("chirpeevents", ChirpeEvent.factory.marshal(dbEventsList.get(i)).asContentValues());
                    } finally {
                        eventCursor.close();
                    }
                }

                transaction.markSuccessful();

                // Reached only after a successful commit, so later calls on this presenter skip
                // the rewrite and just return the query.
                presenter.offline = true;
            } finally {
                transaction.close();
            }

        }
        // Returned as an Observable for flatMap, so the chain keeps emitting the table's contents
        // whenever it changes, whether or not a rewrite ran.
        return presenter.getEventsForTab(R.id.tab_all);
    }
}
