package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.BoothInfo;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;

import com.squareup.b.b_2;
import com.squareup.c.d;

import java.util.ArrayList;
import java.util.List;

import rx.f_2;
import rx.schedulers.Schedulers;

/**
 * Singleton holding favourite booths and syncing them with the expo plan service. The pairs list
 * caches favourite booth rows paired with a flag, and clear() empties it.
 */
public final class BoothRepository {
    private static BoothRepository instance;
    private final AppSettingsManager config;
    final A2ZExpoService service;
    List<android.support.v4.f.i<Booth, Boolean>> pairs;
    boolean endReached;

    /**
     * Only the first call has effect; later calls with other arguments are ignored. Until it runs,
     * getInstance returns null.
     */
    public static void init(final A2ZExpoService service, final AppSettingsManager config) {
        if (instance == null) {
            instance = new BoothRepository(service, config);
        }
    }

    public static BoothRepository getInstance() {
        return instance;
    }

    private BoothRepository(A2ZExpoService service, AppSettingsManager config) {
        this.service = service;
        this.config = config;
        pairs = new ArrayList<>();
    }

    /**
     * Blocks until the first mapped row arrives, so it must not run on the main thread.
     */
    final Booth loadBooth(b_2 db, int boothId) {
        d query = Booth.factory.selectById(boothId);
        return db.a("Booth", query.a, query.b)
                .a(Booth.cursorMapper, null)
                .b(1)
                .k()
                .a();
    }

    public f_2<Booth> queryBooth(b_2 db, int boothId) {
        d query = Booth.factory.selectById(boothId);
        return db.a("Booth", query.a, query.b)
                .a(Booth.cursorMapper, null);
    }

