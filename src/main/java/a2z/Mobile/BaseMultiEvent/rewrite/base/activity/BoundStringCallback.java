/*
 * Rx callback bound to a fixed key. It casts each emitted item to String and passes the key and
 * the string to BaseActivity.onStringReceived; a non-String item throws ClassCastException.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import rx.functions.Action1;

final class BoundStringCallback implements Action1 {
    private final BaseActivity activity;
    private final String key;

    private BoundStringCallback(BaseActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    public static Action1 create(BaseActivity activity, String key) {
        return new BoundStringCallback(activity, key);
    }

    @Override public void call(Object object) {
        activity.onStringReceived(key, (String)object);
    }
}
