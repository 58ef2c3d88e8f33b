/*
 * Error fallback for the add-to-plan sync: prints the throwable's stack trace and returns 0, so a
 * failure ends the stream with the value 0 instead of an error.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

final class ErrorToZeroMapper implements rx.functions.Func1 {
    private static final ErrorToZeroMapper INSTANCE = new ErrorToZeroMapper();
    private ErrorToZeroMapper() {}

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object input) {
        final Throwable error = (Throwable) input;
        error.printStackTrace();
        return 0;
    }
}
