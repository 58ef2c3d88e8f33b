package a2z.Mobile.BaseMultiEvent.util;

import java.util.List;

import rx.f_2;

final class ListToObservable implements rx.b.e {
    private static final ListToObservable instance = new ListToObservable();

    private ListToObservable() {
    }

    public static rx.b.e getInstance() {
        return instance;
    }

    @Override
    public Object a(Object o) {
        // Emits each list element on its own so they can be grouped individually.
        return f_2.a((Iterable) (List)o);
    }
}
