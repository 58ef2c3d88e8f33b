// Stand-in for Google Analytics (com.google.android.gms:play-services-analytics, not on Maven
// Central). Written from the callers: hits go to the device log instead of the analytics service.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Builders of the parameter maps that Tracker.send takes (Measurement Protocol names).
 */
public class HitBuilders {

    /**
     * Parameters common to every hit.
     */
    @SuppressWarnings("unchecked")
    public static class HitBuilder<T extends HitBuilder<T>> {

        private final Map<String, String> params = new HashMap<>();

        /**
         * Keys here lack the '&' prefix the library's builders use, e.g. "ec" for "&ec".
         */
        protected T set(String name, String value) {
            params.put(name, value);
            return (T) this;
        }

        /** Starts a new session with this hit. */
        public T setNewSession() {
            return set("sc", "start");
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    /**
     * An event hit: category, action, label and value.
     */
    public static class EventBuilder extends HitBuilder<EventBuilder> {

        public EventBuilder() {
            set("t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("el", label);
        }

        public EventBuilder setValue(long value) {
            return set("ev", Long.toString(value));
        }
    }
}
