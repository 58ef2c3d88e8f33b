package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import rx.b.b_2;

/**
 * Holds the repository and handler so each emitted pair is handed to emitOrPass with them.
 */
final class HandleResultAction implements b_2 {

    private final AppointmentRepository repository;
    private final com.squareup.b.b_2 handler;

    private HandleResultAction(AppointmentRepository repository, com.squareup.b.b_2 handler) {
        this.repository = repository;
        this.handler = handler;
    }

    public static b_2 create(AppointmentRepository repository, com.squareup.b.b_2 handler) {
        return new HandleResultAction(repository, handler);
    }

    @Override
    public void call(Object param) {
        AppointmentRepository.emitOrPass(repository, handler, (android.support.v4.f.i) param);
    }
}
