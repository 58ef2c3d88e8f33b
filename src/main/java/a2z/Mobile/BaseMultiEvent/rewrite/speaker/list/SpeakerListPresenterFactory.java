package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;

/**
 * Supplies speaker list presenters to the loader framework through CallbackProvider; each
 * getCallbacks call builds a fresh presenter over the same database, and nothing is cached here.
 */
class SpeakerListPresenterFactory implements CallbackProvider{

    private final com.squareup.sqlbrite.BriteDatabase database;
    @Override
   public ItemLoadListener getCallbacks() {
    return createPresenter();
}
    SpeakerListPresenterFactory(com.squareup.sqlbrite.BriteDatabase database) {
        this.database = database;
    }

    public SpeakerListPresenterImpl createPresenter() {
        return new SpeakerListPresenterImpl(database);
    }
}
