// Stand-in for the support library's android.support.v7.preference.Preference (preference-v7
// 25.3.1, not on Maven Central). It hands on to a framework android.preference.Preference.
package android.support.v7.preference;

/** One setting of a preference screen, backed by a framework preference. */
public class Preference {

    /** Told when the preference is clicked; true means the click was handled. */
    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    /** Told before a new value is stored; false keeps the old value. */
    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }

    final android.preference.Preference framework;

    /**
     * Unlike the real class, built from a Context, this wraps a framework preference.
     */
    Preference(android.preference.Preference framework) {
        this.framework = framework;
    }

    public String getKey() {
        return framework.getKey();
    }

    public CharSequence getSummary() {
        return framework.getSummary();
    }

    public void setSummary(CharSequence summary) {
        framework.setSummary(summary);
    }

    public void setOnPreferenceClickListener(final OnPreferenceClickListener listener) {
        framework.setOnPreferenceClickListener(listener == null ? null
                : p -> listener.onPreferenceClick(Preference.this));
    }

    public void setOnPreferenceChangeListener(final OnPreferenceChangeListener listener) {
        framework.setOnPreferenceChangeListener(listener == null ? null
                : (p, newValue) -> listener.onPreferenceChange(Preference.this, newValue));
    }
}
