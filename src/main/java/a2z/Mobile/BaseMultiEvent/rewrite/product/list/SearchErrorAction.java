/*
 * Shared stateless error callback for the search pipeline; on failure it only prints the stack
 * trace of the received Throwable.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

final class SearchErrorAction implements rx.functions.Action1 {
    private static final SearchErrorAction INSTANCE = new SearchErrorAction();

    private SearchErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    public void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
