/*
 * Holds an event id, API service and preference store, and builds a new BuzzListPresenter from
 * them on each call. getCallbacks hands that presenter out as the ItemLoadListener a loader asks
 * for, so each call yields a separate presenter with its own cached request.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.buzz.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;

public class BuzzListPresenterFactory implements CallbackProvider {

    final String eventId;
    final A2ZExpoService expoService;
    final PreferenceStore preferences;

    @Override
    public ItemLoadListener getCallbacks() {
        return createPresenter();
    }

    public BuzzListPresenterFactory(String eventId, A2ZExpoService expoService, PreferenceStore preferences) {
        this.eventId = eventId;
        this.expoService = expoService;
        this.preferences = preferences;
    }

    public BuzzListPresenter createPresenter() {
        return new BuzzListPresenter(eventId, expoService, preferences);
    }
}
