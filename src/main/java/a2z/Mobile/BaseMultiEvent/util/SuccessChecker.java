package a2z.Mobile.BaseMultiEvent.util;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zRootWrapper;

/**
 * Maps a response to true only when its status is exactly "Success". Matching is case sensitive
 * and a null status throws.
 */
final class SuccessChecker implements rx.b.e {
    private static final SuccessChecker INSTANCE = new SuccessChecker();

    private SuccessChecker() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return ((A2zRootWrapper)o).rootNode.status.equals("Success");
    }
}