    /**
     * Writes the column for this booth only, then emits true if at least one row changed, and
     * finally the reloaded booth.
     */
    private f_2<Booth> updateFavoriteFlag(b_2 db, Booth booth, String column, boolean value) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(column, value);
        return f_2.a(db.a("Booth", values, String.format("%s = ?", "BoothID"), String.valueOf(booth.boothId())))
                .d(PositiveCountMapper2.getInstance())
                .f(BoothFavoriteSaveFunc.create(this, db, booth));
    }

    f_2<Integer> syncAddToExpoPlan(b_2 db, SharedPreferences preferences, SharedPreferences a2zPreferences) {
        final String sessionId = preferences.getString("session_id", "");
        final String eventId = config.getSetting("ExternalEventId");
        final String contactId = a2zPreferences.getString("contact_id", "");

        // A contact id of "0" counts as signed out, as does an empty one. A non-numeric id is
        // accepted without parsing, so parseInt only sees digit strings.
        if (!TextUtils.isEmpty(contactId) && (!TextUtils.isDigitsOnly(contactId) || Integer.parseInt(contactId) != 0)) {
            String coEventExpo = config.getSetting("CoEventExpo");
            // With a co-event the service gets both ids, e.g. "12,34". Otherwise it gets just
            // "12".
            String extraEventIds = TextUtils.isEmpty(coEventExpo) ? eventId : eventId + "," + coEventExpo;
            return queryFavorites(db)
                    .e(AppointmentListFlattenFunc2.getInstance())
                    .f(BoothAppointmentFilterFunc.getInstance())
                    .l()
                    .f(AppointmentListMapFunc.getInstance())
                    .f(StringKeyMapper.getInstance())
                    .e(ParamMapper.create(this, sessionId, extraEventIds, contactId))
                    .f(ResponseToIntMapper.getInstance())
                    .g(ErrorToZeroMapper.getInstance());
        } else {
            // no signed-in contact
            return f_2.a(Integer.MIN_VALUE);
        }
    }

    f_2<Integer> syncRemoveFromExpoPlan(b_2 db, SharedPreferences preferences, SharedPreferences a2zPreferences) {
        final String sessionId = preferences.getString("session_id", "");
        final String eventId = config.getSetting("ExternalEventId");
        final String contactId = a2zPreferences.getString("contact_id", "");
        String coEventExpo = config.getSetting("CoEventExpo");
        String extraEventIds = TextUtils.isEmpty(coEventExpo) ? eventId : eventId + "," + coEventExpo;

        // Same sign-in rule as syncAddToExpoPlan. Here the event id list is built before the
        // check, even when it goes unused.
        if (!TextUtils.isEmpty(contactId) && (!TextUtils.isDigitsOnly(contactId) || Integer.parseInt(contactId) != 0)) {
            return queryFavoritesOnDevice(db)
                    .e(ListToObservableMapper2.getInstance())
                    .f(BoothToIdMapper.getInstance())
                    .l()
                    .f(ListJoinMapper.getInstance())
                    .f(EmptyToCommaMapper2.getInstance())
                    .e(RemoveFromExpoPlanFunc.create(this, sessionId, extraEventIds, contactId))
                    .f(ExpoResponseToIntMapper.getInstance())
                    .g(RemoveErrorToZeroMapper.getInstance());
        } else {
            return f_2.a(Integer.MIN_VALUE);
        }
    }

    f_2<Integer> fetchExpoPlan(b_2 db, SharedPreferences preferences, SharedPreferences a2zPreferences) {
        final String sessionId = preferences.getString("session_id", "");
        final String eventId = config.getSetting("ExternalEventId");
        String contactId = a2zPreferences.getString("contact_id", "");
        String coEventExpo = config.getSetting("CoEventExpo");
        String extraEventIds = TextUtils.isEmpty(coEventExpo) ? eventId : eventId + "," + coEventExpo;

        // Same sign-in rule. On success the fetched appointments are saved to the database, then
        // counted.
        if (!TextUtils.isEmpty(contactId) && (!TextUtils.isDigitsOnly(contactId) || Integer.parseInt(contactId) != 0)) {
            return service.getMyExpoPlanRx(sessionId, extraEventIds, contactId)
                    .f(ResponseToListMapper.getInstance())
                    .f(MapAppointmentsFunc.getInstance())
                    .a(SaveAppointmentsAction.of(this, db))
                    .f(CountAppointmentsFunc.getInstance())
                    .g(MapErrorFunc.getInstance());
        } else {
            return f_2.a(Integer.MIN_VALUE);
        }
    }

    /**
     * Makes the server's list the only favourites, all in one transaction. A null list leaves the
     * table untouched and returns 0.
     */
    private int replaceFavorites(b_2 db, List<BoothInfo> boothInfos) {
        int count = 0;
        b_2.c transaction = db.c();
        if (boothInfos != null){
            try {
                android.content.ContentValues values = new android.content.ContentValues();
                values.put("IsFavorite", false);
                // Every booth is unflagged first, so only booths in the server list end up
                // favourite.
                db.a("Booth", values, null);
                for (int i = 0; i < boothInfos.size(); i++) {
                    values = new android.content.ContentValues();
                    values.put("IsFavorite", true);
                    values.put("IsFavoriteonDevice", true);
                    count += db.a("Booth", values, String.format("%s = ?", "BoothID"), String.valueOf(boothInfos.get(i).boothId));
                    // Keeps the cached pair for this booth in step with the new flag.
                    toggleBoothById(db, boothInfos.get(i).boothId);
                }
                // drop the device flag from booths the server no longer lists as favorites
                values = new android.content.ContentValues();
                values.put("IsFavoriteonDevice", false);
                // Those booths now have IsFavorite 0, so the pass hits exactly the ones missing
                // from the server list. Its rows add to the returned count.
                count += db.a("Booth", values, String.format("%s = 1 AND %s = 0", "IsFavoriteonDevice", "IsFavorite"));
                // Marks the transaction successful. Without it, the close in finally rolls back
                // every update.
                transaction.a();
            } finally {
                transaction.b();
            }
        }
        return count;
    }

    private f_2<List<Booth>> queryFavorites(b_2 db) {
        d query = Booth.factory.selectFavorites();
        return db.a("Booth", query.a)
                .b(Booth.cursorMapper)
                .b(1);
    }

    private f_2<List<Booth>> queryFavoritesOnDevice(b_2 db) {
        d query = Booth.factory.selectFavoritesOnDevice();
        return db.a("Booth", query.a)
                .b(Booth.cursorMapper)
                .b(1);
    }

    /**
     * Unflags every booth in both columns. The cache is reset only if a row actually changed.
     */
    public int clearFavorites(b_2 db) {
        int count = 0;
        b_2.c transaction = db.c();
        try {
            android.content.ContentValues values = new android.content.ContentValues();
            values.put("IsFavorite", false);
            values.put("IsFavoriteonDevice", false);
            count += db.a("Booth", values, null);
            transaction.a();
        } finally {
            transaction.b();
        }
        if (count > 0) {
            clear();
        }
        return count;
    }

    public f_2<List<android.support.v4.f.i<Booth, Boolean>>> getFavoritesPage(b_2 db, int page, int pageSize) {
        // Skips the cached list only when it is both no longer than the page number and not of
        // pageSize length. Otherwise the cached pairs are emitted before the fresh query result.
        if (pairs.size() <= page && pairs.size() != pageSize) {
            return queryFavoritesPage(db, page, pageSize);
        } else {
            return f_2.a(f_2.a((Object) pairs), queryFavoritesPage(db, page, pageSize)).f();
        }
    }

    private f_2<List<android.support.v4.f.i<Booth, Boolean>>> queryFavoritesPage(b_2 db, int page, int pageSize) {
        // The query size is fixed at 200 no matter what pageSize is. pageSize is only given to the
        // save action.
        d query = Booth.factory.selectPage(200L, page);
        return db.a("Booth", query.a, query.b)
                .b(Booth.builderCursorMapper)
                .b(1)
                .e(AppointmentListFlattenFunc.getInstance())
                .f(BoothIdMapFunc.getInstance())
                .l()
                .a(SaveAppointmentIdAction.of(this, pageSize));
    }

    public void clear() {
        pairs.clear();
        endReached = false;
    }

    /**
     * The match uses the pair's equals, so the new pair replaces whichever stored pair equals it.
     * Returns false when the cache is empty or has no match.
     */
    public boolean updatePair(android.support.v4.f.i<Booth, Boolean> pair) {
        boolean updated = false;
        if (pairs != null && pairs.size() != 0) {
            int index = pairs.indexOf(pair);
            if (index != -1) {
                pairs.set(index, pair);
                updated = true;
            }
        }
        return updated;
    }

    public boolean toggleFavorite(Booth booth) {
        // Tries the pair with false, then with true, so the first equal stored pair is replaced by
        // its twin.
        return updatePair(new android.support.v4.f.i<>(booth, false)) || updatePair(new android.support.v4.f.i<>(booth, true));
    }

    public boolean toggleBoothById(b_2 db, int boothId) {
        Booth booth = null;
        d query = Booth.factory.selectById(boothId);
        try {
            // If several rows match, the last one is kept. Query errors are swallowed and leave
            // booth null, so the method returns false.
            try (Cursor cursor = db.a(query.a, query.b)) {
                while (cursor.moveToNext()) {
                    booth = Booth.query.map(cursor);
                }
            }
        } catch (Exception ignored) {

        }
        return booth != null && toggleFavorite(booth);
    }

    public void syncFavoriteToExpo(b_2 db, SharedPreferences sharedPreferences, SharedPreferences a2zPreferences, Booth booth) {
        String contactId = a2zPreferences.getString("contact_id", "");
        String sessionId = sharedPreferences.getString("session_id", "");
        // Unlike the sync methods, this one needs a digits-only id above 0. A non-numeric id is
        // skipped instead of being sent.
        if (!TextUtils.isEmpty(contactId) && TextUtils.isDigitsOnly(contactId)) {
            int contactIdInt = Integer.parseInt(contactId);
            try {
                if (contactIdInt > 0) {
                    String eventId = config.getSetting("ExternalEventId");
                    String coEventExpo = config.getSetting("CoEventExpo");
                    if (!TextUtils.isEmpty(coEventExpo)) {
                        eventId = eventId + "," + coEventExpo;
                    }
                    // The booth's current flag picks add or remove. Both paths run on the io
                    // scheduler and save the result the same way.
                    if (booth.isFavorite()) {
                        service.addToExpoPlanRx(sessionId, eventId, contactId, String.valueOf(booth.boothId()))
                                .f(ConnectionResultFunc.getInstance())
                                .d(StringMapFunc.getInstance())
                                .b(Schedulers.io())
                                .a(Schedulers.io())
                                .a(SaveBoothAppointmentsAction.of(this, db, booth), ErrorLogAction.getInstance());
                    } else {
                        service.removeFromExpoPlanRx(sessionId, eventId, contactId, String.valueOf(booth.boothId()))
                                .f(ConnectionResultFunc.getInstance())
                                .d(StringMapFunc.getInstance())
                                .b(Schedulers.io())
                                .a(Schedulers.io())
                                .a(SaveBoothAppointmentsAction.of(this, db, booth), ErrorLogAction.getInstance());
                    }
                }
            } catch (Exception ignored) {

            }
        }
    }
}
