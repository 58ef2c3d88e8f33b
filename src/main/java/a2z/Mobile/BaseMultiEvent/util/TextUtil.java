package a2z.Mobile.BaseMultiEvent.util;

/**
 * Static text helpers for notifications.
 */
public final class TextUtil {

    private TextUtil() {
    }

    /**
     * Shortens text to at most maxLength characters, the last one being an ellipsis when it was
     * cut. Null gives an empty string.
     */
    public static String truncate(CharSequence text, int maxLength) {
        // toString drops any spans, so styled text comes out plain before it is cut.
        return ContentLinkResolver.truncate(text == null ? null : text.toString(), maxLength);
    }
}
