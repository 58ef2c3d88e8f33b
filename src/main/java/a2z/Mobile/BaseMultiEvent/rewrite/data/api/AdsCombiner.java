/*
 * Shared, stateless five-argument RxJava 1 function that casts each argument to List and passes
 * them, in the same order, to ContentBundle.combine.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import a2z.Mobile.BaseMultiEvent.rewrite.data.ContentBundle;

import java.util.List;

final class AdsCombiner implements rx.functions.Func5 {
    private static final AdsCombiner instance = new AdsCombiner();

    private AdsCombiner() {}

    public static rx.functions.Func5 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object settings, Object navigations, Object pages, Object messages, Object beacons) {
        return ContentBundle.combine(
                (List) settings,
                (List) navigations,
                (List) pages,
                (List) messages,
                (List) beacons);
    }
}
