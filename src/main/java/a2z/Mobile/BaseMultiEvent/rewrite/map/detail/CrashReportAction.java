package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import com.crashlytics.android.Crashlytics;

/**
 * Error handler that prints the throwable and also reports it to Crashlytics.
 */
final class CrashReportAction implements rx.b.b_2 {
    private static final CrashReportAction INSTANCE = new CrashReportAction();

    private CrashReportAction() {
    }

    public static rx.b.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
        Crashlytics.logException((Throwable) throwable);
    }
}
