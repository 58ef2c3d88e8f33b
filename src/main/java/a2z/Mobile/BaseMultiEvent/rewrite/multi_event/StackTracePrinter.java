package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

/**
 * Stateless error callback kept as a single shared instance; the cast means only Throwable values
 * may reach it.
 */
final class StackTracePrinter implements rx.b.b_2 {
    private static final StackTracePrinter INSTANCE = new StackTracePrinter();
    private StackTracePrinter() {
    }
    public static rx.b.b_2 getInstance() {
        return INSTANCE;
    }

    @Override public void call(Object object) {
        ((Throwable) object).printStackTrace();
    }
}
