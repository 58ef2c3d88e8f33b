/*
 * Replaces a booth row update count with a fresh read of the captured booth, taken from loadBooth
 * by its id.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

final class FavoriteRefreshMapper implements rx.functions.Func1 {
    private final MyExhibitorPresenter presenter;
    private final Booth booth;

    private FavoriteRefreshMapper(MyExhibitorPresenter presenter, Booth booth) {
        this.presenter = presenter;
        this.booth = booth;
    }

    public static rx.functions.Func1 create(MyExhibitorPresenter presenter, Booth booth) {
        return new FavoriteRefreshMapper(presenter, booth);
    }

    @Override
    public Object call(Object count) {
        // The count is ignored here; the filter before this step already lets through only counts
        // above zero.
        return presenter.loadBooth(booth.getBoothId());
    }
}
