/*
 * Shared stateless error handler for the setFavorite chain. It only prints the stack trace, so a
 * failed update or reload shows no booth and no message.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.showspecial.detail;

final class StackTracePrinter implements rx.functions.Action1<Throwable> {

    private static final StackTracePrinter INSTANCE = new StackTracePrinter();

    private StackTracePrinter() {
    }

    public static rx.functions.Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }

}
