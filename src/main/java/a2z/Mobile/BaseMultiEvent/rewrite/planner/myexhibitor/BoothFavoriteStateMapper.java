/*
 * Turns each Booth emitted by loadBooths into a Pair of the booth and a flag that is true only
 * when favoriteIds, the map the presenter fills in its constructor, has that booth id as a key.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

final class BoothFavoriteStateMapper implements rx.functions.Func1 {
    private final MyExhibitorPresenter presenter;

    private BoothFavoriteStateMapper(MyExhibitorPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Func1 create(MyExhibitorPresenter presenter) {
        return new BoothFavoriteStateMapper(presenter);
    }

    @Override
    public Object call(Object booth) {
        return new android.support.v4.util.Pair((Booth) booth, this.presenter.favoriteIds.containsKey(((Booth) booth).getBoothId()));
    }
}
