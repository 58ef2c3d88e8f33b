package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import android.view.View;

/**
 * Click listener that carries one subscription and passes it, along with the clicked view, to
 * unSubscribe.
 */
final class SubscriptionClickListener implements android.view.View.OnClickListener {
    private final AbstractEventActivity presenter;
    private final rx.Subscription subscription;
    private SubscriptionClickListener(AbstractEventActivity presenter, rx.Subscription subscription) {
        this.presenter = presenter;
        this.subscription = subscription;
    }
    public static android.view.View.OnClickListener create(AbstractEventActivity presenter,
                                                           rx.Subscription subscription){
        return new SubscriptionClickListener(presenter, subscription);
    }

    @Override
    public void onClick(View v) {
        presenter.unSubscribe(subscription, v);
    }
}
