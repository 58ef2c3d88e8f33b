/*
 * RxJava action that captures an activity, an event, an Android Handler and a Runnable. On each
 * emitted Boolean it calls the activity's onFavoriteToggled with all four, so the activity
 * receives the toggle result together with the handler and runnable that were passed to create.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;

import android.os.Handler;

final class FavoriteToggleHandler implements rx.functions.Action1 {
    private final AbstractEventActivity activity;
    private final ChirpeEvent event;
    private final Handler handler;
    private final Runnable runnable;
    private FavoriteToggleHandler(AbstractEventActivity activity, ChirpeEvent event, Handler handler,
                                  Runnable runnable) {
        this.activity = activity;
        this.event = event;
        this.handler = handler;
        this.runnable = runnable;
    }
    public static rx.functions.Action1 create(AbstractEventActivity activity,
                                   ChirpeEvent event, Handler handler, Runnable runnable) {
        return new FavoriteToggleHandler(activity, event, handler, runnable);
    }

    @Override
    public void call(Object object) {
        // The emitted value must be a Boolean; it is the last argument, after the three captured
        // values.
        activity.onFavoriteToggled(event, handler, runnable, (Boolean) object);
    }
}
