package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

/**
 * Ignores the update count and re-reads the booth by id, so later steps see the stored state.
 */
final class FavoriteRefreshMapper implements rx.b.e {
    private final MyExhibitorPresenter presenter;
    private final Booth booth;

    private FavoriteRefreshMapper(MyExhibitorPresenter presenter, Booth booth) {
        this.presenter = presenter;
        this.booth = booth;
    }

    public static rx.b.e create(MyExhibitorPresenter presenter, Booth booth) {
        return new FavoriteRefreshMapper(presenter, booth);
    }

    @Override
    public Object a(Object count) {
        return presenter.loadBooth(booth.getId());
    }
}
