/*
 * RxJava 1 function that captures a repository, an event id and a forceUpdate choice when created.
 * Each call casts its input to Boolean and returns EventDataRepository.applyAdsSettings with all
 * four.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

final class AdsSettingsFetcher implements rx.functions.Func1 {
    private final EventDataRepository repository;
    private final String eventId;
    /**
     * Fixed per instance, so a different choice needs a new instance from create.
     */
    private final boolean forceUpdate;

    private AdsSettingsFetcher(EventDataRepository repository, String eventId, boolean forceUpdate) {
        this.repository = repository;
        this.eventId = eventId;
        this.forceUpdate = forceUpdate;
    }

    public static rx.functions.Func1 create(EventDataRepository repository, String eventId, boolean forceUpdate) {
        return new AdsSettingsFetcher(repository, eventId, forceUpdate);
    }

    @Override
    public Object call(Object t) {
        return EventDataRepository.applyAdsSettings(repository, eventId, forceUpdate, (Boolean) t);
    }
}
