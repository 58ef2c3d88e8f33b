package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

/**
 * Logs the error and emits 0. A failure looks the same as having no registrations.
 */
final class RegisteredErrorMapper implements rx.b.e {

    private static final a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.RegisteredErrorMapper instance = new a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.RegisteredErrorMapper();

    private RegisteredErrorMapper() {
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
