/*
 * RxJava 1 function bound to one repository and event id when created. Each call casts its input
 * to Boolean and returns EventDataRepository.applyAdsEnabledFlag for that repository, id and flag.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

final class AdsEnabledFetcher implements rx.functions.Func1 {
    private final EventDataRepository repository;
    private final String eventId;

    private AdsEnabledFetcher(EventDataRepository repository, String eventId) {
        this.repository = repository;
        this.eventId = eventId;
    }

    public static rx.functions.Func1 create(EventDataRepository repository, String eventId) {
        return new AdsEnabledFetcher(repository, eventId);
    }

    @Override
    public Object call(Object t) {
        return EventDataRepository.applyAdsEnabledFlag(repository, eventId, (Boolean) t);
    }
}
