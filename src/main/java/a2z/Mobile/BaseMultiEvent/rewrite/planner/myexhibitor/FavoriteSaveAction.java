/*
 * Side step in the save chain: each reloaded booth pair is passed to BoothRepository.updatePair
 * before it reaches the FavoriteResultAction subscriber.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.BoothRepository;

final class FavoriteSaveAction implements rx.functions.Action1 {
    private static final FavoriteSaveAction INSTANCE = new FavoriteSaveAction();

    private FavoriteSaveAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object pair) {
        BoothRepository.getInstance().updatePair((android.support.v4.util.Pair) pair);
    }
}
