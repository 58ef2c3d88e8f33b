package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import android.support.v4.util.Pair;

import java.util.List;

/**
 * View and presenter pair of the planner's exhibitor list; each Pair holds a booth and its video
 * flag.
 */
public interface MyExhibitorContract {

    /**
     * The exhibitor list view, with the calls MyExhibitorPresenter makes on it.
     */
    interface View extends ExhibitorContract.ExhibitorView {

        /**
         * Each pair is a booth and its video flag, in display order.
         */
        void showBooths(List<Pair<Booth, Boolean>> booths);

        /**
         * Called when loading the booths fails.
         */
        void showError();

        /**
         * The booth at position is still starred after a flag change.
         */
        void showFavorited(Pair<Booth, Boolean> item, int position);

        /**
         * The booth at position is no longer starred.
         */
        void showUnfavorited(Pair<Booth, Boolean> item, int position);
    }

    interface Presenter extends ItemLoadListener<View> {

        /**
         * checked is the new state of the star; index is the row it came from.
         */
        void setFavorite(Booth booth, boolean checked, int index);

        /**
         * checked is the new visited state; index is the row it came from.
         */
        void setVisited(Booth booth, boolean checked, int index);

        void onStop();
    }
}
