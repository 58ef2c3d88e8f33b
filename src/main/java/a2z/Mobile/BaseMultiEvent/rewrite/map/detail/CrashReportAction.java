/*
 * Stateless singleton error handler for the map restore stream: prints the throwable's stack trace
 * and then records it with Crashlytics as a non-fatal exception.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import com.crashlytics.android.Crashlytics;

final class CrashReportAction implements rx.functions.Action1 {
    private static final CrashReportAction INSTANCE = new CrashReportAction();

    private CrashReportAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
        Crashlytics.logException((Throwable) throwable);
    }
}
