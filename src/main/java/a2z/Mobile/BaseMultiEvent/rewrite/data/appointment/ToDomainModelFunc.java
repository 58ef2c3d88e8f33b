package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zRootWrapper;

import rx.b.e;

final class ToDomainModelFunc implements e {

    private static final ToDomainModelFunc INSTANCE = new ToDomainModelFunc();

    private ToDomainModelFunc() {
    }

    public static e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object param) {
        return SessionRepository.toDomainModel((A2zRootWrapper) param);
    }
}
