/*
 * A shared, stateless function that turns the single list emitted by the booth query into an
 * Observable of its booths, so later steps can map them one at a time.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import rx.Observable;

final class BoothListFlattener implements rx.functions.Func1 {
    private static final BoothListFlattener INSTANCE = new BoothListFlattener();

    private BoothListFlattener() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object list) {
        return Observable.from((Iterable) list);
    }
}
