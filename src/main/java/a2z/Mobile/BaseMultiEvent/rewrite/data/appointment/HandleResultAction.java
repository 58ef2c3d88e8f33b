/*
 * Stream side-effect step in which each emitted android.support Pair goes to
 * AppointmentRepository.emitOrPass, together with a repository and BriteDatabase fixed at
 * creation, and no value is returned.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import rx.functions.Action1;

/**
 * Holds the repository and database so each emitted pair is handed to emitOrPass with them.
 */
final class HandleResultAction implements Action1 {

    private final AppointmentRepository repository;
    private final com.squareup.sqlbrite.BriteDatabase database;

    private HandleResultAction(AppointmentRepository repository, com.squareup.sqlbrite.BriteDatabase database) {
        this.repository = repository;
        this.database = database;
    }

    /**
     * The constructor is private, so create is the only entry point, and each repository and
     * database pair needs its own instance.
     */
    public static Action1 create(AppointmentRepository repository, com.squareup.sqlbrite.BriteDatabase database) {
        return new HandleResultAction(repository, database);
    }

    @Override
    public void call(Object param) {
        // An emission that is not a Pair throws ClassCastException here.
        AppointmentRepository.emitOrPass(repository, database, (android.support.v4.util.Pair) param);
    }
}
