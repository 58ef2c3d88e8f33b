/*
 * Presenter for the dashboard that tracks the loader lifecycle. It holds the view only between
 * load finished and the next load start, and it unsubscribes its subscription when the load is
 * reset.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.archaic;

import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.EventDataRepository;

import android.os.Bundle;

public class Home365PresenterImpl implements Home365Contract.Home365Presenter {
    private final EventDataRepository apiClient;
    Home365Contract.Home365View view;
    rx.subscriptions.CompositeSubscription subscription;

    public Home365PresenterImpl(EventDataRepository apiClient) {
        this.apiClient = apiClient;
        // The field is still null here, so the value comes from SubscriptionUtils.orEmpty.
        subscription = SubscriptionUtils.orEmpty(subscription);
    }

    @Override
    public void onLoadFinished(Home365Contract.Home365View view, Bundle data) {
        this.view = view;
    }

    @Override
    public void onLoadStarted() {
        // Drops the view reference while a load is in progress.
        this.view = null;
    }

    @Override
    public void onLoadReset() {
        SubscriptionUtils.unsubscribeSafely(subscription);
    }
}
