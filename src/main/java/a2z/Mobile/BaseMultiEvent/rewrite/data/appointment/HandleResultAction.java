package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import rx.functions.Action1;

/**
 * Holds the repository and handler so each emitted pair is handed to emitOrPass with them.
 */
final class HandleResultAction implements Action1 {

    private final AppointmentRepository repository;
    private final com.squareup.sqlbrite.BriteDatabase handler;

    private HandleResultAction(AppointmentRepository repository, com.squareup.sqlbrite.BriteDatabase handler) {
        this.repository = repository;
        this.handler = handler;
    }

    public static Action1 create(AppointmentRepository repository, com.squareup.sqlbrite.BriteDatabase handler) {
        return new HandleResultAction(repository, handler);
    }

    @Override
    public void call(Object param) {
        AppointmentRepository.emitOrPass(repository, handler, (android.support.v4.util.Pair) param);
    }
}
