package a2z.Mobile.BaseMultiEvent.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Recognises the app's content links, {@code chirpe://content/<type>?<key>=<value>[&<key2>=<value2>]},
 * for example {@code chirpe://content/session?sessionid=12} or
 * {@code chirpe://content/map?mapid=3&boothid=7}.
 */
public final class ContentLinkHandler {

    /**
     * Group 1 the scheme, 2 the link type, 3/4 the first key and value, 5 the optional second
     * pair with its "&amp;", 6/7 its key and value. Scheme and host match in any case; the type is
     * kept as written. Anything after the second pair is ignored.
     */
    private static final Pattern CONTENT_LINK = Pattern.compile(
            "^((?i:chirpe))://(?i:content)/([A-Za-z0-9_]+)/?\\?([A-Za-z0-9_]+)=([^&#]*)(&([A-Za-z0-9_]+)=([^&#]*))?");

    private ContentLinkHandler() {
    }

    /**
     * @return a matcher positioned on the link, or null when the text is not a content link
     */
    public static Matcher getUriMatcher(String url) {
        if (url == null) {
            return null;
        }
        // Trimmed so surrounding spaces do not defeat the anchor; lookingAt needs a match only at
        // the start, so a fragment or a third pair after it still counts.
        Matcher matcher = CONTENT_LINK.matcher(url.trim());
        // Returned already matched, so groups can be read at once; a value may be empty, as in
        // "sessionid=".
        return matcher.lookingAt() ? matcher : null;
    }
}
