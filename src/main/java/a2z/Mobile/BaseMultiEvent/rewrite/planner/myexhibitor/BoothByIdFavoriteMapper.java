package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

/**
 * Pairs a booth loaded by id with whether its id is a key in favoriteIds. This matches
 * BoothFavoriteStateMapper.
 */
final class BoothByIdFavoriteMapper implements rx.b.e {
    private final MyExhibitorPresenter presenter;

    private BoothByIdFavoriteMapper(MyExhibitorPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.b.e create(MyExhibitorPresenter presenter) {
        return new BoothByIdFavoriteMapper(presenter);
    }

    @Override
    public Object a(Object booth) {
        return new android.support.v4.f.i((Booth) booth, this.presenter.favoriteIds.containsKey(((Booth) booth).getId()));
    }
}
