package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import java.util.List;

import rx.functions.Action1;

/**
 * Per-call action holding the repository and handler so each emitted List can be persisted by
 * persistAll.
 */
final class SaveAllAction implements Action1 {

    private final AppointmentRepository repository;
    private final com.squareup.sqlbrite.BriteDatabase handler;

    private SaveAllAction(AppointmentRepository repository, com.squareup.sqlbrite.BriteDatabase handler) {
        this.repository = repository;
        this.handler = handler;
    }

    public static Action1 create(AppointmentRepository repository, com.squareup.sqlbrite.BriteDatabase handler) {
        return new SaveAllAction(repository, handler);
    }

    @Override
    public void call(Object param) {
        AppointmentRepository.persistAll(repository, handler, (List) param);
    }
}
