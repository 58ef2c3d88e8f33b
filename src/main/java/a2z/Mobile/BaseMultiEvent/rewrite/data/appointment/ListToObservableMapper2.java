/*
 * Turns the single list of removed-on-device booths into an Observable that emits each booth in
 * order, so the remove sync can map the booths to ids one at a time before toList gathers them
 * again; an empty list emits nothing.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import java.util.List;

import rx.Observable;

final class ListToObservableMapper2 implements rx.functions.Func1 {
    private static final ListToObservableMapper2 INSTANCE = new ListToObservableMapper2();
    private ListToObservableMapper2() {}

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object input) {
        final List<Booth> booths = (List<Booth>) input;
        return Observable.from((Iterable<Booth>) booths);
    }
}
