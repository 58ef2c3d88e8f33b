/*
 * Shared stateless RxJava action that casts each emitted value to Boolean and hands it to
 * AbstractEventActivity.noop, ignoring any outcome.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

final class BooleanConsumer implements rx.functions.Action1 {
    private static final BooleanConsumer INSTANCE = new BooleanConsumer();
    private BooleanConsumer() {
    }
    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override public void call(Object object) {
        AbstractEventActivity.noop((Boolean) object);
    }
}
