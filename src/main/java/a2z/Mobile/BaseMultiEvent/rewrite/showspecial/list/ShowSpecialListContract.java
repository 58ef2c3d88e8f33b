package a2z.Mobile.BaseMultiEvent.rewrite.showspecial.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ShowSpecials;

import android.support.v4.util.Pair;

import java.util.List;

/**
 * The view side of {@link ShowSpecialsPresenter}; getBundle holds "label_type", the name of the
 * ShowSpecialLabelType the list is labelled and sorted by.
 */
public interface ShowSpecialListContract {

    /**
     * The show-specials list screen.
     */
    interface View extends BundleSource {

        /**
         * Each pair is the row's label (company name or title, by labelType) and its special.
         */
        void showSpecials(List<Pair<String, ShowSpecials>> specials, String labelType);

        void showError();
    }
}
