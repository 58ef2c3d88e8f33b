/*
 * Rx error callback shared as one instance: prints the throwable's stack trace, then records it
 * with Crashlytics.logException.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web.nativepage;

import com.crashlytics.android.Crashlytics;

import rx.functions.Action1;

final class CrashLogAction implements Action1<Throwable> {

    private static final CrashLogAction INSTANCE = new CrashLogAction();

    private CrashLogAction() {
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable e) {
        e.printStackTrace();
        Crashlytics.logException(e);
    }
}
