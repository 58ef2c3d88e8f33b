/*
 * Turns a stored-event list into a stream. A non-empty list is emitted once. An empty one is
 * replaced by the presenter's subject, which carries the lists loaded from the network.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;

import java.util.List;

import rx.Observable;

final class EmptyEventsFallbackFunc implements rx.functions.Func1 {
    private final EventListPresenter presenter;
    private EmptyEventsFallbackFunc(EventListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Func1 of(EventListPresenter presenter) {
        return new EmptyEventsFallbackFunc(presenter);
    }

    @Override
    public Object call(Object result) {
        List<ChirpeEvent> events = (List<ChirpeEvent>)result;
        return ((events.isEmpty()) ?
                presenter.eventsSubject.asObservable() :
                Observable.just((Object) events)
        );
    }
}
