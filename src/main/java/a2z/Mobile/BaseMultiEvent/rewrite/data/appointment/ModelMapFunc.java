/*
 * Stateless singleton Func1 that maps each emitted A2zRootWrapper through
 * AppointmentRepository.toModel and returns that value downstream.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zRootWrapper;

import rx.functions.Func1;

final class ModelMapFunc implements Func1 {

    private static final ModelMapFunc INSTANCE = new ModelMapFunc();

    private ModelMapFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object param) {
        return AppointmentRepository.toModel((A2zRootWrapper) param);
    }
}
