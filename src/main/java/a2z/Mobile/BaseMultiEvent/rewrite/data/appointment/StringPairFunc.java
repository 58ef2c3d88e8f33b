/*
 * Func1 that holds a SessionRepository plus a key string and a value string fixed at creation, and
 * returns SessionRepository.stringPair called with all four for each emitted String.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import rx.functions.Func1;

final class StringPairFunc implements Func1 {

    private final SessionRepository repository;
    private final String key;
    private final String value;

    private StringPairFunc(SessionRepository repository, String key, String value) {
        this.repository = repository;
        this.key = key;
        this.value = value;
    }

    /**
     * Each combination of key and value needs its own instance.
     */
    public static Func1 create(SessionRepository repository, String key, String value) {
        return new StringPairFunc(repository, key, value);
    }

    @Override
    public Object call(Object param) {
        // The emitted String is passed last, after the captured repository, key and value.
        return SessionRepository.stringPair(repository, key, value, (String) param);
    }
}
