/*
 * RxJava error action bound to one activity and one event. Each Throwable it receives is passed,
 * together with that event, to the activity's removeLocation.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;

final class EventErrorHandler implements rx.functions.Action1 {
    private final AbstractEventActivity activity;
    private final ChirpeEvent event;
    private EventErrorHandler(AbstractEventActivity activity, ChirpeEvent event) {
        this.activity = activity;
        this.event = event;
    }
    public static rx.functions.Action1 create(AbstractEventActivity activity,
                                   ChirpeEvent event) {
        return new EventErrorHandler(activity, event);
    }

    @Override
    public void call(Object object) {
        // The cast means this action must only be given Throwables, as an error callback is.
        activity.removeLocation(event, (Throwable) object);
    }
}
