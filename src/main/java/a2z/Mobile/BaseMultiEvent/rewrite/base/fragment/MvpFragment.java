/*
 * Base fragment that obtains its presenter through a loader with id 101, so a presenter held by a
 * retained loader is handed to a recreated fragment. The first presenter delivered is stored and
 * passed down the chain onDataLoaded, setPresenter, bindPresenter. onResume then hands this
 * fragment, as the view, and its bundle to the presenter, and onPause calls onLoadStarted. The
 * fragment must itself implement V. While resumed, it also relays ad-closed broadcasts to
 * onAdClosed.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.fragment;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoader;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zXMLRootAdNode;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AdManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.view.View;

import java.util.List;

public abstract class MvpFragment<P extends ItemLoadListener<V>, V extends BundleSource> extends Fragment {
    private ItemLoadListener<V> presenter;
    /**
     * Per-instance guard: if the loader reports again, only the first result is taken, and the
     * subclass hooks run once.
     */
    private boolean loaded = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getLoaderManager().initLoader(101, null, new LoaderManager.LoaderCallbacks<P>() {
            @Override
            public final Loader<P> onCreateLoader(int id, Bundle bundle) {
                // Called only when no loader with id 101 exists yet; otherwise the existing loader
                // and the presenter it holds are reused.
                return new ItemLoader<P>(getContext(), createLoaderFactory(), getSimpleClassName());
            }

            @Override
            public final void onLoadFinished(Loader<P> loader, P data) {
                if (!loaded) {
                    presenter = data;
                    loaded = true;
                    onDataLoaded(data);
                }
            }

            @Override
            public final void onLoaderReset(Loader<P> loader) {
                // Clears the reference so a reset loader's presenter is no longer used, then
                // notifies subclasses.
                presenter = null;
                MvpFragment.this.onLoaderReset();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViews();
    }

    protected void onVisible() {
    }

    protected void onDataLoaded(P data) {
        setPresenter(data);
    }

    /**
     * Another name subclasses give onDataLoaded; by default it hands on to bindPresenter.
     */
    protected void setPresenter(P presenter) {
        bindPresenter(presenter);
    }

    /**
     * The third name subclasses give onDataLoaded.
     */
    protected void bindPresenter(P presenter) {
    }

    @Override
    public void onResume() {
        super.onResume();

        // onVisible runs only when the user-visible hint is set, e.g. not for a pager page that is
        // off screen.
        if (getUserVisibleHint()) {
            onVisible();
        }

        // Expects the loader to have delivered the presenter by now; getMvpView returns this
        // fragment cast to V.
        presenter.onLoadFinished(getMvpView(), getMvpView().getBundle());
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(adClosedReceiver, new IntentFilter("ad_closed_action"));
    }

    @Override
    public void onPause() {
        // Called before super, so the presenter hears of the pause while the fragment is still
        // resumed.
        presenter.onLoadStarted();
        super.onPause();
        // Unregisters the receiver registered in onResume; the two must stay paired.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(adClosedReceiver);
    }

    protected String getSimpleClassName() {
        return getClass().getSimpleName();
    }

    protected void onLoaderReset() {
    }

    protected V getMvpView() {
        // V erases to BundleSource, so a subclass that is not a BundleSource fails here with
        // ClassCastException.
        return (V) this;
    }

    protected abstract CallbackProvider<P> createLoaderFactory();

    protected final String getLocalizedText(int _key) {
        // Returns an empty string while detached, when there is no context.
        return getContext() != null ? LocalizedStrings.getInstance(getContext()).getString(_key) : "";
    }

    public final void setBackgroundTint(View view, int color) {
        ViewCompat.setBackgroundTintList(view, AppSettingsManager.getInstance().getColorStateList(color));
    }

    /**
     * Tints a field or button with the theme colour of the given AppSettingsManager index.
     */
    protected final void applyThemeColor(View view, int color) {
        setBackgroundTint(view, color);
    }

    protected void setUpViews() {
    }

    private BroadcastReceiver adClosedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onAdClosed();
        }
    };

    protected void onAdClosed() {
    }

    protected boolean shouldShowNavAd() {
        // True only inside a drawer activity that allows ads and with a present, non-empty ad
        // list; e.g. an empty list gives false even in a drawer activity.
        List<A2zXMLRootAdNode.Ad> ads = AdManager.getInstance().getAds();

        return getActivity() instanceof AbsDrawerActivity &&
                ((AbsDrawerActivity) getActivity()).shouldShowAds() &&
                ads != null && ads.size() > 0;
    }
}
