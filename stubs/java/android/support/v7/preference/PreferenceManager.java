// Stand-in for the support library's android.support.v7.preference.PreferenceManager (preference-v7
// 25.3.1, not on Maven Central). It hands on to a framework android.preference.PreferenceManager.
package android.support.v7.preference;

/** Chooses the SharedPreferences file the preferences read and write. */
public final class PreferenceManager {
    final android.preference.PreferenceManager framework;

    PreferenceManager(android.preference.PreferenceManager framework) {
        this.framework = framework;
    }

    public void setSharedPreferencesName(String name) {
        framework.setSharedPreferencesName(name);
    }
}
