/*
 * Loads the itinerary by merging two one-shot queries, run on the io scheduler and delivered on
 * the main thread. Sessions are grouped into parent sessions, with children included depending on
 * the session-list display setting; appointments are read as they are. Each set is wrapped as
 * ItineraryItem lists. A check change writes the favourite flag, re-reads the parent session, adds
 * or removes the row, and syncs the itinerary preferences. attachView starts a load, and
 * onLoadStarted detaches the view and cancels it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.itinerary;

import a2z.Mobile.BaseMultiEvent.util.SessionParentTransformer;
import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ItineraryItem;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ParentSession;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import android.content.SharedPreferences;
import android.os.Bundle;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

class ItineraryPresenter implements ItineraryContract.Presenter {

    final com.squareup.sqlbrite.BriteDatabase database;
    final SharedPreferences favoritesPrefs;
    final SharedPreferences itineraryPrefs;
    final SessionRepository repository;
    ItineraryContract.View2 view;

    private final boolean includeChildren;
    private Subscription subscription = rx.subscriptions.Subscriptions.empty();

    ItineraryPresenter(com.squareup.sqlbrite.BriteDatabase database, SharedPreferences favoritesPrefs, SharedPreferences itineraryPrefs, SessionRepository repository, AppSettingsManager settings) {
        this.database = database;
        this.favoritesPrefs = favoritesPrefs;
        this.itineraryPrefs = itineraryPrefs;
        this.repository = repository;

        // Children are included only for the two expanded display modes. For example,
        // "parentChildExpanded" gives true, while any other value, or null, gives false, because
        // equals is called on the literal.
        includeChildren = "parentChildExpanded".equals(settings.getSetting("SessionListDisplay"))
                || "parentChildIndividually".equals(settings.getSetting("SessionListDisplay"));
    }

    public void loadItinerary(boolean animate) {
        view.setRefreshing(true);

        // take(1) makes each query complete after its first result, so the merge completes and
        // restoreLayout runs. Each toList emits once, so showItems is called twice, once for
        // sessions and once for appointments, in whichever order they finish. The view is cleared
        // when the subscription starts.
        subscription = Observable.merge(database.createQuery("Session", Session.FACTORY.getQuery().statement)
                .mapToList(Session.MAPPER)
                .take(1)
                .compose(new SessionParentTransformer(includeChildren))
                .flatMap(parentItineraryItems -> Observable.from(parentItineraryItems))
                .map(parentSession -> ItineraryItem.create(parentSession, null)).toList(), database.createQuery("Appointment", Appointment.FACTORY.getQuery().statement)
                .mapToList(Appointment.CURSOR_MAPPER)
                .take(1)
                .flatMap(parentItineraryItems -> Observable.from(parentItineraryItems))
                .map(appointment -> ItineraryItem.create(null, appointment)).toList()).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(() -> view.clearItems())
                .subscribe(items -> {
                            view.setRefreshing(false);
                            view.showItems(items);
                        },
                        throwable -> {
                            // An error in either query calls onEmpty, and restoreLayout is then
                            // not reached.
                            view.onEmpty();
                            throwable.printStackTrace();
                        }, () -> view.restoreLayout());
    }

    @Override
    public void updateSession(int position, int track, Session session, boolean isChecked) {
        Observable<ParentSession> updateObservable;
        // After the favourite write, a top-level toggle re-reads the parent session by code, and a
        // child toggle re-reads it by track.
        if (track == -1) {
            updateObservable = repository.setFavoriteOnDevice(database, session, isChecked).flatMap(__ -> repository.observeParentSessionsByCode(database, session.getId()));
        } else {
            updateObservable = repository.setFavoriteOnDevice(database, session, isChecked).flatMap(__ -> repository.observeParentSessionsByTrack(database, session.getId()));
        }
        
        updateObservable.subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((parentSession) -> {
            // The view may have been dropped by onLoadStarted. Row changes are then skipped, but
            // the sync below still runs.
            if (view != null) {
                boolean favorite = parentSession.isFavorite();

                // The favourite state read back after the write decides the case. A favourite row
                // is added at the position, and otherwise the row there is removed.
                if (favorite) {
                    ItineraryItem item = ItineraryItem.create(parentSession, null);
                    view.addItem(position, item, track);
                } else {
                    view.removeItem(position);
                }
            }

            // Runs for every emitted parent session, syncing the itinerary with both preference
            // stores.
            SessionRepository.getInstance().syncItinerary(database, favoritesPrefs, itineraryPrefs, parentSession.getSession());
        }, throwable -> throwable.printStackTrace());
    }

    @Override public void attachView(ItineraryContract.View2 view, Bundle savedState) {
        this.view = view;
        // Every attach starts a fresh load, and the saved state passed in is not used.
        loadItinerary(false);
    }

    @Override
    public void onLoadStarted() {
        // Only the load subscription is cancelled. Updates started by updateSession keep running
        // and rely on the null view check.
        view = null;
        subscription.unsubscribe();
    }

    @Override
    public void onLoadReset() {
    }
}
