/*
 * Adapts BoothRepository.fetchWithParams to a raw Func1. The repository, session id, event ids and
 * contact id are bound when the mapper is created, so a stream of booth-id strings can be mapped
 * to fetch calls.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import rx.functions.Func1;

final class ParamMapper implements Func1 {

    private final BoothRepository target;
    private final String sessionId;
    private final String eventIds;
    private final String contactId;

    private ParamMapper(final BoothRepository target, final String sessionId, final String eventIds, final String contactId) {
        this.target = target;
        this.sessionId = sessionId;
        this.eventIds = eventIds;
        this.contactId = contactId;
    }

    public static Func1 create(final BoothRepository target, final String sessionId, final String eventIds, final String contactId) {
        return new ParamMapper(target, sessionId, eventIds, contactId);
    }

    /**
     * The input is cast to String, so any other type throws ClassCastException.
     */
    @Override
    public Object call(final Object boothIds) {
        return BoothRepository.fetchWithParams(target, sessionId, eventIds, contactId, (String) boothIds);
    }
}
