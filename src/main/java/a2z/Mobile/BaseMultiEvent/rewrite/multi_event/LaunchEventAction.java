/*
 * Applies the result of an event lookup by id. A found event updates an attached view, with the
 * launch flag set at most once. A missing event falls back to loading the default event, and
 * loaded is set in every case.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;

final class LaunchEventAction implements rx.functions.Action1 {
    private final EventListPresenter presenter;
    private LaunchEventAction(EventListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 of(EventListPresenter presenter) {
        return new LaunchEventAction(presenter);
    }

    @Override
    public void call(Object obj) {
        ChirpeEvent e = (ChirpeEvent)obj;

        if (presenter.view != null) {
            if(e != null){
                // launchHandled stays true until loadEvents resets it, so later lookups update
                // without the launch flag.
                if(presenter.savedState.containsKey("launch") && !presenter.launchHandled) {
                    presenter.view.updateEvent(e, true);
                    presenter.launchHandled = true;
                } else {
                    presenter.view.updateEvent(e, false);
                }
            } else {
                presenter.refresh();
            }
        }

        presenter.loaded = true;
    }
}
