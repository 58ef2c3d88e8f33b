/*
 * Stateless predicate shared as one instance. In setFavorite it lets the updated row count through
 * only when it is above zero, so an update that changes no row skips the reload.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.showspecial.detail;

final class GreaterThanZeroFunc implements rx.functions.Func1<Integer, Boolean> {

    private static final GreaterThanZeroFunc INSTANCE = new GreaterThanZeroFunc();

    private GreaterThanZeroFunc() {
    }

    public static rx.functions.Func1<Integer, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(Integer integer) {
        return integer > 0;
    }


}
