/*
 * Rx mapping function that casts each item to List and returns AbsDrawerActivity.toListResult of
 * it; it is stateless, so one instance is shared.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import java.util.List;

import rx.functions.Func1;

final class ListResultFunc implements Func1 {
    private static final ListResultFunc INSTANCE = new ListResultFunc();

    private ListResultFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override public Object call(Object object) {
        return AbsDrawerActivity.toListResult((List)object);
    }
}
