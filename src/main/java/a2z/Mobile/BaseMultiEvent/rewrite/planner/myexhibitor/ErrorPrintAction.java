/*
 * Shared error handler for the save chain in saveBoothState; it only prints the stack trace, so a
 * failed save or reload leaves the view unchanged.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

final class ErrorPrintAction implements rx.functions.Action1 {
    private static final ErrorPrintAction INSTANCE = new ErrorPrintAction();

    private ErrorPrintAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
