/*
 * Success handler for the list load that refresh starts.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import java.util.List;

final class BoothListAction implements rx.functions.Action1 {
    private final MyExhibitorPresenter presenter;

    private BoothListAction(MyExhibitorPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(MyExhibitorPresenter presenter) {
        return new BoothListAction(presenter);
    }

    @Override
    public void call(Object booths) {
        // Loading is switched off before the list is shown, which closes the setLoading(true) call
        // made by refresh.
        this.presenter.view.setLoading(false);
        this.presenter.view.showBooths((List) booths);
    }
}
