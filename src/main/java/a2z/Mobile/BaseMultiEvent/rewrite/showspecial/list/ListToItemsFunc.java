package a2z.Mobile.BaseMultiEvent.rewrite.showspecial.list;

import java.util.List;

import rx.Observable;

/**
 * Stateless shared instance that turns an emitted list into a stream of its items.
 */
final class ListToItemsFunc implements rx.functions.Func1 {

    private static final ListToItemsFunc INSTANCE = new ListToItemsFunc();

    private ListToItemsFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return Observable.from((List) o);
    }
}
