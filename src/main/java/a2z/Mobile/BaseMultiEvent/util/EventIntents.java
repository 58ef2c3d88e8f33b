package a2z.Mobile.BaseMultiEvent.util;

import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.splash.SplashActivity2;

import android.content.Context;
import android.content.Intent;

/**
 * Intents that open an event whose data is already synced.
 */
public final class EventIntents {

    private EventIntents() {
    }

    /**
     * Makes the event current and returns the intent for its splash screen, which then opens the
     * event's home.
     */
    public static Intent createLaunchIntent(Context context, String eventId) {
        // commit, not apply: the splash screen reads the current event as soon as it starts.
        PreferenceStore.getInstance(context).putString2("chirpe", "current_event_id", eventId).commit();
        return new Intent(context, SplashActivity2.class).putExtra("chirpe_event_id", eventId);
    }
}
