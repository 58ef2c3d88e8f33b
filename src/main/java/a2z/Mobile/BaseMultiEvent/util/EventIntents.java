package a2z.Mobile.BaseMultiEvent.util;

import android.content.Context;
import android.content.Intent;

/**
 * Intents that open an event whose data is already synced.
 */
public final class EventIntents {

    private EventIntents() {
    }

    /**
     * Switches the app to the event, as {@link NavigationRouter#launchEvent} does, and returns the
     * intent for its splash screen, which then opens the event's home. Called after the event's
     * sync, while its settings are loaded.
     */
    public static Intent createLaunchIntent(Context context, String eventId) {
        // Returns exactly what launchEvent returns, so the switch happens on every call, even if
        // the intent is never started.
        return NavigationRouter.launchEvent(context, eventId);
    }
}
