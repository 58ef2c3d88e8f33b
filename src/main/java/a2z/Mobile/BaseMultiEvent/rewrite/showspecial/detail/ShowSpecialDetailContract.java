package a2z.Mobile.BaseMultiEvent.rewrite.showspecial.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ShowSpecials;

/**
 * Contract between the {@link ShowSpecialDetailActivity } and {@link ShowSpecialDetailPresenter }
 * The presenter will load the ShowSpecial and prepare the data to be displayed by the activity
 */

public interface ShowSpecialDetailContract {


    /**
     * The view side; BundleSource supplies the bundle holding "showspecial" or "ssid".
     */
    interface View2 extends BundleSource {

        void showMessage(int key);

        void showSpecialDetails(ShowSpecials specials, Booth booth);

        void showBooth(Booth booth);
    }


    /**
     * ItemLoadListener methods attach the view (onLoadFinished) and detach it (onLoadStarted).
     */
    interface Presenter extends ItemLoadListener<View2> {


        void setFavorite(Booth booth, boolean isChecked);


    }
}
