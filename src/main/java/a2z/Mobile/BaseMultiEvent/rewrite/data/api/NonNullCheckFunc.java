package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import a2z.Mobile.BaseMultiEvent.rewrite.data.ContentBundle;

/**
 * This is a simple function used to check if the {@link ContentBundle} from the database is null
 * or not. This is used in the {@link  EventDataRepository#loadDatabase(String)} load chain as one
 * of the operators used.
 */
final class NonNullCheckFunc implements rx.functions.Func1 {


    private static final NonNullCheckFunc INSTANCE = new NonNullCheckFunc();

    private NonNullCheckFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // Used as a filter: a null bundle stops the load chain without applying anything.
        return (ContentBundle) o != null;
    }
}
