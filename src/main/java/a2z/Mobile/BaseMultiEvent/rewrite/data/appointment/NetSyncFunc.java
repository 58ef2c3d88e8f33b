package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import android.content.SharedPreferences;

import com.squareup.b.b_2;

import rx.b.e;

/**
 * Second expo plan step: ignores the value from the add step and starts the removal sync with the
 * same handler and preferences.
 */
final class NetSyncFunc implements e {

    private final b_2 handler;
    private final SharedPreferences preferences;
    private final SharedPreferences sharedPreferences;

    private NetSyncFunc(b_2 handler, SharedPreferences preferences, SharedPreferences sharedPreferences) {
        this.handler = handler;
        this.preferences = preferences;
        this.sharedPreferences = sharedPreferences;
    }

    public static e create(b_2 handler, SharedPreferences preferences, SharedPreferences sharedPreferences) {
        return new NetSyncFunc(handler, preferences, sharedPreferences);
    }
    @Override
    public Object a(Object param) {
        // The incoming value is unused; this step only sequences the removal after the add step.
        return BoothRepository.getInstance().syncRemoveFromExpoPlan(handler, preferences, sharedPreferences);
    }
}
