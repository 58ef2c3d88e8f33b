// Stand-in for the support library's android.support.v7.preference.PreferenceScreen (preference-v7
// 25.3.1, not on Maven Central). It hands on to a framework android.preference.PreferenceScreen.
package android.support.v7.preference;

import java.util.HashMap;
import java.util.Map;

/** The root of the preferences inflated from an XML resource. */
public final class PreferenceScreen extends Preference {
    private final Map<android.preference.Preference, Preference> wrappers = new HashMap<>();

    PreferenceScreen(android.preference.PreferenceScreen framework) {
        super(framework);
    }

    android.preference.PreferenceScreen getFrameworkScreen() {
        return (android.preference.PreferenceScreen) framework;
    }

    /** The preference with this key anywhere below the screen, or null; the same object each time. */
    public Preference findPreference(CharSequence key) {
        android.preference.Preference found = getFrameworkScreen().findPreference(key);
        if (found == null) {
            return null;
        }
        Preference wrapper = wrappers.get(found);
        if (wrapper == null) {
            // Always a plain Preference wrapper here; the support library returns the inflated
            // preference itself, subclass and all.
            wrapper = new Preference(found);
            wrappers.put(found, wrapper);
        }
        return wrapper;
    }
}
