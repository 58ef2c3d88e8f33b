package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import a2z.Mobile.BaseMultiEvent.A2zApplication;

/**
 * Fetches a session via {@link EventDataRepository} after the content has been applied.
 * This is used in the large sync flow set up in {@link EventDataRepository#sync(String, boolean, a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent)}.
 */
final class SessionFunc implements rx.functions.Func1 {

    final private EventDataRepository owner;
    final private String databaseName;

    private SessionFunc(EventDataRepository owner, String databaseName) {
        this.owner = owner;
        this.databaseName = databaseName;
    }

    public static rx.functions.Func1 create(EventDataRepository owner, String databaseName) {
        return new SessionFunc(owner, databaseName);
    }

    @Override
    public Object call(Object o) {
        // As in the load chain, the application is told that the applied data is in place.
        A2zApplication.getInstance().onDatabaseLoaded();
        // The incoming value is the DBGUID from applyDatabase and is used as the event ID for the
        // session.
        return EventDataRepository.getInstance(owner.appContext).fetchSession(databaseName, (String) o);
    }
}
