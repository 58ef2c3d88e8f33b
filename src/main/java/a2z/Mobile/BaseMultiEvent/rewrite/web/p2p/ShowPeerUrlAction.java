/*
 * Rx success callback that passes a fetched peer URL to the presenter's view, dropping it once
 * onLoadStarted has cleared the view.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web.p2p;

import rx.functions.Action1;

final class ShowPeerUrlAction implements Action1<String> {

    private final P2PPresenterImpl presenter;

    private ShowPeerUrlAction(P2PPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1<String> create(P2PPresenterImpl presenter) {
        return new ShowPeerUrlAction(presenter);
    }

    @Override
    public void call(String s) {
        if (presenter.view != null) {
            presenter.view.showPeerUrl(s);
        }
    }
}
