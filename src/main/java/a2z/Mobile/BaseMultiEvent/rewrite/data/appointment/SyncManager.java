/*
 * Process-wide holder, set once by init, whose two package methods each build an RxJava chain of
 * repository sync steps for a given database and pair of SharedPreferences. Each chain starts with
 * one repository call and links the later steps through flatMap Func1 classes that ignore the
 * incoming value. So each step starts only after the previous one emits, and runs again for each
 * emission.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;

import android.content.SharedPreferences;

import rx.Observable;

public final class SyncManager {

    /**
     * This stays null until init runs, and get returns it as it is.
     */
    private static SyncManager instance;

    /**
     * Only the first call creates the instance, and later calls are ignored even when they pass a
     * different service or store.
     */
    public static void init(A2ZExpoService service, AppSettingsManager store) {
        if (instance == null) {
            instance = new SyncManager(service, store);
        }
    }

    public static SyncManager get() {
        return instance;
    }

    private final A2ZExpoService service;
    private final AppSettingsManager store;

    private SyncManager(A2ZExpoService service, AppSettingsManager store) {
        this.service = service;
        this.store = store;
    }

    // Chains the expo plan sync steps of the booth repository.
    Observable<Integer> fetchCount(com.squareup.sqlbrite.BriteDatabase database, SharedPreferences preferences, SharedPreferences sharedPreferences) {

        BoothRepository boothRepo = BoothRepository.getInstance();

        // An error in any step ends the chain without running the later steps.
        return boothRepo.syncAddToExpoPlan(database, preferences, sharedPreferences)
                .flatMap(NetSyncFunc.create(database, preferences, sharedPreferences))
                .flatMap(NetCountFunc.create(database, preferences, sharedPreferences));
    }

    // Chains the itinerary sync steps of the session repository.
    Observable<Integer> fetchSummary(com.squareup.sqlbrite.BriteDatabase database, SharedPreferences preferences, SharedPreferences sharedPreferences) {

        SessionRepository sessionRepo = SessionRepository.getInstance();

        return sessionRepo.addFavoritesToItinerary(database, preferences, sharedPreferences)
                .flatMap(SessionSyncFunc.create(database, preferences, sharedPreferences))
                .flatMap(SessionCountFunc.create(database, preferences, sharedPreferences))
                .flatMap(SessionPurgeFunc.create(database, preferences, sharedPreferences));
    }
}
