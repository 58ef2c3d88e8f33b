package a2z.Mobile.BaseMultiEvent.rewrite.buzz.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Buzz;

import java.util.List;

/**
 * Pairs the buzz list presenter with the screen it drives.
 */
public interface BuzzListContract {

    interface Presenter extends ItemLoadListener<View2> {
        /**
         * Shows the event's buzz; true fetches it from the server again instead of the cached
         * answer.
         */
        void load(boolean invalidate);
    }

    interface View2 extends BundleSource {
        /**
         * Turns the pull-to-refresh spinner on or off.
         */
        void setLoading(boolean loading);

        void showBuzz(List<Buzz> buzz);

        /**
         * Shows the localized text of the key for the given Snackbar duration.
         */
        void showError(int localeKey, int duration);
    }
}
