/*
 * Last step of saveBoothState, run on the main thread: it updates the view row at the captured
 * list index, then passes the booth to BoothRepository.syncFavoriteToExpo together with the
 * presenter's database and both preference stores.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.BoothRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

final class FavoriteResultAction implements rx.functions.Action1 {
    private final MyExhibitorPresenter presenter;
    private final int index;

    private FavoriteResultAction(MyExhibitorPresenter presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    public static rx.functions.Action1 create(MyExhibitorPresenter presenter, int index) {
        return new FavoriteResultAction(presenter, index);
    }

    @Override
    public void call(Object pair) {
        android.support.v4.util.Pair boothPair = (android.support.v4.util.Pair) pair;
        // The branch follows the isFavorite value of the reloaded Booth, not the Boolean stored in
        // the pair. The sync below runs in both branches.
        if (((Booth) boothPair.first).isFavorite()) {
            presenter.view.showFavorited(boothPair, index);
        } else {
            presenter.view.showUnfavorited(boothPair, index);
        }
        BoothRepository.getInstance().syncFavoriteToExpo(presenter.database, presenter.favoritePrefs, presenter.visitedPrefs, (Booth) boothPair.first);
    }
}
