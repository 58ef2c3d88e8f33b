package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import rx.b.e;
import rx.f_2;

/**
 * Same as ListFlattenFunc: emits each element of the incoming Iterable one at a time.
 */
final class ListFlattenAltFunc implements e {

    private static final ListFlattenAltFunc INSTANCE = new ListFlattenAltFunc();

    private ListFlattenAltFunc() {
    }

    public static e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object param) {
        return f_2.a((Iterable) param);
    }
}
