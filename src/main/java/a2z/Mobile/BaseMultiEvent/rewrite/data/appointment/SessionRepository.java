/*
 * Keeps the local Session table's favourite and registration flags in step with the server and
 * runs the session queries the screens use. The itinerary methods read the login session id and
 * contact id from the given preferences, call the service, and return Observables that end in a
 * count, where Integer.MIN_VALUE means no usable contact id and 0 also stands for a caught error.
 * Server lists are written back in transactions by saveFavorites and saveRegistrations, which
 * SetFavoritesAction and SetRegisteredAction call from the Rx chains. Query methods take one
 * snapshot of a sqlbrite query with take(1), so their Observables complete instead of following
 * later table changes. init must run before getInstance, which returns null until then.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.util.ParentSessionMapper;
import a2z.Mobile.BaseMultiEvent.util.SessionParentTransformer;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zRootWrapper;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.SessionDetails;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ParentSession;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class SessionRepository {
    private static SessionRepository instance;

    /**
     * Only the first call builds the instance; later calls are ignored even when they pass a
     * different service or settings.
     */
    public static void init(A2ZExpoService service, AppSettingsManager settings) {
        if (instance == null) {
            instance = new SessionRepository(service, settings);
        }
    }

    public static SessionRepository getInstance() {
        return instance;
    }

    /**
     * Package-visible so that RemoveFromItineraryFunc can issue the remove call directly.
     */
    final A2ZExpoService service;
    private final AppSettingsManager settings;

    private SessionRepository(A2ZExpoService service, AppSettingsManager settings) {
        this.service = service;
        this.settings = settings;
    }

    /**
     * Reads one row synchronously: the sqlbrite query is cut to its first emission and awaited
     * with toBlocking, so the caller's thread waits on the database, and mapToOneOrDefault turns a
     * missing row into null.
     */
    final Session loadSession(com.squareup.sqlbrite.BriteDatabase database, int sessionId) {
        com.squareup.sqldelight.SqlDelightStatement statement = Session.factory.selectById(sessionId);

        return database
                .createQuery("Session", statement.statement, statement.args)
                .mapToOneOrDefault(Session.cursorMapper, null)
                .take(1)
                .toBlocking()
                .first();
    }


    /**
     * The update runs as soon as this method is called, not on subscription, because its row count
     * is computed before Observable.just wraps it. The count passes PositiveCountMapper only when
     * positive, then SessionLookupFunc reloads the row, so subscribers get the updated Session or
     * an empty stream when no row matched.
     */
    Observable<Session> updateSessionFlag(com.squareup.sqlbrite.BriteDatabase database, Session session, String field, boolean value) {
        ContentValues contentValues = new ContentValues();
        // The field name is used as given as the column, and the boolean is stored by SQLite as 1
        // or 0.
        contentValues.put(field, value);

        return Observable.just(database.update("Session",
                        contentValues,
                        String.format("%s = ?", "SessionID"),
                        String.valueOf(session.getSessionId())))
                .filter(PositiveCountMapper.getInstance())
                .map(SessionLookupFunc.create(this, database, session));
    }


    /**
     * Pushes the local favourites to the server and emits 1 when the response reads "true", 0
     * otherwise or on any error, or Integer.MIN_VALUE without any request when the contact id is
     * unusable.
     */
    Observable<Integer> addFavoritesToItinerary(com.squareup.sqlbrite.BriteDatabase database, SharedPreferences sessionPrefs, SharedPreferences contactPrefs) {
        String loginSessionId = sessionPrefs.getString("session_id", "");
        String contactId = contactPrefs.getString("contact_id", "");

        // no valid contact id: nothing to sync
        if (TextUtils.isEmpty(contactId) || (TextUtils.isDigitsOnly(contactId) && Integer.parseInt(contactId) == 0)) {
            // e.g. a contact id of "" or "000" ends here; "abc" is not digits-only and goes on,
            // and a digit string beyond int range makes parseInt throw instead of returning.
            return Observable.just(Integer.MIN_VALUE);
        }

        // toList emits only once its source completes, which the take(1) in queryFavorites allows.
        return queryFavorites(database)
                .flatMap(ListFlattenFunc.getInstance())
                .map(SessionToObservableFunc.getInstance())
                .toList()
                .map(SessionListFunc.getInstance())
                .map(StringLookupFunc.getInstance())
                .flatMap(StringPairFunc.create(this, loginSessionId, contactId))
                .map(AddItineraryResultMapper.getInstance())
                .onErrorReturn(AddItineraryErrorMapper.getInstance());
    }


    /**
     * Sends the ids of the sessions from queryFavoritesOnDevice in one remove request, e.g. ids 3
     * and 7 go as "3,7" and no sessions as ","; emits 1 when the server answers "true", 0
     * otherwise or on error, and Integer.MIN_VALUE when the contact id is unusable.
     */
    Observable<Integer> removeFavoritesFromItinerary(com.squareup.sqlbrite.BriteDatabase database, SharedPreferences sessionPrefs, SharedPreferences contactPrefs) {
        String loginSessionId = sessionPrefs.getString("session_id", "");
        String contactId = contactPrefs.getString("contact_id", "");

        // no valid contact id: nothing to sync
        if (TextUtils.isEmpty(contactId) || (TextUtils.isDigitsOnly(contactId) && Integer.parseInt(contactId) == 0)) {
            return Observable.just(Integer.MIN_VALUE);
        }

        // toList waits for the completed single snapshot, so the joined string covers every
        // session in it and exactly one string reaches RemoveFromItineraryFunc.
        return queryFavoritesOnDevice(database)
                .flatMap(ListToObservableMapper.getInstance())
                .map(SessionIdMapper.getInstance())
                .toList()
                .map(JoinIdsMapper.getInstance())
                .map(EmptyToCommaMapper.getInstance())
                .flatMap(RemoveFromItineraryFunc.create(this, loginSessionId, contactId))
                .map(RemoveItineraryResultMapper.getInstance())
                .onErrorReturn(RemoveItineraryErrorMapper.getInstance());
    }

    /**
     * Fetches the server itinerary for the event, saves it as the local favourite flags, and emits
     * the list size; 0 after an error and Integer.MIN_VALUE when the contact id is unusable.
     */
    Observable<Integer> loadItinerary(com.squareup.sqlbrite.BriteDatabase database, SharedPreferences sessionPrefs, SharedPreferences contactPrefs) {
        String loginSessionId = sessionPrefs.getString("session_id", "");
        String eventId = this.settings.getSetting("ExternalEventId");
        String contactId = contactPrefs.getString("contact_id", "");

        String coEventConf = this.settings.getSetting("CoEventConf");

        if(!TextUtils.isEmpty(coEventConf)) {
            // e.g. ExternalEventId "12" with CoEventConf "34" gives "12,34"; an empty CoEventConf
            // leaves the id alone.
            eventId += "," + coEventConf;
        }

        // no valid contact id: nothing to sync
        if (TextUtils.isEmpty(contactId) || (TextUtils.isDigitsOnly(contactId) && Integer.parseInt(contactId) == 0)) {
            return Observable.just(Integer.MIN_VALUE);
        }

        // The save runs in doOnNext before the size is taken, so a failed save also ends in 0
        // through onErrorReturn; an empty itinerary and an error both emit 0.
        return service.getMyItineraryRx(loginSessionId, eventId, contactId)
                .map(ItineraryResponseMapper.getInstance())
                .map(NullToEmptyItineraryListMapper.getInstance())
                .doOnNext(SetFavoritesAction.create(this, database))
                .map(ItineraryListSizeMapper.getInstance())
                .onErrorReturn(ItineraryErrorMapper.getInstance());
    }

    /**
     * Same flow as loadItinerary but for registered sessions, which saveRegistrations writes into
     * the table before the size is emitted.
     */
    Observable<Integer> loadRegisteredSessions(com.squareup.sqlbrite.BriteDatabase database, SharedPreferences sessionPrefs, SharedPreferences contactPrefs) {
        String loginSessionId = sessionPrefs.getString("session_id", "");
        String eventId = this.settings.getSetting("ExternalEventId");
        String contactId = contactPrefs.getString("contact_id", "");

        String coEventConf = this.settings.getSetting("CoEventConf");

        if(!TextUtils.isEmpty(coEventConf)) {
            eventId += "," + coEventConf;
        }

        // no valid contact id: nothing to sync
        if (TextUtils.isEmpty(contactId) || (TextUtils.isDigitsOnly(contactId) && Integer.parseInt(contactId) == 0)) {
            return Observable.just(Integer.MIN_VALUE);
        }

        return service.getMyRegisteredSessionsRx(loginSessionId, eventId, contactId)
                .map(RegisteredResponseMapper.getInstance())
                .map(NullToEmptyRegisteredListMapper.getInstance())
                .doOnNext(SetRegisteredAction.create(this, database))
                .map(RegisteredListSizeMapper.getInstance())
                .onErrorReturn(RegisteredErrorMapper.getInstance());
    }

    /**
     * In one transaction: clears IsFavorite on every row, sets IsFavorite and IsFavoriteonDevice
     * on each listed id, then clears IsFavoriteonDevice where it is still set but IsFavorite is
     * not. Returns the per-id counts plus the cleanup count, not the first reset; e.g. rows 1
     * (on-device favourite) and 2 with list [2]: row 2 gets both flags, row 1 loses both, result 1
     * + 1 = 2. Null changes nothing and returns 0.
     */
    int saveFavorites(com.squareup.sqlbrite.BriteDatabase database, List<SessionDetails> sessions) {
        int numUpdated = 0;

        if (sessions != null) {
            com.squareup.sqlbrite.BriteDatabase.Transaction _transaction = database.newTransaction();

            try {
                ContentValues contentValues;

                contentValues = new ContentValues();
                contentValues.put("IsFavorite", false);
                // A null where clause makes the update cover every row of the table.
                database.update("Session", contentValues, null);

                for (int i = 0; i < sessions.size(); i++) {
                    contentValues = new ContentValues();
                    contentValues.put("IsFavorite", true);
                    contentValues.put("IsFavoriteonDevice", true);

                    // A listed id with no matching row adds 0, and a repeated id is counted again.
                    numUpdated += database.update("Session",
                            contentValues,
                            String.format("%s = ?", "SessionID"),
                            String.valueOf(sessions.get(i).sessionId));
                }

                // Rows the loop just set have IsFavorite 1, so this clears the on-device flag only
                // on rows absent from the server list.
                contentValues = new ContentValues();
                contentValues.put("IsFavoriteonDevice", false);
                numUpdated += database.update("Session",
                        contentValues,
                        String.format("%s = 1 AND %s = 0", "IsFavoriteonDevice", "IsFavorite"));

                // end() without markSuccessful rolls back every update above; an exception skips
                // this line, so a failed save leaves the table as it was.
                _transaction.markSuccessful();
            } finally {
                _transaction.end();
            }
        }

        return numUpdated;
    }


    /**
     * Clears IsRegistered on every row, then sets IsRegistered, IsFavorite and IsFavoriteonDevice
     * on each listed id, in one transaction; unlike saveFavorites it never clears the favourite
     * flags. Returns only the per-id counts, e.g. [4, 9] with both rows present gives 2.
     */
    int saveRegistrations(com.squareup.sqlbrite.BriteDatabase database, List<SessionDetails> sessions) {
        int numUpdated = 0;
        com.squareup.sqlbrite.BriteDatabase.Transaction _transaction = database.newTransaction();

        try {
            ContentValues contentValues;

            contentValues = new ContentValues();
            contentValues.put("IsRegistered", false);
            database.update("Session", contentValues, null);

            // Returning here skips _transaction.markSuccessful(), so the reset of IsRegistered
            // above is rolled back and not kept.
            if (sessions == null) {
                return numUpdated;
            }

            for (int i = 0; i < sessions.size(); i++) {
                contentValues = new ContentValues();
                contentValues.put("IsRegistered", true);
                contentValues.put("IsFavorite", true);
                contentValues.put("IsFavoriteonDevice", true);

                numUpdated += database.update("Session",
                        contentValues,
                        String.format("%s = ?", "SessionID"),
                        String.valueOf(sessions.get(i).sessionId));
            }

            _transaction.markSuccessful();
        } finally {
            _transaction.end();
        }

        return numUpdated;
    }

    /**
     * One snapshot of selectFavorites with no bind arguments; take(1) makes it complete so a
     * downstream toList can emit.
     */
    private Observable<List<Session>> queryFavorites(com.squareup.sqlbrite.BriteDatabase database) {
        com.squareup.sqldelight.SqlDelightStatement statement = Session.factory.selectFavorites();

        return database
                .createQuery("Session", statement.statement, new String[0])
                .mapToList(Session.cursorMapper)
                .take(1);
    }

    /**
     * Same single-snapshot form as queryFavorites, for selectFavoritesOnDevice.
     */
    private Observable<List<Session>> queryFavoritesOnDevice(com.squareup.sqlbrite.BriteDatabase database) {
        com.squareup.sqldelight.SqlDelightStatement statement = Session.factory.selectFavoritesOnDevice();

        return database
                .createQuery("Session", statement.statement, new String[0])
                .mapToList(Session.cursorMapper)
                .take(1);
    }

    /**
     * Resets all three flags on every row in one transaction and returns how many rows the update
     * touched.
     */
    public int clearAllFlags(com.squareup.sqlbrite.BriteDatabase database) {
        int rowsUpdated = 0;
        com.squareup.sqlbrite.BriteDatabase.Transaction _transaction = database.newTransaction();

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("IsFavorite", false);
            contentValues.put("IsFavoriteonDevice", false);
            contentValues.put("IsRegistered", false);

            rowsUpdated += database.update("Session",
                    contentValues,
                    null);

            _transaction.markSuccessful();
        } finally {
            _transaction.end();
        }

        return rowsUpdated;
    }

    /**
     * Pushes one session's on-device favourite flag to the server in the background: an add
     * request when it is set, a remove request when not, with the result handed to
     * SaveSessionAction on an io thread. Returns at once without waiting for the request.
     */
    public void syncItinerary(com.squareup.sqlbrite.BriteDatabase database, SharedPreferences sessionPrefs, SharedPreferences contactPrefs, Session session) {
        String contactId = contactPrefs.getString("contact_id", "");
        String loginSessionId = sessionPrefs.getString("session_id", "");

        // Unlike the other sync methods, a non-numeric contact id also stops here; a minus sign is
        // not a digit, so negative ids stop too.
        if(TextUtils.isEmpty(contactId) || !TextUtils.isDigitsOnly(contactId)) {
            return;
        }

        // A digit string too large for int throws NumberFormatException here, outside the try.
        int id = Integer.parseInt(contactId);

        try {
            if (id > 0) {
                Observable<A2zRootWrapper<String>> observable = null;

                if (session.isFavoriteOnDevice()) {
                    observable = service.addToItineraryRx(loginSessionId, contactId, String.valueOf(session.getSessionId()));
                } else {
                    observable = service.removeFromItineraryRx(loginSessionId, contactId, String.valueOf(session.getSessionId()));
                }

                // subscribeOn(Schedulers.io()) moves the request off the caller's thread; errors
                // arrive through the second subscribe argument, so the catch below only sees
                // failures raised while the chain is built.
                observable
                        .map(ToDomainModelFunc.getInstance())
                        .filter(FetchByKeyFunc.getInstance())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(SaveSessionAction.create(this, database, session), LogSessionErrorAction.getInstance());
            }
        } catch (Exception exception) {
            // sync failures are ignored
        }
    }

    /**
     * Mode 334 loads a track (selectByCode, by TrackID); 333 and any other value load a day
     * (selectByTrack, by DateSortID). The same value fills every bind argument.
     */
    public Observable<List<ParentSession>> querySessionsByMode(com.squareup.sqlbrite.BriteDatabase database, int mode, int value, boolean isSwipe) {
        com.squareup.sqldelight.SqlDelightStatement qW = null;
        com.squareup.sqlbrite.QueryObservable briteQuery = null;

        // The switch only picks the statement and its arguments; each branch creates the sqlbrite
        // query the same way.
        switch (mode) {
            case 333: {
                qW = Session.factory.selectByTrack(value, value);
                briteQuery = database.createQuery("Session", qW.statement, qW.args);
                break;
            }
            case 334: {
                qW = Session.factory.selectByCode(value, value, value);
                briteQuery = database.createQuery("Session", qW.statement, qW.args);
                break;
            }
            default: {
                qW = Session.factory.selectByTrack(value, value);
                briteQuery = database.createQuery("Session", qW.statement, qW.args);
                break;
            }
        }

        // A new transformer per call, built with isSwipe, turns the one-snapshot Session list into
        // the ParentSession list.
        SessionParentTransformer parentTransformer = new SessionParentTransformer(isSwipe);
        return briteQuery
                .mapToList(Session.cursorMapper)
                .take(1)
                .compose(parentTransformer);
    }

    /**
     * The search text fills all eight bind arguments of selectBySearchText; one snapshot is taken
     * and shaped by a SessionParentTransformer built with isSwipe.
     */
    public Observable<List<ParentSession>> querySessionsByText(com.squareup.sqlbrite.BriteDatabase database, String text, boolean isSwipe) {
        SessionParentTransformer parentTransformer = new SessionParentTransformer(isSwipe);

        com.squareup.sqldelight.SqlDelightStatement qC = Session.factory.selectBySearchText(text, text, text, text, text, text, text, text);
        com.squareup.sqlbrite.QueryObservable briteQuery = database.createQuery("Session", qC.statement, qC.args);

        return briteQuery
                .mapToList(Session.cursorMapper)
                .take(1)
                .compose(parentTransformer);
    }

    /**
     * As in updateSessionFlag, the update runs as soon as this is called; only its row count is
     * emitted, gated by FetchByIdFunc, and the Session is not reloaded.
     */
    public Observable<Integer> setFavoriteOnDevice(com.squareup.sqlbrite.BriteDatabase database, Session session, boolean value) {
        ContentValues cV = new ContentValues();

        cV.put("IsFavoriteonDevice", value);

        return Observable.just(database.update("Session", cV, "SessionID = ?",
                String.valueOf(session.getSessionId())))
                .filter(FetchByIdFunc.getInstance());
    }

    /**
     * Single snapshot of one row; unlike loadSession it does not block and has no null default.
     */
    public Observable<Session> observeSession(com.squareup.sqlbrite.BriteDatabase database, int sessionId) {
        com.squareup.sqldelight.SqlDelightStatement statement = Session.factory.selectById(sessionId);

        return database.createQuery("Session", statement.statement, statement.args)
                .mapToOne(Session.cursorMapper)
                .take(1);
    }

    /**
     * The id fills both bind arguments of selectParentById, and the snapshot list goes through a
     * new ParentSessionMapper to a single ParentSession.
     */
    public Observable<ParentSession> observeParentSession(com.squareup.sqlbrite.BriteDatabase database, int sessionId) {
        com.squareup.sqldelight.SqlDelightStatement statement = Session.factory.selectParentById(sessionId, sessionId);

        return database.createQuery("Session", statement.statement, statement.args)
                .mapToList(Session.cursorMapper)
                .take(1)
                .compose(new ParentSessionMapper());
    }

    /**
     * Same shape as observeParentSession, binding codeId twice to selectParentByCode.
     */
    public Observable<ParentSession> observeParentSessionsByCode(com.squareup.sqlbrite.BriteDatabase database, int codeId) {
        com.squareup.sqldelight.SqlDelightStatement statement = Session.factory.selectParentByCode(codeId, codeId);

        return database.createQuery("Session", statement.statement, statement.args)
                .mapToList(Session.cursorMapper)
                .take(1)
                .compose(new ParentSessionMapper());
    }

    /**
     * Same shape as observeParentSession, binding trackId twice to selectParentByTrack.
     */
    public Observable<ParentSession> observeParentSessionsByTrack(com.squareup.sqlbrite.BriteDatabase database, int trackId) {
        com.squareup.sqldelight.SqlDelightStatement statement = Session.factory.selectParentByTrack(trackId, trackId);

        return database.createQuery("Session", statement.statement, statement.args)
                .mapToList(Session.cursorMapper)
                .take(1)
                .compose(new ParentSessionMapper());
    }

    /**
     * id fills the first two bind arguments of selectByFilter and queryText the other four.
     */
    public Observable<ParentSession> observeSessionsByFilter(com.squareup.sqlbrite.BriteDatabase database, int id, String queryText) {
        com.squareup.sqldelight.SqlDelightStatement statement = Session.factory.selectByFilter(id, id, queryText, queryText, queryText, queryText);

        return database.createQuery("Session", statement.statement, statement.args)
                .mapToList(Session.cursorMapper)
                .take(1)
                .compose(new ParentSessionMapper());
    }

    /** The id of a favourite session, for the add-to-itinerary request. */
    static Integer wrap(Session session) {
        return session.getSessionId();
    }

    /** Joins the favourite session ids with commas, e.g. [3, 7] becomes "3,7". */
    static String toModels(List sessionIds) {
        return TextUtils.join(",", sessionIds);
    }

    /** An empty id list is sent as a lone comma, so the add request always carries an ids argument. */
    static String stringsMap(String sessionIds) {
        return TextUtils.isEmpty(sessionIds) ? "," : sessionIds;
    }

    /** Sends one add-to-itinerary request for the joined session ids. */
    static Observable<A2zRootWrapper<String>> stringPair(SessionRepository repository, String loginSessionId, String contactId, String sessionIds) {
        return repository.service.addToItineraryRx(loginSessionId, contactId, sessionIds);
    }

    /** The server's answer to an add or remove request, as text ("true" when it took the change). */
    static String toDomainModel(A2zRootWrapper response) {
        Object value = response.rootNode.data.value;
        // A null data value becomes "", which fetch(String) reads as false.
        return value == null ? "" : value.toString();
    }

    /** True when the server took the change. */
    static Boolean fetch(String result) {
        // parseBoolean ignores case: "TRUE" gives true, while "" and "yes" give false.
        return Boolean.parseBoolean(result);
    }

    /** True when the update changed at least one row. */
    static Boolean fetch(Integer rowsUpdated) {
        // Null counts as no change.
        return rowsUpdated != null && rowsUpdated > 0;
    }

    /** The server now has the session's on-device favourite flag, so the favourite flag follows it. */
    static void save(SessionRepository repository, com.squareup.sqlbrite.BriteDatabase database, Session session, String result) {
        ContentValues contentValues = new ContentValues();
        // IsFavorite takes the flag as held by the passed Session object, e.g. a session whose
        // isFavoriteOnDevice is true sets IsFavorite to 1.
        contentValues.put("IsFavorite", session.isFavoriteOnDevice());
        database.update("Session", contentValues, String.format("%s = ?", "SessionID"), String.valueOf(session.getSessionId()));
    }

    /** Network-unreachable failures stay silent; other errors are printed. */
    static void logError(Throwable error) {
        // UnknownHostException, raised when a host name cannot be resolved, is skipped; every
        // other error is printed.
        if (!(error instanceof java.net.UnknownHostException)) {
            error.printStackTrace();
        }
    }
}
