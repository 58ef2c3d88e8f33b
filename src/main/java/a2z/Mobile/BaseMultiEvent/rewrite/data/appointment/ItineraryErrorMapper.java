/*
 * onErrorReturn fallback for SessionRepository.loadItinerary: prints the error's stack trace and
 * emits 0, the same value an empty itinerary yields.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

final class ItineraryErrorMapper implements rx.functions.Func1 {

    private static final a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.ItineraryErrorMapper instance = new a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.ItineraryErrorMapper();

    private ItineraryErrorMapper() {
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
