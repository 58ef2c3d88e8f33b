/*
 * onErrorReturn fallback for removeFavoritesFromItinerary: prints the stack trace and emits 0, the
 * same value RemoveItineraryResultMapper gives when the server does not answer "true".
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

final class RemoveItineraryErrorMapper implements rx.functions.Func1 {

    private static final a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.RemoveItineraryErrorMapper instance = new a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.RemoveItineraryErrorMapper();

    private RemoveItineraryErrorMapper() {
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
