/*
 * Side-effect step for a stream of lists, in which each emitted List is written through
 * AppointmentRepository.persistAll using a repository and BriteDatabase captured once.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import java.util.List;

import rx.functions.Action1;

/**
 * Per-call action holding the repository and database so each emitted List can be persisted by
 * persistAll.
 */
final class SaveAllAction implements Action1 {

    private final AppointmentRepository repository;
    private final com.squareup.sqlbrite.BriteDatabase database;

    private SaveAllAction(AppointmentRepository repository, com.squareup.sqlbrite.BriteDatabase database) {
        this.repository = repository;
        this.database = database;
    }

    /**
     * create is the only entry point, and a new instance is needed for any other repository or
     * database.
     */
    public static Action1 create(AppointmentRepository repository, com.squareup.sqlbrite.BriteDatabase database) {
        return new SaveAllAction(repository, database);
    }

    @Override
    public void call(Object param) {
        // An emission that is not a List throws ClassCastException before persistAll runs.
        AppointmentRepository.persistAll(repository, database, (List) param);
    }
}
