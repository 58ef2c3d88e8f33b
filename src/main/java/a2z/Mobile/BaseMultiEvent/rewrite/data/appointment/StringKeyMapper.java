/*
 * A single shared, stateless Func1 that casts each input to String and returns
 * BoothRepository.lookupByKey for it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import rx.functions.Func1;

final class StringKeyMapper implements Func1 {
    private static final StringKeyMapper instance = new StringKeyMapper();

    private StringKeyMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object s) {
        return BoothRepository.lookupByKey((String) s);
    }
}
