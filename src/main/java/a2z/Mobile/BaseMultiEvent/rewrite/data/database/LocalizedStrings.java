package a2z.Mobile.BaseMultiEvent.rewrite.data.database;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Message;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Process-wide table of the event's localized texts (the Message rows), looked up by message id.
 */
public final class LocalizedStrings {

    /** The message_display value that shows each text with its message id in front. */
    static final String DISPLAY_IDS = "ids";

    private static LocalizedStrings instance;

    private final LinkedHashMap<Integer, Message> strings = new LinkedHashMap<>();
    private String messageDisplay = "text";

    /**
     * Lazily creates the single instance; the context is not kept.
     */
    public static LocalizedStrings getInstance(Context context) {
        // The context is ignored; every call returns the one table.
        if (instance == null) {
            instance = new LocalizedStrings();
        }
        return instance;
    }

    /** Same as {@link #getInstance(Context)}. */
    public static LocalizedStrings from(Context context) {
        return getInstance(context);
    }

    private LocalizedStrings() {
    }

    /**
     * Replaces all texts with the given Message rows.
     */
    public synchronized void setStrings(List<Message> messages) {
        // Synchronised with getString so a lookup never sees a half-filled table.
        strings.clear();
        if (messages == null) {
            return;
        }
        for (Message message : messages) {
            // Rows without an id are skipped; a later row with the same id replaces the earlier
            // one.
            if (message.getId() != null) {
                strings.put(message.getId(), message);
            }
        }
    }

    /**
     * Sets how texts are shown: "ids" puts the message id in front of each text, anything else
     * shows the text alone.
     */
    public void setMessageDisplay(String messageDisplay) {
        // null falls back to "text"; the comparison is case-sensitive, so only exactly "ids" shows
        // the ids.
        this.messageDisplay = messageDisplay == null ? "text" : messageDisplay;
    }

    /**
     * Returns the text of the message with this id, or an empty string when there is none.
     */
    public synchronized String getString(int id) {
        Message message = strings.get(id);
        String text = message == null || message.getBody() == null ? "" : message.getBody();
        if (DISPLAY_IDS.equals(messageDisplay)) {
            // Message 42 with body "Agenda" shows as "[42] Agenda"; a missing message shows as
            // "[42] " with a trailing space.
            return String.format("[%d] %s", id, text);
        }
        return text;
    }

    /** Same as {@link #getString(int)}. */
    public String getText(int id) {
        return getString(id);
    }

    /** Same as {@link #getString(int)}. */
    public String getLocalizedText(int id) {
        return getString(id);
    }

    /** Same as {@link #getString(int)}. */
    public String get(int id) {
        return getString(id);
    }
}
