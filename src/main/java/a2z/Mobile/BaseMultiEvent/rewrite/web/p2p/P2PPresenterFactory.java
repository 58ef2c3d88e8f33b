/*
 * Builds P2PPresenterImpl instances from the app settings, the two preference stores and the expo
 * service it holds, so the web activity can get its presenter through CallbackProvider.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web.p2p;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;

import android.content.SharedPreferences;

public class P2PPresenterFactory implements CallbackProvider {

    private final AppSettingsManager settings;
    private final SharedPreferences sessionPrefs;
    private final SharedPreferences contactPrefs;
    private final A2ZExpoService expoService;

    public P2PPresenterFactory(AppSettingsManager settings, SharedPreferences sessionPrefs,
                               SharedPreferences contactPrefs, A2ZExpoService expoService) {
        this.settings = settings;
        this.sessionPrefs = sessionPrefs;
        this.expoService = expoService;
        this.contactPrefs = contactPrefs;
    }

    public P2PPresenterImpl newPresenter() {
        return new P2PPresenterImpl(settings, sessionPrefs, contactPrefs, expoService);
    }

    @Override
    public ItemLoadListener getCallbacks() {
        return newPresenter();
    }
}
