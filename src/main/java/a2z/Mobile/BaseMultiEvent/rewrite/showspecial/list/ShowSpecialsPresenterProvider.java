package a2z.Mobile.BaseMultiEvent.rewrite.showspecial.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;

/**
 * Each getCallbacks call builds a new presenter over the same service, so presenters are never
 * shared.
 */
public class ShowSpecialsPresenterProvider implements CallbackProvider {

    private final com.squareup.sqlbrite.BriteDatabase service;

    @Override
    public ItemLoadListener getCallbacks() {
        return createPresenter();
    }

    public ShowSpecialsPresenterProvider(com.squareup.sqlbrite.BriteDatabase service) {
        this.service = service;
    }

    public ShowSpecialsPresenter createPresenter() {
        return new ShowSpecialsPresenter(service);
    }
}
