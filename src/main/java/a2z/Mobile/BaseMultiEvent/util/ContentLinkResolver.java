package a2z.Mobile.BaseMultiEvent.util;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Small text helpers for links and titles: shortening for display and turning an id into a URL
 * path.
 */
public final class ContentLinkResolver {

    private ContentLinkResolver() {
    }

    /**
     * Shortens text to at most maxLength characters, the last one being an ellipsis when it was
     * cut. Null gives an empty string.
     */
    public static String truncate(String text, int maxLength) {
        if (text == null) {
            return "";
        }
        // A limit below 1 cuts nothing. Example: "abcdef" with 4 gives "abc…", four characters in
        // all.
        if (text.length() <= maxLength || maxLength < 1) {
            return text;
        }
        return text.substring(0, maxLength - 1) + "\u2026";
    }

    /**
     * Turns an id such as a licence id into a relative URL path: trimmed, backslashes read as
     * slashes, no leading or trailing slash, each segment URL-encoded. Null gives an empty string.
     */
    public static String resolvePath(String id) {
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        // Example: " a\b c//d/ " splits into a, "b c", an empty segment and d; the empty one is
        // dropped, giving "a/b%20c/d". Whitespace alone gives "".
        String[] segments = id.trim().replace('\\', '/').split("/");
        StringBuilder path = new StringBuilder();
        for (String segment : segments) {
            if (segment.isEmpty()) {
                continue;
            }
            if (path.length() > 0) {
                path.append('/');
            }
            path.append(Uri.encode(segment));
        }
        return path.toString();
    }
}
