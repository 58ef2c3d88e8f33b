package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

/**
 * Error handler for the default-event lookup; only prints the stack trace.
 */
final class ErrorLogAction implements rx.b.b_2 {
    private final static ErrorLogAction INSTANCE = new ErrorLogAction();
    private ErrorLogAction() { }
    public static rx.b.b_2 getInstance() { return INSTANCE; }

    @Override
    public void call(Object obj) {
        ((Throwable)obj).printStackTrace();
    }
}
