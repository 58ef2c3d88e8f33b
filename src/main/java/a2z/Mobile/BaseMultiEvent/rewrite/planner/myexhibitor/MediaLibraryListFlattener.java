/*
 * A shared, stateless function used in the presenter's constructor: it splits the single list of
 * MediaLibrary builders into separate emissions, so toMap can key each one by booth id.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import rx.Observable;

final class MediaLibraryListFlattener implements rx.functions.Func1 {
    private static final MediaLibraryListFlattener INSTANCE = new MediaLibraryListFlattener();

    private MediaLibraryListFlattener() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object list) {
        return Observable.from((Iterable) list);
    }
}
