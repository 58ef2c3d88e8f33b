package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import a2z.Mobile.BaseMultiEvent.rewrite.data.ContentBundle;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;

/**
 * Takes a new contents and applies it via {@link EventDataRepository#applyDatabase(ContentBundle, boolean, ChirpeEvent, String)}.
 * This is used in the large sync flow set up in {@link EventDataRepository#sync(String, boolean, ChirpeEvent)}.
 */
final class DataSyncFunc implements rx.functions.Func1 {

    /**
     * Holds the sync arguments so the apply step keeps the caller's force flag, event and database
     * name.
     */
    final private EventDataRepository owner;
    final private boolean forceUpdate;
    final private ChirpeEvent event;
    final private String databaseName;

    private DataSyncFunc(EventDataRepository owner, boolean forceUpdate, ChirpeEvent event, String databaseName) {
        this.owner = owner;
        this.forceUpdate = forceUpdate;
        this.event = event;
        this.databaseName = databaseName;
    }

    public static rx.functions.Func1 create(EventDataRepository owner, boolean forceUpdate, ChirpeEvent event, String databaseName) {
        return new DataSyncFunc(owner, forceUpdate, event, databaseName);
    }

    @Override
    public Object call(Object o) {
        // Emits the database GUID that the session step takes next.
        return owner.applyDatabase((ContentBundle) o, forceUpdate, event, databaseName);
    }
}
