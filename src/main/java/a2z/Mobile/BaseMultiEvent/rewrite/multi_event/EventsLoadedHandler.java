/*
 * RxJava action made for one page request. It remembers the page number given to create and passes
 * it, with each emitted list, to the presenter's onEventsLoaded.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;

import java.util.List;

final class EventsLoadedHandler implements rx.functions.Action1 {
    private final EventListPresenter presenter;
    private final int page;
    private EventsLoadedHandler(EventListPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }
    public static rx.functions.Action1 create(EventListPresenter presenter,
                                   int page) {
        return new EventsLoadedHandler(presenter, page);
    }

    @Override public void call(Object object) {
        // The cast to a list of ChirpeEvent is unchecked, so a wrong element type surfaces only
        // when an item is read.
        presenter.onEventsLoaded(page, (List<ChirpeEvent>) object);
    }
}
