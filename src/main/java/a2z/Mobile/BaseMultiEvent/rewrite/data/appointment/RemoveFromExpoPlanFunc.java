/*
 * Holds the session, event and contact ids captured when the remove sync starts. For each
 * comma-joined booth id string it receives, it returns the service's remove-from-plan request
 * Observable, and the sync's flatMap subscribes to that request.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

final class RemoveFromExpoPlanFunc implements rx.functions.Func1 {
    private final String sessionId;
    private final String eventId;
    private final String contactId;
    private final BoothRepository repository;

    private RemoveFromExpoPlanFunc(BoothRepository repository, String sessionId, String eventId, String contactId) {
        this.repository = repository;
        this.sessionId = sessionId;
        this.eventId = eventId;
        this.contactId = contactId;
    }

    public static rx.functions.Func1 create(final BoothRepository repository, final String sessionId, final String eventId, final String contactId) {
        return new RemoveFromExpoPlanFunc(repository, sessionId, eventId, contactId);
    }

    @Override
    public Object call(Object input) {
        // eventId here holds the joined event id string, e.g. "12,34" when a co-event expo is set,
        // and the input is the joined booth ids or a lone comma.
        return repository.service.removeFromExpoPlanRx(sessionId, eventId, contactId, (String) input);
    }
}
