package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import java.util.List;

import rx.f_2;

/**
 * Turns the favourites-on-device list into a stream of single booths, so each one can be mapped to
 * its id.
 */
final class ListToObservableMapper2 implements rx.b.e {
    private static final ListToObservableMapper2 INSTANCE = new ListToObservableMapper2();
    private ListToObservableMapper2() {}

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object input) {
        final List<Booth> booths = (List<Booth>) input;
        return f_2.a((Iterable<Booth>) booths);
    }
}
