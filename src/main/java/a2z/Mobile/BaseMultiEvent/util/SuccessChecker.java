/*
 * Rx filter predicate that passes only API replies whose root status equals "Success".
 */
package a2z.Mobile.BaseMultiEvent.util;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zRootWrapper;

final class SuccessChecker implements rx.functions.Func1 {
    private static final SuccessChecker INSTANCE = new SuccessChecker();

    private SuccessChecker() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // The comparison is case-sensitive; a null status would throw NullPointerException.
        return ((A2zRootWrapper)o).rootNode.status.equals("Success");
    }
}
