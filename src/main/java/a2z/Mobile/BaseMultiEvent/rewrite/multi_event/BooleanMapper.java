/*
 * Shared stateless RxJava mapping function that casts each emitted value to Boolean and returns
 * whatever AbstractEventActivity.asBoolean gives back for it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

final class BooleanMapper implements rx.functions.Func1 {
    private static final BooleanMapper INSTANCE = new BooleanMapper();
    private BooleanMapper() {
    }
    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return AbstractEventActivity.asBoolean((Boolean) object);
    }
}
