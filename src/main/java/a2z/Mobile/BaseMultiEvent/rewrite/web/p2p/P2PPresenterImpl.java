/*
 * Decides on attach whether to fetch a peer page or ask for login. A user counts as logged in when
 * the stored contact id is a positive number. Then, unless the bundle carries no_reload, it builds
 * a replayed request for the leaderboard or peer-connect URL and delivers the result on the main
 * thread to the view through ShowPeerUrlAction. onLoadStarted detaches the view and onLoadReset
 * drops the request.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web.p2p;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.web.p2p.P2PContract.P2PPresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.web.p2p.P2PContract.P2PView;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class P2PPresenterImpl implements P2PPresenter {

    private final AppSettingsManager settings;
    private final SharedPreferences sessionPrefs;
    private final SharedPreferences contactPrefs;
    private final A2ZExpoService expoService;
    Observable<String> urlObservable;
    P2PView view;

    public P2PPresenterImpl(AppSettingsManager settings, SharedPreferences sessionPrefs,
                            SharedPreferences contactPrefs, A2ZExpoService expoService) {
        this.settings = settings;
        this.sessionPrefs = sessionPrefs;
        this.expoService = expoService;
        this.contactPrefs = contactPrefs;
    }

    @Override
    public void attach(P2PView view, Bundle args) {
        this.view = view;
        String contactId = contactPrefs.getString("contact_id", "");
        // For example, "" and "-3" fail (the minus isn't a digit), "0" fails the > 0 test, and
        // "0042" passes as 42.
        boolean isLoggedIn = !TextUtils.isEmpty(contactId) && TextUtils.isDigitsOnly(contactId) && Integer.valueOf(contactId) > 0;
        // When logged in with no_reload set, neither branch runs and attach does nothing more.
        if (isLoggedIn && !args.containsKey("no_reload")) {
            fetchUrl(contactId, args);
            // The Subscription isn't stored, so after detach delivery stops only through the null
            // view check in ShowPeerUrlAction.
            urlObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ShowPeerUrlAction.create(this), PrintErrorAction.getInstance());
        } else if (!isLoggedIn) {
            if (view != null) {
                view.onLoginRequired();
            }
        }
    }

    @Override
    public void onLoadStarted() {
        this.view = null;
    }

    @Override
    public void onLoadReset() {
        this.urlObservable = null;
    }

    private void fetchUrl(String contactId, Bundle args) {
        String sessionId = sessionPrefs.getString("session_id", "");
        String eventExternalId = settings.getSetting("ExternalEventId");
        // Without a peer_page_type the peer_connect URL is fetched.
        switch (args.getString("peer_page_type", "peer_connect")) {
            case "leaderboard":
                // replay().autoConnect() starts the request on the first subscribe and replays its
                // result to any later subscriber.
                urlObservable = expoService.getLeaderboardURLRx(sessionId, eventExternalId, contactId)
                        .map(LeaderboardUrlMapper.getInstance())
                        .replay()
                        .autoConnect();
                break;
            case "peer_connect":
                urlObservable = expoService.getP2PURLRx(sessionId, eventExternalId, contactId)
                        .map(PeerUrlMapper.getInstance())
                        .replay()
                        .autoConnect();
                break;
        }
    }
}
