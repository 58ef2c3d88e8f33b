/*
 * Shared, stateless RxJava 1 function that casts its input to Throwable and returns whatever
 * EventDataRepository.handleRefreshError gives for it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

final class AdRefreshErrorMapper implements rx.functions.Func1 {
    private static final AdRefreshErrorMapper instance = new AdRefreshErrorMapper();

    private AdRefreshErrorMapper() {}

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object t) {
        return EventDataRepository.handleRefreshError((Throwable) t);
    }
}
