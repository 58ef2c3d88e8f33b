/*
 * onErrorReturn fallback for loadRegisteredSessions: prints the stack trace and emits 0, which
 * callers see the same as an empty registration list.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

final class RegisteredErrorMapper implements rx.functions.Func1 {

    private static final a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.RegisteredErrorMapper instance = new a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.RegisteredErrorMapper();

    private RegisteredErrorMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
        return 0;
    }
}
