package a2z.Mobile.BaseMultiEvent.rewrite.video;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;

/**
 * Provides the repository to the VideoPresenter
 */
public class VideoPresenterFactory implements CallbackProvider {
    private final com.squareup.sqlbrite.BriteDatabase database;

    @Override
    public ItemLoadListener getCallbacks() {
        return createPresenter();
    }

    /**
     * Constructor for a video presenter factory
     * @param database The data source for the application
     */
    public VideoPresenterFactory(com.squareup.sqlbrite.BriteDatabase database) {
        this.database = database;
    }

    /**
     * Creates a video list presenter
     * @return Creates a VideoListPresenter
     */
    public VideoListPresenter createPresenter() {
        return new VideoListPresenter(this.database);
    }
}
