package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import a2z.Mobile.BaseMultiEvent.A2zApplication;

/**
 * After the database has been loaded/applied as the current settings, a session is fetched
 * for it if one doesn't exist.
 * This is used in the {@link  EventDataRepository#loadDatabase(String)} load chain as one of the
 * operators used.
 */
final class SessionFromDataFunc implements rx.functions.Func1 {

    final private EventDataRepository owner;
    final private String databaseName;

    private SessionFromDataFunc(EventDataRepository owner, String databaseName) {
        this.owner = owner;
        this.databaseName = databaseName;
    }

    public static rx.functions.Func1 create(EventDataRepository owner, String databaseName) {
        return new SessionFromDataFunc(owner, databaseName);
    }

    @Override
    public Object call(Object o) {
        // Called before fetching the session, so the application is told the data is in place even
        // if the session call fails.
        A2zApplication.getInstance().onDatabaseLoaded();

        // The incoming value is the DBGUID and is used as the event ID.
        return EventDataRepository.getInstance(owner.appContext).fetchSession(databaseName, (String) o);
    }
}
