/*
 * Stateless shared error handler for Rx subscriptions: it casts the incoming value to Throwable
 * and prints its stack trace.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.detail;

final class ErrorPrintAction
        implements rx.functions.Action1 {
    private static final ErrorPrintAction INSTANCE = new ErrorPrintAction();

    private ErrorPrintAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        ((Throwable) object).printStackTrace();
    }
}
