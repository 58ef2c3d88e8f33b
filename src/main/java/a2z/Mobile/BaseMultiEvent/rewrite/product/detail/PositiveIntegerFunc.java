package a2z.Mobile.BaseMultiEvent.rewrite.product.detail;

/**
 * True when the update count is above zero, false for zero or a negative count.
 */
final class PositiveIntegerFunc implements rx.b.e {
    private static final PositiveIntegerFunc INSTANCE = new PositiveIntegerFunc();

    private PositiveIntegerFunc() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object object) {
        Integer count = (Integer) object;
        return count > 0;
    }
}
