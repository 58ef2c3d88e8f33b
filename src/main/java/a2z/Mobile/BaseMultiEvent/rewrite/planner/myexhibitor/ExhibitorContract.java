/*
 * Declares both sides of a starred-booth list. The view shows booth/flag pairs, spinner state,
 * single insertions and removals, and an empty state. The presenter receives star and visited
 * toggles, each with the row position.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import android.support.v4.util.Pair;

import java.util.List;

public interface ExhibitorContract {
    interface ExhibitorView extends BundleSource {
        void setLoading(boolean active);

        /**
         * The position lets the view change one row instead of reloading the whole list.
         */
        void insertExhibitor(Pair<Booth, Boolean> item, int position);

        void removeExhibitor(Pair<Booth, Boolean> item, int position);

        void showExhibitors(List<Pair<Booth, Boolean>> exhibitors);

        void showEmptyState();

    }

    interface ExhibitorPresenter extends ItemLoadListener<ExhibitorView> {

        void onVisitedChanged(Booth booth, boolean visited, int position);

        void onStarChanged(Booth booth, boolean starred, int position);
    }
}
