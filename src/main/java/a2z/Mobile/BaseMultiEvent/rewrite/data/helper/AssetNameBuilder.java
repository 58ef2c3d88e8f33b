package a2z.Mobile.BaseMultiEvent.rewrite.data.helper;

import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PageStore;

/**
 * Singleton that names an event's downloadable image assets: the URL of a page's image in one
 * orientation, from the pages loaded into {@link PageStore}.
 */
public final class AssetNameBuilder {

    private static final AssetNameBuilder instance = new AssetNameBuilder();

    public static AssetNameBuilder getInstance() {
        return instance;
    }

    private AssetNameBuilder() {
    }

    /**
     * Returns the URL of the image of {@code pageName} (such as "Splash") for the event, in the
     * given orientation ("-portrait" or "-landscape").
     */
    public String build(String eventId, String pageName, String orientation) {
        // Holds no state of its own; the URL depends only on what PageStore has loaded for the
        // event.
        return PageStore.getInstance().getImageUrl(eventId, pageName, orientation);
    }
}
