/*
 * Unwraps a server response object to its list of events; it holds no state, so one shared
 * instance is reused.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zRootWrapper;

final class ResponseEventsExtractor implements rx.functions.Func1 {
    private final static ResponseEventsExtractor INSTANCE = new ResponseEventsExtractor();
    private ResponseEventsExtractor() {}

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object response_body) {
        // A null at any level throws NullPointerException, which the presenter's chain turns into
        // the stored-list fallback.
        return ((A2zRootWrapper)response_body).rootNode.result.events;
    }
}
