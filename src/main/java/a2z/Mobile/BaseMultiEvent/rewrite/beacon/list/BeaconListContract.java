package a2z.Mobile.BaseMultiEvent.rewrite.beacon.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessage;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessageLog;

import android.support.v4.util.Pair;

import java.util.List;

/**
 * Pairs the beacon message history presenter with the screen it drives.
 */
public interface BeaconListContract {

    interface Presenter extends ItemLoadListener<View2> {
        /**
         * Shows only the messages whose title, subtitle or body contains the query.
         */
        void search(String query);
    }

    /**
     * Implemented by BeaconListActivity, which hands the pairs to its adapter and each tapped pair
     * on to the detail screen.
     */
    interface View2 extends BundleSource {
        void showLoading(boolean loading);

        /**
         * Each log row with the message it records, newest first.
         */
        void showMessages(List<Pair<BeaconMessageLog, BeaconMessage>> messages);
    }
}
