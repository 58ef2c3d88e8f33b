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

/**
 * Loads sessions and appointments into itinerary rows and applies favorite toggles.
 */
class ItineraryPresenter implements ItineraryContract.Presenter {

    final com.squareup.b.b_2 database;
    final SharedPreferences favoritesPrefs;
    final SharedPreferences itineraryPrefs;
    final SessionRepository repository;
    ItineraryContract.View2 view;

    private final boolean includeChildren;
    private Subscription subscription = rx.h.e.a();

    ItineraryPresenter(com.squareup.b.b_2 database, SharedPreferences favoritesPrefs, SharedPreferences itineraryPrefs, SessionRepository repository, AppSettingsManager settings) {
        this.database = database;
        this.favoritesPrefs = favoritesPrefs;
        this.itineraryPrefs = itineraryPrefs;
        this.repository = repository;

        // Child sessions are included only for the two parent/child display modes; any other
        // setting leaves them out.
        includeChildren = "parentChildExpanded".equals(settings.getSetting("SessionListDisplay"))
                || "parentChildIndividually".equals(settings.getSetting("SessionListDisplay"));
    }

    public void loadItinerary(boolean animate) {
        view.setRefreshing(true);

        // Session and appointment queries each take their first emission only, map it to rows and
        // collect it into a list, and the two lists are merged. Work runs on io and results arrive
        // on the main thread; the list is cleared when subscribed.
        subscription = Observable.b(database.a("Session", Session.FACTORY.getQuery().sql)
                .b(Session.MAPPER)
                .b(1)
                .a(new SessionParentTransformer(includeChildren))
                .e(parentItineraryItems -> Observable.a(parentItineraryItems))
                .f(parentSession -> ItineraryItem.create(parentSession, null)).l(), database.a("Appointment", Appointment.FACTORY.getQuery().sql)
                .b(Appointment.CURSOR_MAPPER)
                .b(1)
                .e(parentItineraryItems -> Observable.a(parentItineraryItems))
                .f(appointment -> ItineraryItem.create(null, appointment)).l()).b(Schedulers.io()).a(rx.a.b.a_2.a()).a(() -> view.clearItems())
                .a(items -> {
                            // Refreshing is turned off only on success; the error path calls
                            // onEmpty and leaves the spinner running.
                            view.setRefreshing(false);
                            view.showItems(items);
                        },
                        throwable -> {
                            view.onEmpty();
                            throwable.printStackTrace();
                        }, () -> view.restoreLayout());
    }

    @Override
    public void updateSession(int position, int track, Session session, boolean isChecked) {
        Observable<ParentSession> updateObservable;
        // Track -1 reloads the parent by its code; any other track reloads it by track.
        if (track == -1) {
            updateObservable = repository.setFavoriteOnDevice(database, session, isChecked).e(__ -> repository.observeParentSessionsByCode(database, session.getId()));
        } else {
            updateObservable = repository.setFavoriteOnDevice(database, session, isChecked).e(__ -> repository.observeParentSessionsByTrack(database, session.getId()));
        }
        
        updateObservable.b(Schedulers.io()).a(rx.a.b.a_2.a()).a((parentSession) -> {
            // The view may be detached by a load restart, but syncing still runs so storage stays
            // consistent.
            if (view != null) {
                boolean favorite = parentSession.isFavorite();

                // A favorite result reinserts the row at its position, otherwise that row is
                // removed.
                if (favorite) {
                    ItineraryItem item = ItineraryItem.create(parentSession, null);
                    view.addItem(position, item, track);
                } else {
                    view.removeItem(position);
                }
            }

            SessionRepository.getInstance().syncItinerary(database, favoritesPrefs, itineraryPrefs, parentSession.getSession());
        }, throwable -> throwable.printStackTrace());
    }

    @Override public void attachView(ItineraryContract.View2 view, Bundle savedState) {
        this.view = view;
        // Every attach starts a fresh load; the saved bundle is not used here.
        loadItinerary(false);
    }

    @Override
    public void onLoadStarted() {
        // The view is dropped and any running load cancelled, so late results are not delivered to
        // a stale view.
        view = null;
        subscription.unsubscribe();
    }

    @Override
    public void onLoadReset() {
    }
}
