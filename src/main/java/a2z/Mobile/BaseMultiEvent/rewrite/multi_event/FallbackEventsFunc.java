/*
 * Replaces a failed network fetch with the first list of the stored all-events query, blocking the
 * calling thread for it. It also marks the presenter offline so that the storage rewrite is
 * skipped.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.Event4261.R;

final class FallbackEventsFunc implements rx.functions.Func1 {
    private final EventListPresenter presenter;
    private FallbackEventsFunc(EventListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Func1 of(EventListPresenter presenter) {
        return new FallbackEventsFunc(presenter);
    }

    @Override
    public Object call(Object error) {
        ((Throwable)error).printStackTrace();
        presenter.offline = true;
        return presenter.getEventsForTab(R.id.tab_all).toBlocking().first();
    }
}
