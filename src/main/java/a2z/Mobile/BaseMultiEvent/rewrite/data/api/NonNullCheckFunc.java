package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import a2z.Mobile.BaseMultiEvent.rewrite.data.ContentBundle;

/**
 * This is a simple function used to check if the {@link ContentBundle} from the database is null
 * or not. This is used in the {@link  EventDataRepository#loadDatabase(String)} load chain as one
 * of the operators used.
 */
final class NonNullCheckFunc implements rx.b.e {


    private static final NonNullCheckFunc INSTANCE = new NonNullCheckFunc();

    private NonNullCheckFunc() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        // Used as a filter: a null bundle stops the load chain without applying anything.
        return (ContentBundle) o != null;
    }
}
