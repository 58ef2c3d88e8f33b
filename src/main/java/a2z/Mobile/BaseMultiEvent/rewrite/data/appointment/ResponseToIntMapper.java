/*
 * Reads an add-to-plan response's result value as a String and parses it to an int; a non-String
 * value throws ClassCastException and a non-numeric one throws NumberFormatException, and
 * ErrorToZeroMapper turns either into 0.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zRootWrapper;

final class ResponseToIntMapper implements rx.functions.Func1 {
    private static final ResponseToIntMapper INSTANCE = new ResponseToIntMapper();
    private ResponseToIntMapper() {}

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object input) {
        final A2zRootWrapper inputWrapper = (A2zRootWrapper) input;
        return Integer.parseInt((String) inputWrapper.rootNode.result.value);
    }
}
