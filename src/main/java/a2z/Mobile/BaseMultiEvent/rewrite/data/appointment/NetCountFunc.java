package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import android.content.SharedPreferences;

import com.squareup.b.b_2;

import rx.b.e;

/**
 * Final expo plan step: ignores the removal result and fetches the expo plan, whose result becomes
 * the chain's output.
 */
final class NetCountFunc implements e {

    private final b_2 handler;
    private final SharedPreferences preferences;
    private final SharedPreferences sharedPreferences;

    private NetCountFunc(b_2 handler, SharedPreferences preferences, SharedPreferences sharedPreferences) {
        this.handler = handler;
        this.preferences = preferences;
        this.sharedPreferences = sharedPreferences;
    }

    public static e create(b_2 handler, SharedPreferences preferences, SharedPreferences sharedPreferences) {
        return new NetCountFunc(handler, preferences, sharedPreferences);
    }

    @Override
    public Object a(Object param) {
        // The incoming value is unused; this runs only after the removal step emits.
        return BoothRepository.getInstance().fetchExpoPlan(handler, preferences, sharedPreferences);
    }
}
