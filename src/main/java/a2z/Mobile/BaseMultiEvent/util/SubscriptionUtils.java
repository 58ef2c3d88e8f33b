package a2z.Mobile.BaseMultiEvent.util;

public class SubscriptionUtils {
    /**
     * Unsubscribes from the subscription and handles null unsubscribables
     */
    public static void unsubscribeSafely(rx.Subscription subscription) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * @param subscriptions A CompositeSubscription that might be null or unsubscribed.
     * @return A new CompositeSubscription if the current one is null or unsubscribed.
     */
    public static rx.subscriptions.CompositeSubscription orEmpty(rx.subscriptions.CompositeSubscription subscriptions) {
        // An unsubscribed composite rejects new subscriptions, so a fresh one is returned instead.
        return subscriptions == null || subscriptions.isUnsubscribed() ? new rx.subscriptions.CompositeSubscription() : subscriptions;
    }
}
