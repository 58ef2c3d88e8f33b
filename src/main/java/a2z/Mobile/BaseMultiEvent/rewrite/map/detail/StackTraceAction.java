/*
 * Stateless singleton error handler for booth searches. It only prints the throwable's stack trace
 * and makes no Crashlytics report, unlike CrashReportAction.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

final class StackTraceAction implements rx.functions.Action1 {
    private static final StackTraceAction INSTANCE = new StackTraceAction();

    private StackTraceAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
