/*
 * Stateless singleton that turns one emitted List of Booth into an Observable of its booths in
 * list order, so the search stream can filter booths one at a time before toList gathers them
 * again.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import java.util.List;

import rx.Observable;

final class BoothsToObservableFunc implements rx.functions.Func1 {
    private static final BoothsToObservableFunc INSTANCE = new BoothsToObservableFunc();

    private BoothsToObservableFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object booths) {
        return Observable.from(((List<Booth>) booths));
    }
}
