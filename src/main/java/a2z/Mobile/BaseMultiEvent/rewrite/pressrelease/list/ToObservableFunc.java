/*
 * Stateless singleton used by the search pipeline's flatMap. It turns each emitted list of press
 * releases into an observable that emits the list's elements one by one.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PressRelease;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class ToObservableFunc implements Func1 {

    private static final ToObservableFunc INSTANCE = new ToObservableFunc();

    private ToObservableFunc() {
    }

    static Func1 getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object call(Object o) {
        return Observable.from((List<PressRelease>) o);
    }
}
