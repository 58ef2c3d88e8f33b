/*
 * Maps one Booth to a Pair of that booth and a flag that is true only when the booth id is a key
 * in the presenter's favoriteIds map; loadBooth applies it to the single booth it reads by id.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

final class BoothByIdFavoriteMapper implements rx.functions.Func1 {
    private final MyExhibitorPresenter presenter;

    private BoothByIdFavoriteMapper(MyExhibitorPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Func1 create(MyExhibitorPresenter presenter) {
        return new BoothByIdFavoriteMapper(presenter);
    }

    @Override
    public Object call(Object booth) {
        return new android.support.v4.util.Pair((Booth) booth, this.presenter.favoriteIds.containsKey(((Booth) booth).getBoothId()));
    }
}
