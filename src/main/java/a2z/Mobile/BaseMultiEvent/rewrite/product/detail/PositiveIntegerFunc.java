/*
 * Filter predicate that passes an Integer only when it is above zero, so a count of 0 or less
 * stops the chain there.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.detail;

final class PositiveIntegerFunc implements rx.functions.Func1 {
    private static final PositiveIntegerFunc INSTANCE = new PositiveIntegerFunc();

    private PositiveIntegerFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        Integer count = (Integer) object;
        return count > 0;
    }
}
