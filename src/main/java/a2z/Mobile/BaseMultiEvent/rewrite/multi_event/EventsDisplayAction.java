/*
 * Pushes each search result list to the presenter's view, read at delivery time, so a view must be
 * attached when the results arrive on the main thread.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;

import java.util.List;

final class EventsDisplayAction implements rx.functions.Action1 {
    private final EventListPresenter presenter;
    private EventsDisplayAction(EventListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 of(EventListPresenter presenter) {
        return new EventsDisplayAction(presenter);
    }

    @Override
    public void call(Object events) {
        presenter.view.showEvents((List<ChirpeEvent>) events);
    }
}
