/*
 * RxJava 1 function bound to a repository and event id. Each call casts its input to
 * A2zRootWrapper and returns EventDataRepository.applyDefaultAds for the three.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zRootWrapper;

final class DefaultAdsFetcher implements rx.functions.Func1 {
    private final EventDataRepository repository;
    private final String eventId;

    private DefaultAdsFetcher(EventDataRepository repository, String eventId) {
        this.repository = repository;
        this.eventId = eventId;
    }

    public static rx.functions.Func1 create(EventDataRepository repository, String eventId) {
        return new DefaultAdsFetcher(repository, eventId);
    }

    @Override
    public Object call(Object t) {
        // The cast is to the raw type, so the wrapper's type argument is not checked here.
        return EventDataRepository.applyDefaultAds(repository, eventId, (A2zRootWrapper) t);
    }
}
