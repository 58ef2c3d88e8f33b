/*
 * Rx success callback for the push-token upload that records, under the event id, the token
 * creation time that was sent, ignoring the reply itself.
 */
package a2z.Mobile.BaseMultiEvent.util;

import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;

import android.content.Context;

final class TokenRefreshCallback implements rx.functions.Action1 {
    private final Context context;
    private final String eventId;
    private final long refreshTime;

    private TokenRefreshCallback(Context context, String eventId, long refreshTime) {
        this.context = context;
        this.eventId = eventId;
        this.refreshTime = refreshTime;
    }

    public static rx.functions.Action1 of(Context context, String eventId, long refreshTime) {
        return new TokenRefreshCallback(context, eventId, refreshTime);
    }

    @Override
    public void call(Object o) {
        // Storing this time makes refreshPushToken skip the upload until the token's creation time
        // is newer than it.
        PreferenceStore.getInstance(context).putLong2(eventId, "last_token_refresh", refreshTime).apply();
    }
}
