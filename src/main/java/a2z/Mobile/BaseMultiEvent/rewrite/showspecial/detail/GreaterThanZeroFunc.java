package a2z.Mobile.BaseMultiEvent.rewrite.showspecial.detail;

/**
 * Passes an update result through only when at least one row changed; 0 rows gives false.
 */
final class GreaterThanZeroFunc implements rx.b.e<Integer, Boolean> {

    private static final GreaterThanZeroFunc INSTANCE = new GreaterThanZeroFunc();

    private GreaterThanZeroFunc() {
    }

    public static rx.b.e<Integer, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean a(Integer integer) {
        return integer > 0;
    }


}
