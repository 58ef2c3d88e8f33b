package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import rx.b.e;
import rx.f_2;

/**
 * Turns an emitted Iterable into an observable of its elements, so later steps see one item at a
 * time.
 */
final class ListFlattenFunc implements e {

    private static final ListFlattenFunc INSTANCE = new ListFlattenFunc();

    private ListFlattenFunc() {
    }

    public static e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object param) {
        return f_2.a((Iterable) param);
    }
}
