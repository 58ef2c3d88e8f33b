/*
 * RxJava action that forwards each emitted item, cast to ChirpeEvent, to the bound presenter's
 * onEventSelected. One instance is made per presenter through create.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;

final class EventSelectedHandler implements rx.functions.Action1 {
    private final EventListPresenter presenter;
    private EventSelectedHandler(EventListPresenter presenter) {
        this.presenter = presenter;
    }
    public static rx.functions.Action1 create(EventListPresenter presenter) {
        return new EventSelectedHandler(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onEventSelected((ChirpeEvent) object);
    }
}
