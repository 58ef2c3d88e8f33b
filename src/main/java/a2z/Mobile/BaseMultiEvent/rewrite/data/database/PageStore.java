package a2z.Mobile.BaseMultiEvent.rewrite.data.database;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Interface;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Process-wide store of the event's interface pages (the Interface rows): each page name, such as
 * "Splash", "Welcome", "Banner" or "Masthead", maps to the name (or URL) of its image.
 */
public final class PageStore {

    /** Where an event's images are served, beside its other files (see AdManager's ads.xml). */
    static final String IMAGE_URL = "https://ads.event-host.example/EventApp/%s/%s%s%s.png";

    private static final PageStore instance = new PageStore();

    private final LinkedHashMap<String, String> pages = new LinkedHashMap<>();

    public static PageStore getInstance() {
        return instance;
    }

    private PageStore() {
    }

    /**
     * Replaces all pages with the given Interface rows.
     */
    public synchronized void setPages(List<Interface> interfaces) {
        pages.clear();
        if (interfaces == null) {
            return;
        }
        for (Interface page : interfaces) {
            if (page.getInterfaceName() != null) {
                // A null image name is stored as an empty string; a later row with the same page
                // name replaces the earlier one.
                pages.put(page.getInterfaceName(), page.getInterfaceUrl() == null ? "" : page.getInterfaceUrl());
            }
        }
    }

    /**
     * Returns the image name stored for the page, or an empty string.
     */
    public synchronized String getValue(String pageName) {
        String value = pages.get(pageName);
        // A missing page and a page with an empty image name both give an empty string.
        return value == null ? "" : value;
    }

    /** Same as {@link #getValue(String)}: the page's image name, usable as a drawable name. */
    public String getImageName(String pageName) {
        return getValue(pageName);
    }

    /**
     * Returns the URL of the page's image for the event, in the given orientation ("-portrait"
     * or "-landscape") and with the given device suffix (for example "~iphone5").
     */
    public String getImageUrl(String eventId, String pageName, String orientation, String suffix) {
        String imageName = getValue(pageName);
        // A full URL is returned as stored, without orientation or suffix.
        if (imageName.startsWith("http://") || imageName.startsWith("https://")) {
            // The page already names a full URL.
            return imageName;
        }
        // With no image name, the page name itself names the file.
        if (TextUtils.isEmpty(imageName)) {
            imageName = pageName;
        }
        // ".png" is always appended. Event 123, page Splash with no image, "-portrait" and
        // "~iphone5" give .../EventApp/123/Splash-portrait~iphone5.png; a null orientation or
        // suffix counts as empty.
        return String.format(IMAGE_URL, eventId, imageName, orientation == null ? "" : orientation, suffix == null ? "" : suffix);
    }

    /** The page's image URL without a device suffix. */
    public String getImageUrl(String eventId, String pageName, String orientation) {
        return getImageUrl(eventId, pageName, orientation, "");
    }

    /** The page's image URL without orientation or device suffix. */
    public String getEventImageUrl(String eventId, String pageName) {
        return getImageUrl(eventId, pageName, "", "");
    }
}
