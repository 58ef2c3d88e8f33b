package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

/**
 * Sends the comma-joined id string to the server's remove call, using the survey and contact ids
 * captured when it was created.
 */
final class RemoveFromItineraryFunc implements rx.functions.Func1 {
    private final a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository repository;
    private final String surveyId;
    private final String contactId;

    private RemoveFromItineraryFunc(a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository repository, String surveyId, String contactId) {
        this.repository = repository;
        this.surveyId = surveyId;
        this.contactId = contactId;
    }

    public static rx.functions.Func1 create(a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository repository, String surveyId, String contactId) {
        return new RemoveFromItineraryFunc(repository, surveyId, contactId);
    }

    @Override
    public Object call(Object sessionId) {
        return repository.service.removeFromItineraryRx(surveyId, contactId, (String) sessionId);
    }
}
