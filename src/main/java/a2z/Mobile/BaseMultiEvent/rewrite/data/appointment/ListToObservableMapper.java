/*
 * Used with flatMap in removeFavoritesFromItinerary to re-emit each session of the queried list
 * one by one, so each can be mapped to its id before toList gathers them again.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import rx.Observable;

final class ListToObservableMapper implements rx.functions.Func1 {
    private static final a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.ListToObservableMapper instance = new a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.ListToObservableMapper();

    private ListToObservableMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object list) {
        return Observable.from((Iterable<? extends Object>) list );
    }
}
