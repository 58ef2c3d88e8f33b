package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zRootWrapper;

import rx.b.e;

/**
 * Maps each A2zRootWrapper through AppointmentRepository.toModel; stateless, one shared instance.
 */
final class ModelMapFunc implements e {

    private static final ModelMapFunc INSTANCE = new ModelMapFunc();

    private ModelMapFunc() {
    }

    public static e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object param) {
        return AppointmentRepository.toModel((A2zRootWrapper) param);
    }
}
