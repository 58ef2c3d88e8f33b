/*
 * Shared, stateless RxJava 1 function that casts its input to Throwable and returns the result of
 * EventDataRepository.handleRotateError for it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

final class AdRotateErrorMapper implements rx.functions.Func1 {
    private static final AdRotateErrorMapper instance = new AdRotateErrorMapper();

    private AdRotateErrorMapper() {}

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object t) {
        return EventDataRepository.handleRotateError((Throwable) t);
    }
}
