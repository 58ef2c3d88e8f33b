/*
 * Rx success callback that takes an API reply, reads its count and hands it to
 * NavigationRouter.saveBuzzCount for the event id captured at construction.
 */
package a2z.Mobile.BaseMultiEvent.util;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zRootWrapper;

import android.content.Context;

final class BuzzCountCallback implements rx.functions.Action1 {
    private final Context context;
    private final String eventId;

    private BuzzCountCallback(Context context, String eventId) {
        this.context = context;
        this.eventId = eventId;
    }

    public static rx.functions.Action1 of(Context context, String eventId) {
        return new BuzzCountCallback(context, eventId);
    }

    @Override
    public void call(Object o) {
        // The count arrives as a string; saveBuzzCount parses it and stores it only if it is
        // larger than the stored value.
        NavigationRouter.saveBuzzCount(context, eventId, ((A2zRootWrapper)o).rootNode.data.count);
    }
}
