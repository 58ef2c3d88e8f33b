package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;

/**
 * Error callback that passes the event and the Throwable to removeLocation.
 */
final class EventErrorHandler implements rx.functions.Action1 {
    private final AbstractEventActivity presenter;
    private final ChirpeEvent event;
    private EventErrorHandler(AbstractEventActivity presenter, ChirpeEvent event) {
        this.presenter = presenter;
        this.event = event;
    }
    public static rx.functions.Action1 create(AbstractEventActivity presenter,
                                   ChirpeEvent event) {
        return new EventErrorHandler(presenter, event);
    }

    @Override
    public void call(Object object) {
        presenter.removeLocation(event, (Throwable) object);
    }
}
