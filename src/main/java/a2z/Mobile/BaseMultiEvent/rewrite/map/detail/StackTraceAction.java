package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

/**
 * Error handler for searches: it only prints the stack trace and reports nothing.
 */
final class StackTraceAction implements rx.b.b_2 {
    private static final StackTraceAction INSTANCE = new StackTraceAction();

    private StackTraceAction() {
    }

    public static rx.b.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
