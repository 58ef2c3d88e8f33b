/*
 * Rx callback that casts each item to String and passes it to the static
 * AbsDrawerActivity.handleString, so no activity instance is bound.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import rx.functions.Action1;

final class StringAction implements Action1 {
    private static final StringAction INSTANCE = new StringAction();

    private StringAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override public void call(Object object) {
        AbsDrawerActivity.handleString((String)object);
    }
}
