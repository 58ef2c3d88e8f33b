/*
 * Receives the filtered booth list from the presenter's search stream and hands it to that
 * presenter's current view; create builds one action per search, bound to that presenter.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import java.util.List;

final class BoothListDisplayAction implements rx.functions.Action1 {
    private final MapDetailPresenter presenter;

    private BoothListDisplayAction(final MapDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(final MapDetailPresenter presenter) {
        return new BoothListDisplayAction(presenter);
    }

    @Override
    public void call(Object boothList) {
        // The raw Action1 receives Object, so the list is cast back; the toList step of the search
        // stream makes this a List of Booth.
        presenter.view.showBooths(((List<Booth>) boothList));
    }
}
