package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;

import java.util.List;

import rx.f_2;

/**
 * Used on the default tab: an empty table defers to the server-backed subject.
 */
final class EmptyEventsFallbackFunc implements rx.b.e {
    private final EventListPresenter presenter;
    private EmptyEventsFallbackFunc(EventListPresenter h) {
        presenter = h;
    }

    public static rx.b.e of(EventListPresenter h) {
        return new EmptyEventsFallbackFunc(h);
    }

    @Override
    public Object a(Object result) {
        List<ChirpeEvent> events = (List<ChirpeEvent>)result;
        // An empty list waits on eventsSubject; a non-empty list is re-emitted as is.
        return ((events.isEmpty()) ?
                presenter.eventsSubject.d() :
                f_2.a((Object) events)
        );
    }
}
