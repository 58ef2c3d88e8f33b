/*
 * Gives the loader a Home365PresenterImpl built around the repository passed in here.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.archaic;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.EventDataRepository;

public class Home365PresenterFactory implements CallbackProvider<Home365PresenterImpl> {
    private final EventDataRepository apiClient;

    public Home365PresenterFactory(EventDataRepository apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Returns a new presenter on every call; nothing is cached here.
     */
    @Override
    public Home365PresenterImpl getCallbacks() {
        return createPresenter();
    }

    public Home365PresenterImpl createPresenter() {
        return new Home365PresenterImpl(apiClient);
    }
}
