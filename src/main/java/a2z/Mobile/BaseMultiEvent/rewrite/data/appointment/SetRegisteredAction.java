/*
 * Side effect in loadRegisteredSessions' doOnNext: writes the received list into the registration
 * flags through saveRegistrations, and the same list then flows on unchanged to the size stage.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.SessionDetails;

import java.util.List;

final class SetRegisteredAction implements rx.functions.Action1 {
    private final a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository repository;
    private final com.squareup.sqlbrite.BriteDatabase database;

    private SetRegisteredAction(a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository repository, com.squareup.sqlbrite.BriteDatabase database) {
        this.repository = repository;
        this.database = database;
    }

    public static rx.functions.Action1 create(a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository repository, com.squareup.sqlbrite.BriteDatabase database) {
        return new SetRegisteredAction(repository, database);
    }


    @Override
    public void call(Object list) {
        // The returned count is dropped; an exception from the update becomes a stream error,
        // which RegisteredErrorMapper turns into 0, and the transaction rolls the table back.
        repository.saveRegistrations(database, (List<SessionDetails>) list);
    }
}
