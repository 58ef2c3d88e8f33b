/*
 * Pairs the peer web view with its presenter: the view supplies a bundle, shows a peer page URL,
 * or asks the user to log in.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web.p2p;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;

public interface P2PContract {

    interface P2PView extends BundleSource {

        void onLoginRequired();

        void showPeerUrl(String fullUrl);
    }

    interface P2PPresenter extends ItemLoadListener<P2PView> {
    }
}
