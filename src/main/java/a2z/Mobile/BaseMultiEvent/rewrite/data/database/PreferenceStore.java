package a2z.Mobile.BaseMultiEvent.rewrite.data.database;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Process-wide access point for SharedPreferences files, where each "region" string names one
 * preferences file. The setters return an unapplied Editor, so callers must call apply() or
 * commit() or nothing is stored.
 */
public final class PreferenceStore {

    // MAKE A REFERENCE TO OUR OWN INSTANCE HERE
    private static PreferenceStore instance = null;

    // ADD A CONTEXT REFERENCE
    private final Context appContext;

    /**
     * Lazily creates the single instance. The check is not synchronized, so two threads calling at
     * once can each build an instance. Both hold only the application context, so either behaves
     * the same.
     */
    public static PreferenceStore getInstance(Context ctx) {
        if (instance == null) {
            instance = new PreferenceStore(ctx);
        }
        return instance;
    }

    private PreferenceStore(Context ctx){
        // Keeping the application context rather than the caller's context avoids holding an
        // Activity for the lifetime of the static instance.
        this.appContext = ctx.getApplicationContext();
    }

    /**
     * Getter Methods
     **/

    // PROVIDE ACCESS TO THE CORRECT SHARED PREFERENCE FILE
    public SharedPreferences getPrefs(String region) {
        return appContext.getSharedPreferences(region, Context.MODE_PRIVATE);
    }

    // PROVIDE ACCESS TO THE CORRECT SHARED PREFERENCE FILE
    private SharedPreferences.Editor getEditor(String region) {
        return appContext.getSharedPreferences(region,
                Context.MODE_PRIVATE).edit();
    }

    public boolean getBoolean2(String region, String key) {
        return getPrefs(region).getBoolean(key, false);
    }

    public String getString2(String region, String key) {
        // A missing key reads as "", so an absent value and a stored empty string look the same to
        // callers.
        return getPrefs(region).getString(key, "");
    }

    public Set<String> getStringSet2(String region, String key) {
        // The returned set must not be modified. SharedPreferences may hand back its own internal
        // instance, so copy the set before changing it, as addToStringSet does.
        return getPrefs(region).getStringSet(key, new HashSet<String>());
    }

    public int getInt2(String region, String key) {
        // A missing key reads as -1, so a stored -1 cannot be told apart from "never set".
        return getPrefs(region).getInt(key, -1);
    }

    public long getLong2(String region, String key) {
        // A missing key reads as 0, so a stored 0 cannot be told apart from "never set".
        return getPrefs(region).getLong(key, 0);
    }

    /**
     * Setter Methods
     **/

    public SharedPreferences.Editor putString2(String region, String key, String value) {
        return getEditor(region).putString(key, value);
    }
    public SharedPreferences.Editor putInt2(String region, String key, int value) {
        return getEditor(region).putInt(key, value);
    }
    public SharedPreferences.Editor putBoolean2(String region, String key, boolean value) {
        return getEditor(region).putBoolean(key, value);
    }
    public SharedPreferences.Editor putLong2(String region, String key, long value) {
        return getEditor(region).putLong(key, value);
    }

    public SharedPreferences.Editor putStringSet2(String region, String key, Set<String> value) {
        return getEditor(region).putStringSet(key, value);
    }

    /** Same as {@link #getString2(String, String)}: a missing key reads as "". */
    public String getString(String region, String key) {
        return getString2(region, key);
    }

    /** Reads a value from the preferences of one event, named by its id; a missing key reads as "". */
    public String getEventString(String eventId, String key) {
        return getString2(eventId, key);
    }

    /** Same as {@link #putString2(String, String, String)}. */
    public SharedPreferences.Editor putString(String region, String key, String value) {
        return putString2(region, key, value);
    }

    /** Stores an int value (such as a color) under the key; read it back with getInt2. */
    public SharedPreferences.Editor putString2(String region, String key, int value) {
        return putInt2(region, key, value);
    }

    /** Same as {@link #putLong2(String, String, long)}. */
    public SharedPreferences.Editor putLong(String region, String key, long value) {
        return putLong2(region, key, value);
    }

    /**
     * Remove Methods
     **/

    public SharedPreferences.Editor remove2(String region, String key) {
        return getEditor(region).remove(key);
    }

    /**
     * Add
     **/
    public SharedPreferences.Editor addToStringSet(String region, String key, String value) {
        Set<String> newSet = new LinkedHashSet<String>();
        // Copies into a new set instead of adding to the stored one. Writing back the same
        // instance that getStringSet returned may not be seen as a change. The copy is a HashSet,
        // so insertion order is not kept.
        newSet = new HashSet<>(getPrefs(region).getStringSet(key, newSet));
        newSet.add(value);
        // Returns the Editor without applying it. If the caller does not call apply() or commit(),
        // the added value is lost.
        return getEditor(region).putStringSet(key, newSet);
    }

}
