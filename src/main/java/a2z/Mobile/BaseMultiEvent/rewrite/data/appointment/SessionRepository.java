package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.transform.ParentSessionMapper;
import a2z.Mobile.BaseMultiEvent.transform.SessionParentTransformer;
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

import rx.f_2;
import rx.schedulers.Schedulers;

/**
 * Process-wide holder for session flag queries and itinerary sync. All database work goes through
 * the database handle each caller passes in.
 */
public final class SessionRepository {
    private static SessionRepository instance;

    /**
     * Only the first call has effect. Later calls keep the existing instance and ignore their
     * arguments.
     */
    public static void init(A2ZExpoService service, AppSettingsManager settings) {
        if (instance == null) {
            instance = new SessionRepository(service, settings);
        }
    }

    /**
     * Returns null until init has run.
     */
    public static SessionRepository getInstance() {
        return instance;
    }

    /**
     * Package-visible so that RemoveFromItineraryFunc can call the service directly.
     */
    final A2ZExpoService service;
    private final AppSettingsManager settings;

    private SessionRepository(A2ZExpoService service, AppSettingsManager settings) {
        this.service = service;
        this.settings = settings;
    }

    /**
     * Reads a single row for the id and blocks until the query delivers it. This is used after a
     * flag update to return the fresh row.
     */
    final Session loadSession(com.squareup.b.b_2 database, int sessionId) {
        com.squareup.c.d statement = Session.factory.selectById(sessionId);

        return (Session) database
                .a("Session", statement.a, statement.b)
                .a(Session.cursorMapper, null)
                .b(1)
                .k()
                .a();
    }


    /**
     * Writes one boolean column for this session's row. If at least one row changed, it then emits
     * the reloaded session from the database.
     */
    f_2<Session> updateSessionFlag(com.squareup.b.b_2 database, Session session, String field, boolean value) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(field, value);

