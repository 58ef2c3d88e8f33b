/*
 * Pulls the result value out of the expo plan response and casts it to a raw List for
 * fetchExpoPlan's next step; a null value passes on as null, and a value that is not a List throws
 * ClassCastException into the fetch's error mapping.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zRootWrapper;

import java.util.List;

final class ResponseToListMapper implements rx.functions.Func1 {
    private static final ResponseToListMapper INSTANCE = new ResponseToListMapper();
    private ResponseToListMapper() {}

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object input) {
        final A2zRootWrapper inputWrapper = (A2zRootWrapper) input;
        return (List) inputWrapper.rootNode.result.value;
    }
}
