/*
 * Singleton error fallback for the add-favourites chain in SessionRepository: used with
 * onErrorReturn, it prints the failure's stack trace and emits 0 in place of a result.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

final class AddItineraryErrorMapper implements rx.functions.Func1 {

    private static final a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.AddItineraryErrorMapper instance = new a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.AddItineraryErrorMapper();

    private AddItineraryErrorMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
        // 0 is also what AddItineraryResultMapper gives when the server does not answer "true", so
        // callers cannot tell a failure from a refusal.
        return 0;
    }
}
