/*
 * Stateless error callback, held as one shared instance, that the product load subscription uses
 * to print the stack trace of a failure.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

final class LoadProductsErrorAction implements rx.functions.Action1 {
    private static final LoadProductsErrorAction INSTANCE = new LoadProductsErrorAction();

    private LoadProductsErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    public void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
