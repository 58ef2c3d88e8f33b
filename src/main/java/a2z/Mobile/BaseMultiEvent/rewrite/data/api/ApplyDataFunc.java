package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import a2z.Mobile.BaseMultiEvent.rewrite.data.ContentBundle;

/**
 * Applies the new settings to the application when a object has been loaded from a database. This
 * is used in the {@link  EventDataRepository#loadDatabase(String)} load chain as one of the
 * operators used.
 */
final class ApplyDataFunc implements rx.functions.Func1 {

    final private EventDataRepository owner;
    final private String databaseName;

    private ApplyDataFunc(EventDataRepository owner, String databaseName) {
        this.owner = owner;
        this.databaseName = databaseName;
    }

    public static rx.functions.Func1 create(EventDataRepository owner, String databaseName) {
        return new ApplyDataFunc(owner, databaseName);
    }

    @Override
    public Object call(Object o) {
        // Always passes true, so a local load clears the old settings before applying.
        return owner.applyDatabaseNoEvent((ContentBundle) o, true, databaseName);
    }
}
