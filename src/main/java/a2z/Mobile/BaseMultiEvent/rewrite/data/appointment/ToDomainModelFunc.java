package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zRootWrapper;

import rx.functions.Func1;

final class ToDomainModelFunc implements Func1 {

    private static final ToDomainModelFunc INSTANCE = new ToDomainModelFunc();

    private ToDomainModelFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object param) {
        // This is the session counterpart of ModelMapFunc, and an emission that is not an
        // A2zRootWrapper throws ClassCastException.
        return SessionRepository.toDomainModel((A2zRootWrapper) param);
    }
}
