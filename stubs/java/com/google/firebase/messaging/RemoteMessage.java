// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, not on Maven Central).
// Written from the callers: a pushed message reaches the app's service as an intent with the
// MESSAGING_EVENT action whose extras are the message's data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One pushed message: its data, the key/value pairs the sender put in it.
 */
public final class RemoteMessage {

    private final Map<String, String> data;

    RemoteMessage(Bundle extras) {
        Map<String, String> values = new HashMap<>();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                // Keeps every string extra; Firebase leaves out its own keys such as "from".
                if (value instanceof String) {
                    values.put(key, (String) value);
                }
            }
        }
        data = Collections.unmodifiableMap(values);
    }

    /** The message's data; empty when it carries none. */
    public Map<String, String> getData() {
        return data;
    }
}
