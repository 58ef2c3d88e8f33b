package a2z.Mobile.BaseMultiEvent.rewrite.web;

/**
 * The web content page: shows the "url" extra or the navigation's URL, with the links, downloads
 * and PDFs that {@link BaseWebActivity2} handles.
 */
public class ContentPageActivity extends BaseWebActivity2 {

    /**
     * A page opened from the drawer keeps the drawer; one opened from a link, an ad, a new window
     * or the feedback prompt has no navigation and shows the back arrow.
     */
    @Override
    protected void handleLaunchNavigation() {
        // With a navigation nothing is changed here, so the icon stays as it was.
        if (getNavigation() == null) {
            updateNavigationIcon(false);
        }
    }
}
