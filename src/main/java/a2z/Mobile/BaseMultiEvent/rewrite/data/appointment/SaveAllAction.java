package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import java.util.List;

import rx.b.b_2;

/**
 * Per-call action holding the repository and handler so each emitted List can be persisted by
 * persistAll.
 */
final class SaveAllAction implements b_2 {

    private final AppointmentRepository repository;
    private final com.squareup.b.b_2 handler;

    private SaveAllAction(AppointmentRepository repository, com.squareup.b.b_2 handler) {
        this.repository = repository;
        this.handler = handler;
    }

    public static b_2 create(AppointmentRepository repository, com.squareup.b.b_2 handler) {
        return new SaveAllAction(repository, handler);
    }

    @Override
    public void call(Object param) {
        AppointmentRepository.persistAll(repository, handler, (List) param);
    }
}
