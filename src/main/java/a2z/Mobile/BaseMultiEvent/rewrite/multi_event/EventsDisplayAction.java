package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;

import java.util.List;

/**
 * Shows search results; assumes the view is still attached, since there is no null check.
 */
final class EventsDisplayAction implements rx.functions.Action1 {
    private final EventListPresenter presenter;
    private EventsDisplayAction(EventListPresenter h) {
        presenter = h;
    }

    public static rx.functions.Action1 of(EventListPresenter h) {
        return new EventsDisplayAction(h);
    }

    @Override
    public void call(Object obj) {
        List<ChirpeEvent> events = (List<ChirpeEvent>)obj;
        presenter.view.showEvents(events);
    }
}
