/*
 * Rx callback that casts each emitted item to a raw List and hands it to AbsDrawerActivity.onList
 * on the bound activity.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import java.util.List;

import rx.functions.Action1;

final class ListAction implements Action1 {
    private final AbsDrawerActivity activity;

    private ListAction(AbsDrawerActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(AbsDrawerActivity activity) {
        return new ListAction(activity);
    }

    @Override public void call(Object object) {
        activity.onList((List)object);
    }
}
