package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.SessionDetails;

import java.util.List;

/**
 * Side effect in the stream: it applies the received list as the registrations, marking each one
 * as a favorite too. The list passes on unchanged.
 */
final class SetRegisteredAction implements rx.b.b_2 {
    private final a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository repository;
    private final com.squareup.b.b_2 database;

    private SetRegisteredAction(a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository repository, com.squareup.b.b_2 database) {
        this.repository = repository;
        this.database = database;
    }

    public static rx.b.b_2 create(a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository repository, com.squareup.b.b_2 database) {
        return new SetRegisteredAction(repository, database);
    }


    @Override
    public void call(Object list) {
        repository.saveRegistrations(database, (List<SessionDetails>) list);
    }
}
