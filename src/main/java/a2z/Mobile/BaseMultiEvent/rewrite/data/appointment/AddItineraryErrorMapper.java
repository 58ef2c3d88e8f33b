package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

/**
 * Logs the failure and turns the error into a plain 0 result, so the stream completes normally.
 */
final class AddItineraryErrorMapper implements rx.b.e {

    private static final a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.AddItineraryErrorMapper instance = new a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.AddItineraryErrorMapper();

    private AddItineraryErrorMapper() {
    }

    public static rx.b.e getInstance() {
        return instance;
    }

    @Override
    public Object a(Object throwable) {
        ((Throwable) throwable).printStackTrace();
        return 0;
    }
}
