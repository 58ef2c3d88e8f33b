package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import rx.f_2;

/**
 * Emits each element of the queried list as its own item, so they can be mapped one at a time.
 */
final class ListToObservableMapper implements rx.b.e {
    private static final a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.ListToObservableMapper instance = new a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.ListToObservableMapper();

    private ListToObservableMapper() {
    }

    public static rx.b.e getInstance() {
        return instance;
    }

    @Override
    public Object a(Object list) {
        return f_2.a((Iterable<? extends Object>) list );
    }
}
