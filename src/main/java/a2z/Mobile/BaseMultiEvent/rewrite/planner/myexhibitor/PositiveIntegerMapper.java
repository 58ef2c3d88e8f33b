package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

/**
 * A positive update count means at least one Booth row changed. Zero rows filter the save chain
 * out.
 */
final class PositiveIntegerMapper implements rx.functions.Func1 {
    private static final PositiveIntegerMapper INSTANCE = new PositiveIntegerMapper();

    private PositiveIntegerMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object count) {
        return Boolean.valueOf((Integer) count > 0);
    }
}
