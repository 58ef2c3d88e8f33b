/*
 * Shared, stateless RxJava function that turns a List into an Observable emitting its elements one
 * by one, so flatMap can flatten a list stream.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.video;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class IterableFlattener implements Func1 {
    private static final IterableFlattener instance = new IterableFlattener();
    private IterableFlattener() { }
    public static Func1 getInstance() {
        return instance;
    }

    @Override public Object call(Object list) {
        return Observable.from((List) list);
    }
}
