/*
 * Holds one immutable key/value string pair and gives it value semantics. equals compares both
 * strings null-safely against any AppSettings, and hashCode folds them in the same order, so equal
 * pairs hash alike.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Immutable value holder for AppSettings. Reference fields hold NULL columns as null.
 */
abstract class $AutoValue_AppSettings extends AppSettings {

    private final String key;
    private final String value;

    $AutoValue_AppSettings(
        String key,
        String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "AppSettings{"
                + "key=" + key
                + ", value=" + value
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AppSettings) {
            AppSettings that = (AppSettings) o;
            // Reads the other side through its getters, so any AppSettings subclass with the same
            // key and value counts as equal.
            return ((this.key == null) ? (that.getKey() == null) : this.key.equals(that.getKey()))
                    && ((this.value == null) ? (that.getValue() == null) : this.value.equals(that.getValue()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Worked case: with both fields null, h becomes 1000003, then 1000003 squared wrapped to
        // int, which is -721379959.
        int h = 1;
        h *= 1000003;
        h ^= (key == null) ? 0 : key.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        return h;
    }
}
