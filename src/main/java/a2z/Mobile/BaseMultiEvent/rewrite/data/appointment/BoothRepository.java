/*
 * Keeps the two Booth table favourite flags, IsFavorite and IsFavoriteonDevice, in step between
 * the local database and the expo plan service. Reads go through SqlDelight statements run on a
 * BriteDatabase. The sync methods chain small Func1 and Action classes over RxJava 1 Observables.
 * Each sync method emits Integer.MIN_VALUE when no contact is signed in, and the add and remove
 * syncs fall back to 0 on error. A single instance, created by init and fetched with getInstance,
 * also caches the latest page of booth pairs in pairs, which paging, clear, updatePair and the
 * toggle methods read and change.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.BoothInfo;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class BoothRepository {
    /**
     * Set by the first init call only; getInstance returns null until then, and later init calls
     * are ignored even when given other arguments.
     */
    private static BoothRepository instance;
    private final AppSettingsManager config;
    /**
     * Package-private so the request helpers in this package, such as RemoveFromExpoPlanFunc and
     * fetchWithParams, can call the expo plan service.
     */
    final A2ZExpoService service;
    /**
     * Cache of the last page of (booth, flag) pairs: replaced wholesale by cachePage, emptied by
     * clear, and patched one entry at a time through updatePair.
     */
    List<android.support.v4.util.Pair<Booth, Boolean>> pairs;
    /**
     * Set by cachePage when a page came back shorter than pageSize, and reset by clear.
     */
    boolean endReached;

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
     * take(1) ends the otherwise endless table query after its first result, so
     * toBlocking().first() can return that booth, or null when no row has this id.
     */
    final Booth loadBooth(BriteDatabase db, int boothId) {
        SqlDelightStatement query = Booth.factory.selectById(boothId);
        return db.createQuery("Booth", query.statement, query.args)
                .mapToOneOrDefault(Booth.cursorMapper, null)
                .take(1)
                .toBlocking()
                .first();
    }

    /**
     * Unlike loadBooth this stream never completes: BriteDatabase re-runs the query and emits
     * again whenever the Booth table is changed through it, so the subscriber must unsubscribe.
     */
    public Observable<Booth> queryBooth(BriteDatabase db, int boothId) {
        SqlDelightStatement query = Booth.factory.selectById(boothId);
        return db.createQuery("Booth", query.statement, query.args)
                .mapToOneOrDefault(Booth.cursorMapper, null);
    }

    private Observable<Booth> updateFavoriteFlag(BriteDatabase db, Booth booth, String column, boolean value) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(column, value);
        // Observable.just evaluates its argument at once, so the row update runs when this method
        // is called, not on subscribe; the filter passes only a positive row count, so the stream
        // emits the reloaded booth, or nothing when no row matched.
        return Observable.just(db.update("Booth", values, String.format("%s = ?", "BoothID"), String.valueOf(booth.boothId())))
                .filter(PositiveCountMapper2.getInstance())
                .map(BoothFavoriteSaveFunc.create(this, db, booth));
    }

    /**
     * Sends the booths from the local favourites query to the expo plan add request and emits the
     * server's result parsed to an int; a failed request or an unparsable result gives 0 through
     * ErrorToZeroMapper.
     */
    Observable<Integer> syncAddToExpoPlan(BriteDatabase db, SharedPreferences preferences, SharedPreferences a2zPreferences) {
        final String sessionId = preferences.getString("session_id", "");
        final String eventId = config.getSetting("ExternalEventId");
        final String contactId = a2zPreferences.getString("contact_id", "");

        // A contact counts as signed in when its id is non-empty and either not all digits or not
        // zero, e.g. "0" fails while "42" and "abc" pass; Integer.MIN_VALUE lets callers tell "no
        // request made" apart from the 0 of a failed one.
        if (!TextUtils.isEmpty(contactId) && (!TextUtils.isDigitsOnly(contactId) || Integer.parseInt(contactId) != 0)) {
            String coEventExpo = config.getSetting("CoEventExpo");
            // Event ids are sent together, e.g. ExternalEventId "12" with CoEventExpo "34" gives
            // "12,34", while an empty co-event gives just "12".
            String extraEventIds = TextUtils.isEmpty(coEventExpo) ? eventId : eventId + "," + coEventExpo;
            return queryFavorites(db)
                    .flatMap(AppointmentListFlattenFunc2.getInstance())
                    .map(BoothAppointmentFilterFunc.getInstance())
                    .toList()
                    .map(AppointmentListMapFunc.getInstance())
                    .map(StringKeyMapper.getInstance())
                    .flatMap(ParamMapper.create(this, sessionId, extraEventIds, contactId))
                    .map(ResponseToIntMapper.getInstance())
                    .onErrorReturn(ErrorToZeroMapper.getInstance());
        } else {
            // no signed-in contact
            return Observable.just(Integer.MIN_VALUE);
        }
    }

    /**
     * Collects the ids of the booths from the removed-on-device favourites query, joins them as
     * "3,7" (or "," when there are none) and sends one remove request; the result is parsed to an
     * int, with 0 on any failure.
     */
    Observable<Integer> syncRemoveFromExpoPlan(BriteDatabase db, SharedPreferences preferences, SharedPreferences a2zPreferences) {
        final String sessionId = preferences.getString("session_id", "");
        final String eventId = config.getSetting("ExternalEventId");
        final String contactId = a2zPreferences.getString("contact_id", "");
        String coEventExpo = config.getSetting("CoEventExpo");
        String extraEventIds = TextUtils.isEmpty(coEventExpo) ? eventId : eventId + "," + coEventExpo;

        if (!TextUtils.isEmpty(contactId) && (!TextUtils.isDigitsOnly(contactId) || Integer.parseInt(contactId) != 0)) {
            return queryFavoritesOnDevice(db)
                    .flatMap(ListToObservableMapper2.getInstance())
                    .map(BoothToIdMapper.getInstance())
                    .toList()
                    .map(ListJoinMapper.getInstance())
                    .map(EmptyToCommaMapper2.getInstance())
                    .flatMap(RemoveFromExpoPlanFunc.create(this, sessionId, extraEventIds, contactId))
                    .map(ExpoResponseToIntMapper.getInstance())
                    .onErrorReturn(RemoveErrorToZeroMapper.getInstance());
        } else {
            return Observable.just(Integer.MIN_VALUE);
        }
    }

    /**
     * Downloads the contact's expo plan, runs the save step as a side effect before the count
     * step, and emits that count; it uses the same signed-in check and event id joining as the two
     * sync methods.
     */
    Observable<Integer> fetchExpoPlan(BriteDatabase db, SharedPreferences preferences, SharedPreferences a2zPreferences) {
        final String sessionId = preferences.getString("session_id", "");
        final String eventId = config.getSetting("ExternalEventId");
        String contactId = a2zPreferences.getString("contact_id", "");
        String coEventExpo = config.getSetting("CoEventExpo");
        String extraEventIds = TextUtils.isEmpty(coEventExpo) ? eventId : eventId + "," + coEventExpo;

        if (!TextUtils.isEmpty(contactId) && (!TextUtils.isDigitsOnly(contactId) || Integer.parseInt(contactId) != 0)) {
            return service.getMyExpoPlanRx(sessionId, extraEventIds, contactId)
                    .map(ResponseToListMapper.getInstance())
                    .map(MapAppointmentsFunc.getInstance())
                    .doOnNext(SaveAppointmentsAction.of(this, db))
                    .map(CountAppointmentsFunc.getInstance())
                    .onErrorReturn(MapErrorFunc.getInstance());
        } else {
            return Observable.just(Integer.MIN_VALUE);
        }
    }

    /**
     * Makes the given server list the favourites in one transaction: every IsFavorite is cleared,
     * each listed booth gets both flags, and any cached pair for it is refreshed. The count adds
     * the rows matched for each listed booth plus the rows whose stale device flag was dropped,
     * e.g. two listed booths and one booth flagged only on the device give 3; the blanket clear at
     * the start is not counted.
     */
    private int replaceFavorites(BriteDatabase db, List<BoothInfo> boothInfos) {
        int count = 0;
        BriteDatabase.Transaction transaction = db.newTransaction();
        if (boothInfos != null){
            try {
                android.content.ContentValues values = new android.content.ContentValues();
                values.put("IsFavorite", false);
                db.update("Booth", values, null);
                for (int i = 0; i < boothInfos.size(); i++) {
                    values = new android.content.ContentValues();
                    values.put("IsFavorite", true);
                    values.put("IsFavoriteonDevice", true);
                    count += db.update("Booth", values, String.format("%s = ?", "BoothID"), String.valueOf(boothInfos.get(i).boothId));
                    // Refreshes any cached page pair for this booth; its boolean result is not
                    // used here.
                    toggleBoothById(db, boothInfos.get(i).boothId);
                }
                // drop the device flag from booths the server no longer lists as favorites
                values = new android.content.ContentValues();
                values.put("IsFavoriteonDevice", false);
                count += db.update("Booth", values, String.format("%s = 1 AND %s = 0", "IsFavoriteonDevice", "IsFavorite"));
                // Only a marked transaction commits at end(); an exception before this line skips
                // the mark, so end() rolls back every update above.
                transaction.markSuccessful();
            } finally {
                transaction.end();
            }
        }
        return count;
    }

    /**
     * take(1) makes the otherwise live query complete after one list, which the add sync's toList
     * needs before it can emit.
     */
    private Observable<List<Booth>> queryFavorites(BriteDatabase db) {
        SqlDelightStatement query = Booth.factory.selectFavorites();
        return db.createQuery("Booth", query.statement)
                .mapToList(Booth.cursorMapper)
                .take(1);
    }

    /**
     * Same one-shot pattern as queryFavorites, over the booths the removed-on-device statement
     * selects.
     */
    private Observable<List<Booth>> queryFavoritesOnDevice(BriteDatabase db) {
        SqlDelightStatement query = Booth.factory.selectFavoritesRemovedOnDevice();
        return db.createQuery("Booth", query.statement)
                .mapToList(Booth.cursorMapper)
                .take(1);
    }

    /**
     * Drops both flags from every booth row in one transaction and returns the number of rows
     * updated; the page cache is cleared only when some row changed, so an empty table leaves it
     * as it was.
     */
    public int clearFavorites(BriteDatabase db) {
        int count = 0;
        BriteDatabase.Transaction transaction = db.newTransaction();
        try {
            android.content.ContentValues values = new android.content.ContentValues();
            values.put("IsFavorite", false);
            values.put("IsFavoriteonDevice", false);
            count += db.update("Booth", values, null);
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
        if (count > 0) {
            clear();
        }
        return count;
    }

    /**
     * With pairs empty, page 0 and pageSize 20, both 0 <= 0 and 0 != 20 hold, so only the database
     * is read; otherwise the cached list is emitted first, then the fresh query's list, and
     * distinctUntilChanged drops the second when it equals the first.
     */
    public Observable<List<android.support.v4.util.Pair<Booth, Boolean>>> getFavoritesPage(BriteDatabase db, int page, int pageSize) {
        if (pairs.size() <= page && pairs.size() != pageSize) {
            return queryFavoritesPage(db, page, pageSize);
        } else {
            return Observable.concat(Observable.just(pairs), queryFavoritesPage(db, page, pageSize)).distinctUntilChanged();
        }
    }

    private Observable<List<android.support.v4.util.Pair<Booth, Boolean>>> queryFavoritesPage(BriteDatabase db, int page, int pageSize) {
        // The statement is built from 200L and page; pageSize is not part of the query and reaches
        // only the caching step below.
        SqlDelightStatement query = Booth.factory.selectPage(200L, page);
        // take(1) completes the live query so toList can emit one list of pairs, which doOnNext
        // hands to SaveAppointmentIdAction with pageSize before the subscriber sees it.
        return db.createQuery("Booth", query.statement, query.args)
                .mapToList(Booth.builderCursorMapper)
                .take(1)
                .flatMap(AppointmentListFlattenFunc.getInstance())
                .map(BoothIdMapFunc.getInstance())
                .toList()
                .doOnNext(SaveAppointmentIdAction.of(this, pageSize));
    }

    public void clear() {
        pairs.clear();
        endReached = false;
    }

    /**
     * Replaces the cached entry equal to pair and keeps its position; Pair equality compares both
     * the booth and the flag, so only an entry with the same flag matches. Returns false when the
     * cache is empty or holds no such entry.
     */
    public boolean updatePair(android.support.v4.util.Pair<Booth, Boolean> pair) {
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
        // Succeeds when the cache holds this booth with either flag, trying false first; the match
        // is replaced by a pair holding this booth instance and the same flag.
        return updatePair(new android.support.v4.util.Pair<>(booth, false)) || updatePair(new android.support.v4.util.Pair<>(booth, true));
    }

    /**
     * Reads the booth by id with a raw cursor and patches its cached pair; if several rows match,
     * the last one mapped wins, and any exception while querying or mapping is swallowed. Returns
     * false when no booth was read or none is cached.
     */
    public boolean toggleBoothById(BriteDatabase db, int boothId) {
        Booth booth = null;
        SqlDelightStatement query = Booth.factory.selectById(boothId);
        try {
            try (Cursor cursor = db.query(query.statement, query.args)) {
                while (cursor.moveToNext()) {
                    booth = Booth.query.map(cursor);
                }
            }
        } catch (Exception ignored) {

        }
        return booth != null && toggleFavorite(booth);
    }

    /**
     * Pushes one booth's favourite state without waiting: an add request when booth.isFavorite()
     * is true, a remove request otherwise. The request runs on the io scheduler; a response that
     * passes the filter goes to SaveBoothAppointmentsAction and an error goes to ErrorLogAction.
     */
    public void syncFavoriteToExpo(BriteDatabase db, SharedPreferences sharedPreferences, SharedPreferences a2zPreferences, Booth booth) {
        String contactId = a2zPreferences.getString("contact_id", "");
        String sessionId = sharedPreferences.getString("session_id", "");
        // Stricter than the sync methods: the id must be all digits and above zero, so "abc" or
        // "0" sends nothing.
        if (!TextUtils.isEmpty(contactId) && TextUtils.isDigitsOnly(contactId)) {
            int contactIdInt = Integer.parseInt(contactId);
            // This catch sees only exceptions thrown while building or subscribing the request;
            // request failures arrive later through the error action.
            try {
                if (contactIdInt > 0) {
                    String eventId = config.getSetting("ExternalEventId");
                    String coEventExpo = config.getSetting("CoEventExpo");
                    if (!TextUtils.isEmpty(coEventExpo)) {
                        eventId = eventId + "," + coEventExpo;
                    }
                    if (booth.isFavorite()) {
                        service.addToExpoPlanRx(sessionId, eventId, contactId, String.valueOf(booth.boothId()))
                                .map(ConnectionResultFunc.getInstance())
                                .filter(StringMapFunc.getInstance())
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .subscribe(SaveBoothAppointmentsAction.of(this, db, booth), ErrorLogAction.getInstance());
                    } else {
                        service.removeFromExpoPlanRx(sessionId, eventId, contactId, String.valueOf(booth.boothId()))
                                .map(ConnectionResultFunc.getInstance())
                                .filter(StringMapFunc.getInstance())
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .subscribe(SaveBoothAppointmentsAction.of(this, db, booth), ErrorLogAction.getInstance());
                    }
                }
            } catch (Exception ignored) {

            }
        }
    }

    /** The id of a favourite booth, for the add-to-plan request. */
    static Integer boothIdOf(Booth booth) {
        return booth.boothId();
    }

    /** Joins the favourite booth ids with commas, e.g. [3, 7, 9] becomes "3,7,9". */
    static String joinBoothIds(List boothIds) {
        return TextUtils.join(",", boothIds);
    }

    /** An empty id list is sent as a lone comma, so the add request always carries an ids argument. */
    static String lookupByKey(String boothIds) {
        return TextUtils.isEmpty(boothIds) ? "," : boothIds;
    }

    /** Sends one add-to-plan request for the joined booth ids. */
    static Observable<a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zRootWrapper<String>> fetchWithParams(
            BoothRepository repository, String sessionId, String eventIds, String contactId, String boothIds) {
        return repository.service.addToExpoPlanRx(sessionId, eventIds, contactId, boothIds);
    }

    /** The booths of the server's expo plan; a missing list counts as empty. */
    static List<BoothInfo> toBoothInfos(List boothInfos) {
        // The cast does not check element types; a list holding other elements passes here and
        // fails only where an element is read.
        return boothInfos == null ? new ArrayList<BoothInfo>() : (List<BoothInfo>) boothInfos;
    }

    /** Makes the server's expo plan the device's favourites. */
    static void saveExpoPlan(BoothRepository repository, BriteDatabase db, List boothInfos) {
        repository.replaceFavorites(db, (List<BoothInfo>) boothInfos);
    }

    /** A failed expo plan fetch counts 0 booths. */
    static Integer expoPlanError(Throwable error) {
        error.printStackTrace();
        return 0;
    }

    /** Caches the page of favourite booth pairs; a page shorter than pageSize is the last one. */
    static void cachePage(BoothRepository repository, int pageSize, List page) {
        // A new list, so a page already emitted from the cache is left as it was.
        repository.pairs = new ArrayList<>((List<android.support.v4.util.Pair<Booth, Boolean>>) page);
        // E.g. with pageSize 20, a page of 7 pairs sets endReached, and a full page of 20 clears
        // it.
        repository.endReached = page.size() < pageSize;
    }

    /** The server's answer to an add or remove request: the number of booths it changed. */
    static String resultOf(a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zRootWrapper response) {
        // A null result value becomes an empty string, which isChanged treats as no change.
        Object value = response.rootNode.result.value;
        return value == null ? "" : value.toString();
    }

    /** True when the server changed at least one booth. */
    static Boolean isChanged(String result) {
        try {
            // The result is trimmed before parsing, e.g. " 2 " gives true and "0" gives false,
            // while "ok" throws NumberFormatException, which the catch turns into false.
            return !TextUtils.isEmpty(result) && Integer.parseInt(result.trim()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The server now has the device's star (IsFavoriteonDevice), so the plan flag (IsFavorite)
     * follows it, as for sessions.
     */
    static void saveSyncedFavorite(BoothRepository repository, BriteDatabase db, Booth booth, String result) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("IsFavorite", booth.isFavorite());
        // Writes only IsFavorite, taken from booth.isFavorite(), on the row with this BoothID;
        // IsFavoriteonDevice is left as it is.
        db.update("Booth", values, String.format("%s = ?", "BoothID"), String.valueOf(booth.boothId()));
    }

    /** Network-unreachable failures stay silent; other errors are printed. */
    static void logSyncError(Throwable error) {
        // Subclasses of UnknownHostException stay silent too; every other throwable, other IO
        // failures included, is printed.
        if (!(error instanceof java.net.UnknownHostException)) {
            error.printStackTrace();
        }
    }
}