        return f_2.a(database.a("Session",
                        contentValues,
                        String.format("%s = ?", "SessionID"),
                        String.valueOf(session.getSessionId())))
                .d(PositiveCountMapper.getInstance())
                .f(SessionLookupFunc.create(this, database, session));
    }


    /**
     * Sends the locally stored favorites to the server. It emits Integer.MIN_VALUE when there is
     * no usable contact id, and emits 0 if the request fails.
     */
    f_2<Integer> addFavoritesToItinerary(com.squareup.b.b_2 database, SharedPreferences survey, SharedPreferences settings) {
        String surveyId = survey.getString("session_id", "");
        String contactId = settings.getString("contact_id", "");

        // no valid contact id: nothing to sync
        if (TextUtils.isEmpty(contactId) || (TextUtils.isDigitsOnly(contactId) && Integer.parseInt(contactId) == 0)) {
            return f_2.a(Integer.MIN_VALUE);
        }

        return queryFavorites(database)
                .e(ListFlattenFunc.getInstance())
                .f(SessionToObservableFunc.getInstance())
                .l()
                .f(SessionListFunc.getInstance())
                .f(StringLookupFunc.getInstance())
                .e(StringPairFunc.create(this, surveyId, contactId))
                .f(AddItineraryResultMapper.getInstance())
                .g(AddItineraryErrorMapper.getInstance());
    }


    /**
     * Builds one comma-joined list of on-device favorite ids and sends it in a single remove
     * request. It emits 1 or 0 from the server's boolean, or 0 on error.
     */
    f_2<Integer> removeFavoritesFromItinerary(com.squareup.b.b_2 database, SharedPreferences survey, SharedPreferences settings) {
        String surveyId = survey.getString("session_id", "");
        String contactId = settings.getString("contact_id", "");

        // no valid contact id: nothing to sync
        if (TextUtils.isEmpty(contactId) || (TextUtils.isDigitsOnly(contactId) && Integer.parseInt(contactId) == 0)) {
            return f_2.a(Integer.MIN_VALUE);
        }

        return queryFavoritesOnDevice(database)
                .e(ListToObservableMapper.getInstance())
                .f(SessionIdMapper.getInstance())
                .l()
                .f(JoinIdsMapper.getInstance())
                .f(EmptyToCommaMapper.getInstance())
                .e(RemoveFromItineraryFunc.create(this, surveyId, contactId))
                .f(RemoveItineraryResultMapper.getInstance())
                .g(RemoveItineraryErrorMapper.getInstance());
    }

    /**
     * Pulls the server itinerary and overwrites the local favorite flags with it. It emits the
     * number of sessions returned.
     */
    f_2<Integer> loadItinerary(com.squareup.b.b_2 database, SharedPreferences survey, SharedPreferences settings) {
        String surveyId = survey.getString("session_id", "");
        String eventId = this.settings.getSetting("ExternalEventId");
        String contactId = settings.getString("contact_id", "");

        String coEventConf = this.settings.getSetting("CoEventConf");

        // When CoEventConf is set, its value is appended after a comma, for example "100" becomes
        // "100,200".
        if(!TextUtils.isEmpty(coEventConf)) {
            eventId += "," + coEventConf;
        }

        // no valid contact id: nothing to sync
        if (TextUtils.isEmpty(contactId) || (TextUtils.isDigitsOnly(contactId) && Integer.parseInt(contactId) == 0)) {
            return f_2.a(Integer.MIN_VALUE);
        }

        // A null list from the server becomes empty. Then saveFavorites still runs and clears
        // every favorite.
        return service.getMyItineraryRx(surveyId, eventId, contactId)
                .f(ItineraryResponseMapper.getInstance())
                .f(NullToEmptyItineraryListMapper.getInstance())
                .a(SetFavoritesAction.create(this, database))
                .f(ItineraryListSizeMapper.getInstance())
                .g(ItineraryErrorMapper.getInstance());
    }

    /**
     * Same flow as loadItinerary, but for registrations. saveRegistrations resets IsRegistered on
     * all rows before applying the new list.
     */
    f_2<Integer> loadRegisteredSessions(com.squareup.b.b_2 database, SharedPreferences survey, SharedPreferences settings) {
        String surveyId = survey.getString("session_id", "");
        String eventId = this.settings.getSetting("ExternalEventId");
        String contactId = settings.getString("contact_id", "");

        String coEventConf = this.settings.getSetting("CoEventConf");

        if(!TextUtils.isEmpty(coEventConf)) {
            eventId += "," + coEventConf;
        }

        // no valid contact id: nothing to sync
        if (TextUtils.isEmpty(contactId) || (TextUtils.isDigitsOnly(contactId) && Integer.parseInt(contactId) == 0)) {
            return f_2.a(Integer.MIN_VALUE);
        }

        return service.getMyRegisteredSessionsRx(surveyId, eventId, contactId)
                .f(RegisteredResponseMapper.getInstance())
                .f(NullToEmptyRegisteredListMapper.getInstance())
                .a(SetRegisteredAction.create(this, database))
                .f(RegisteredListSizeMapper.getInstance())
                .g(RegisteredErrorMapper.getInstance());
    }

    /**
     * The list passed in replaces the favorites. On null, nothing is written and 0 is returned.
     */
    int saveFavorites(com.squareup.b.b_2 database, List<SessionDetails> sessions) {
        int numUpdated = 0;

        if (sessions != null) {
            com.squareup.b.b_2.c _transaction = database.c();

            try {
                ContentValues contentValues;

                // First clear IsFavorite on every row, so only sessions in the list end up
                // favorited.
                contentValues = new ContentValues();
                contentValues.put("IsFavorite", false);
                database.a("Session", contentValues, null);

                for (int i = 0; i < sessions.size(); i++) {
                    contentValues = new ContentValues();
                    contentValues.put("IsFavorite", true);
                    contentValues.put("IsFavoriteonDevice", true);

                    numUpdated += database.a("Session",
                            contentValues,
                            String.format("%s = ?", "SessionID"),
                            String.valueOf(sessions.get(i).sessionId));
                }

                // Rows still marked on-device but no longer favorited lose the on-device mark.
                // This step must run after the loop. The count it adds is included in numUpdated.
                contentValues = new ContentValues();
                contentValues.put("IsFavoriteonDevice", false);
                numUpdated += database.a("Session",
                        contentValues,
                        String.format("%s = 1 AND %s = 0", "IsFavoriteonDevice", "IsFavorite"));

                // Marks the transaction successful. Without this, the finally block rolls every
                // change back.
                _transaction.a();
            } finally {
                _transaction.b();
            }
        }

        return numUpdated;
    }


    /**
     * Each registered session is also marked as a favorite. Unlike saveFavorites, IsRegistered is
     * cleared even when the list is null.
     */
    int saveRegistrations(com.squareup.b.b_2 database, List<SessionDetails> sessions) {
        int numUpdated = 0;
        com.squareup.b.b_2.c _transaction = database.c();

        try {
            ContentValues contentValues;

            contentValues = new ContentValues();
            contentValues.put("IsRegistered", false);
            database.a("Session", contentValues, null);

            // Returning here skips _transaction.a(), so the reset of IsRegistered above is rolled
            // back and not kept.
            if (sessions == null) {
                return numUpdated;
            }

            for (int i = 0; i < sessions.size(); i++) {
                contentValues = new ContentValues();
                contentValues.put("IsRegistered", true);
                contentValues.put("IsFavorite", true);
                contentValues.put("IsFavoriteonDevice", true);

                numUpdated += database.a("Session",
                        contentValues,
                        String.format("%s = ?", "SessionID"),
                        String.valueOf(sessions.get(i).sessionId));
            }

            _transaction.a();
        } finally {
            _transaction.b();
        }

        return numUpdated;
    }

    private f_2<List<Session>> queryFavorites(com.squareup.b.b_2 database) {
        com.squareup.c.d statement = Session.factory.selectFavorites();

        return database
                .a("Session", statement.a, new String[0])
                .b(Session.cursorMapper)
                .b(1);
    }

    private f_2<List<Session>> queryFavoritesOnDevice(com.squareup.b.b_2 database) {
        com.squareup.c.d statement = Session.factory.selectFavoritesOnDevice();

        return database
                .a("Session", statement.a, new String[0])
                .b(Session.cursorMapper)
                .b(1);
    }

    /**
     * Resets all three flags on every row in one transaction and returns the number of rows
     * changed.
     */
    public int clearAllFlags(com.squareup.b.b_2 database) {
        int rowsUpdated = 0;
        com.squareup.b.b_2.c _transaction = database.c();

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("IsFavorite", false);
            contentValues.put("IsFavoriteonDevice", false);
            contentValues.put("IsRegistered", false);

            rowsUpdated += database.a("Session",
                    contentValues,
                    null);

            _transaction.a();
        } finally {
            _transaction.b();
        }

        return rowsUpdated;
    }

    /**
     * Pushes one session's on-device favorite state to the server, without waiting for the result,
     * on the io scheduler. Failures are logged, not thrown.
     */
    public void syncItinerary(com.squareup.b.b_2 database, SharedPreferences survey, SharedPreferences settings, Session session) {
        String contactId = settings.getString("contact_id", "");
        String surveyId = survey.getString("session_id", "");

        // The digits-only check guards the parse below. An id too long for an int still throws,
        // and the catch block swallows it.
        if(TextUtils.isEmpty(contactId) || !TextUtils.isDigitsOnly(contactId)) {
            return;
        }

        int id = Integer.parseInt(contactId);

        try {
            if (id > 0) {
                f_2<A2zRootWrapper> observable = null;

                // The on-device flag decides the direction. true adds the session to the
                // itinerary, false removes it.
                if (session.isFavoriteOnDevice()) {
                    observable = service.addToItineraryRx(surveyId, contactId, String.valueOf(session.getSessionId()));
                } else {
                    observable = service.removeFromItineraryRx(surveyId, contactId, String.valueOf(session.getSessionId()));
                }

                observable
                        .f(ToDomainModelFunc.getInstance())
                        .d(FetchByKeyFunc.getInstance())
                        .b(Schedulers.io())
                        .a(Schedulers.io())
                        .a(SaveSessionAction.create(this, database, session), LogSessionErrorAction.getInstance());
            }
        } catch (Exception exception) {
            // sync failures are ignored
        }
    }

    /**
     * Mode 334 searches by code. 333 and any other value search by track. The same value fills
     * every bind argument.
     */
    public f_2<List<ParentSession>> querySessionsByMode(com.squareup.b.b_2 database, int mode, int value, boolean isSwipe) {
        com.squareup.c.d qW = null;
        com.squareup.b.c briteQuery = null;

        switch (mode) {
            case 333: {
                qW = Session.factory.selectByTrack(value, value);
                briteQuery = database.a("Session", qW.a, qW.b);
                break;
            }
            case 334: {
                qW = Session.factory.selectByCode(value, value, value);
                briteQuery = database.a("Session", qW.a, qW.b);
                break;
            }
            default: {
                qW = Session.factory.selectByTrack(value, value);
                briteQuery = database.a("Session", qW.a, qW.b);
                break;
            }
        }

        SessionParentTransformer parentTransformer = new SessionParentTransformer(isSwipe);
        return briteQuery
                .b(Session.cursorMapper)
                .b(1)
                .a(parentTransformer);
    }

    public f_2<List<ParentSession>> querySessionsByText(com.squareup.b.b_2 database, String text, boolean isSwipe) {
        SessionParentTransformer parentTransformer = new SessionParentTransformer(isSwipe);

        // The search text is bound to all eight placeholders in the query.
        com.squareup.c.d qC = Session.factory.selectBySearchText(text, text, text, text, text, text, text, text);
        com.squareup.b.c briteQuery = database.a("Session", qC.a, qC.b);

        return briteQuery
                .b(Session.cursorMapper)
                .b(1)
                .a(parentTransformer);
    }

    /**
     * Emits the count of rows updated, then applies FetchByIdFunc to it.
     */
    public f_2<Integer> setFavoriteOnDevice(com.squareup.b.b_2 database, Session session, boolean value) {
        ContentValues cV = new ContentValues();

        cV.put("IsFavoriteonDevice", value);

        return f_2.a(database.a("Session", cV, "SessionID = ?",
                String.valueOf(session.getSessionId())))
                .d(FetchByIdFunc.getInstance());
    }

    public f_2<Session> observeSession(com.squareup.b.b_2 database, int sessionId) {
        com.squareup.c.d statement = Session.factory.selectById(sessionId);

        return database.a("Session", statement.a, statement.b)
                .a(Session.cursorMapper)
                .b(1);
    }

    public f_2<ParentSession> observeParentSession(com.squareup.b.b_2 database, int sessionId) {
        com.squareup.c.d statement = Session.factory.selectParentById(sessionId, sessionId);

        return database.a("Session", statement.a, statement.b)
                .b(Session.cursorMapper)
                .b(1)
                .a(new ParentSessionMapper());
    }

    public f_2<ParentSession> observeParentSessionsByCode(com.squareup.b.b_2 database, int codeId) {
        com.squareup.c.d statement = Session.factory.selectParentByCode(codeId, codeId);

        return database.a("Session", statement.a, statement.b)
                .b(Session.cursorMapper)
                .b(1)
                .a(new ParentSessionMapper());
    }

    public f_2<ParentSession> observeParentSessionsByTrack(com.squareup.b.b_2 database, int trackId) {
        com.squareup.c.d statement = Session.factory.selectParentByTrack(trackId, trackId);

        return database.a("Session", statement.a, statement.b)
                .b(Session.cursorMapper)
                .b(1)
                .a(new ParentSessionMapper());
    }

    public f_2<ParentSession> observeSessionsByFilter(com.squareup.b.b_2 database, int id, String queryText) {
        com.squareup.c.d statement = Session.factory.selectByFilter(id, id, queryText, queryText, queryText, queryText);

        return database.a("Session", statement.a, statement.b)
                .b(Session.cursorMapper)
                .b(1)
                .a(new ParentSessionMapper());
    }
}
