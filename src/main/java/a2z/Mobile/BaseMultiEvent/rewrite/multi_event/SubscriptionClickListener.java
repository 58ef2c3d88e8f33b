/*
 * Click listener built around one activity and one RxJava Subscription. Each click passes that
 * subscription and the clicked view to the activity's unSubscribe, so a tapped view can act on the
 * subscription it was created with.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import android.view.View;

final class SubscriptionClickListener implements android.view.View.OnClickListener {
    private final AbstractEventActivity activity;
    private final rx.Subscription subscription;
    private SubscriptionClickListener(AbstractEventActivity activity, rx.Subscription subscription) {
        this.activity = activity;
        this.subscription = subscription;
    }
    public static android.view.View.OnClickListener create(AbstractEventActivity activity,
                                                           rx.Subscription subscription){
        return new SubscriptionClickListener(activity, subscription);
    }

    @Override
    public void onClick(View v) {
        // The same subscription is passed on every click, since this listener keeps it for its
        // whole life.
        activity.unSubscribe(subscription, v);
    }
}
