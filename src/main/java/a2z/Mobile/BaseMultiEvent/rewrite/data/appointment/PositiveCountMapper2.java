/*
 * Filter predicate that passes an update's affected-row count only when it is above zero, so a
 * favourite-flag update that matched no row emits nothing.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

final class PositiveCountMapper2 implements rx.functions.Func1 {
    private static final PositiveCountMapper2 INSTANCE = new PositiveCountMapper2();
    private PositiveCountMapper2() {}

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object input) {
        return (Integer) input > 0;
    }
}
