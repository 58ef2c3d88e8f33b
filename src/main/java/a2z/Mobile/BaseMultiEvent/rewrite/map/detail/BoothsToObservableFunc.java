package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import java.util.List;

import rx.f_2;

/**
 * Turns one emitted booth list into a stream of single booths so they can be filtered one by one.
 */
final class BoothsToObservableFunc implements rx.b.e {
    private static final BoothsToObservableFunc INSTANCE = new BoothsToObservableFunc();

    private BoothsToObservableFunc() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object booths) {
        return f_2.a(((List<Booth>) booths));
    }
}
