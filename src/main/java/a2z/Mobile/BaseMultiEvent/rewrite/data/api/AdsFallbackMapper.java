/*
 * Shared, stateless RxJava 1 function that casts its input to Throwable and returns
 * EventDataRepository.handleAdsFallback for it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

final class AdsFallbackMapper implements rx.functions.Func1 {
    private static final AdsFallbackMapper instance = new AdsFallbackMapper();

    private AdsFallbackMapper() {}

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object t) {
        return EventDataRepository.handleAdsFallback((Throwable) t);
    }
}
