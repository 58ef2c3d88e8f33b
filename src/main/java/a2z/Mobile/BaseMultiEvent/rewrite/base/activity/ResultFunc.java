/*
 * Rx mapping function that casts each item to Void and returns AbsDrawerActivity.toResult of it;
 * since Void has no instances, only null passes the cast.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import rx.functions.Func1;

final class ResultFunc implements Func1 {
    private static final ResultFunc INSTANCE = new ResultFunc();

    private ResultFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override public Object call(Object object) {
        return AbsDrawerActivity.toResult((Void)object);
    }
}
