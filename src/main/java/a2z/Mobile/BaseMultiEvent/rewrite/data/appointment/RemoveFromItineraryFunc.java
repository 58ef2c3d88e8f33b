package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

/**
 * Sends the comma-joined id string to the server's remove call, using the login session and contact ids
 * captured when it was created.
 */
final class RemoveFromItineraryFunc implements rx.functions.Func1 {
    private final a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository repository;
    private final String loginSessionId;
    private final String contactId;

    private RemoveFromItineraryFunc(a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository repository, String loginSessionId, String contactId) {
        this.repository = repository;
        this.loginSessionId = loginSessionId;
        this.contactId = contactId;
    }

    public static rx.functions.Func1 create(a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository repository, String loginSessionId, String contactId) {
        return new RemoveFromItineraryFunc(repository, loginSessionId, contactId);
    }

    @Override
    public Object call(Object sessionId) {
        return repository.service.removeFromItineraryRx(loginSessionId, contactId, (String) sessionId);
    }
}
