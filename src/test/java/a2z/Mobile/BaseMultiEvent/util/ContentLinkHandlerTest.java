/*
 * Checks which regular-expression groups ContentLinkHandler.getUriMatcher fills for chirpe content
 * links with one or two query pairs, and that other input gives null instead of a matcher.
 */
package a2z.Mobile.BaseMultiEvent.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.regex.Matcher;
import org.junit.Test;

/** The content links that LinkCaptureActivity hands to NavigationRouter.buildUriIntent. */
public class ContentLinkHandlerTest {

    @Test
    public void linkGivesTypeAndOneOrTwoPairs() {
        // Groups are read without calling matches or find, so the returned matcher must already
        // have matched; otherwise group would throw IllegalStateException.
        Matcher one = ContentLinkHandler.getUriMatcher("chirpe://content/session?sessionid=12");
        assertEquals("session", one.group(2));
        assertEquals("sessionid", one.group(3));
        assertEquals("12", one.group(4));
        // Group 2 is the content type, groups 3 and 4 hold the first key and value, and groups 6
        // and 7 hold the optional second pair, which is null here.
        assertNull(one.group(6));

        Matcher two = ContentLinkHandler.getUriMatcher("chirpe://content/map?mapid=3&boothid=7");
        assertEquals("map", two.group(2));
        assertEquals("mapid", two.group(3));
        assertEquals("3", two.group(4));
        assertEquals("boothid", two.group(6));
        assertEquals("7", two.group(7));
    }

    @Test
    public void otherTextIsNoContentLink() {
        assertNull(ContentLinkHandler.getUriMatcher("https://example.com/content/session?sessionid=12"));
        // A content link without a query pair does not match, and null input gives null rather
        // than an exception.
        assertNull(ContentLinkHandler.getUriMatcher("chirpe://content/session"));
        assertNull(ContentLinkHandler.getUriMatcher(null));
    }
}
