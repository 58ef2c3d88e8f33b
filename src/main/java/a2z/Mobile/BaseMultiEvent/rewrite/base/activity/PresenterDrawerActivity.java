/*
 * Presenter loader flow on AbsDrawerActivity with its own hook names. onForgotPasswordClicked
 * supplies the provider, onLoginStarted the loader tag, applyThemeColor the view, and
 * onLoginSucceeded runs on reset. Loader 101 builds an ItemLoader from these; delivery stores the
 * presenter and calls onLoaded, which defaults to setPresenter. onStart passes the view and its
 * bundle to the presenter, and onStop calls onLoadStarted.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoader;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

public abstract class PresenterDrawerActivity<P extends ItemLoadListener<V>, V extends BundleSource> extends AbsDrawerActivity {
    private ItemLoadListener<V> presenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fixed id 101 lets initLoader reuse a loader that already exists under that id, so
        // the provider hook is only asked when a new loader is built.
        getSupportLoaderManager().initLoader(101, null, new LoaderManager.LoaderCallbacks<P>() {
            @Override public Loader<P> onCreateLoader(int id, Bundle args) {
                // The provider comes through a chain of four overridable hooks; if none is
                // overridden, the exception from getCallbacks is thrown here, inside
                // onCreateLoader during onCreate.
                CallbackProvider<P> loader = onForgotPasswordClicked();
                String tag = onLoginStarted();
                return new ItemLoader<>(PresenterDrawerActivity.this, loader, tag);
            }

            @Override public void onLoadFinished(Loader<P> loader, P data) {
                presenter = data;
                onLoaded(data);
            }

            @Override public void onLoaderReset(Loader<P> loader) {
                presenter = null;
                // Clears the stored presenter first, then runs the empty-by-default reset hook.
                onLoginSucceeded();
            }
        });
    }

    @Override protected void onStart() {
        super.onStart();
        // applyThemeColor returns this by default, so both the view and its bundle come from this
        // activity; the presenter must already be delivered.
        presenter.onLoadFinished(applyThemeColor(), applyThemeColor().getBundle());
    }

    @Override protected void onStop() {
        presenter.onLoadStarted();
        super.onStop();
    }

    protected CallbackProvider<P> onForgotPasswordClicked() {
        // Default falls to createCallbackProvider, then createPresenterFactory, then getCallbacks;
        // the first overridden hook in that order supplies the provider.
        return createCallbackProvider();
    }

    /**
     * Another name subclasses give the provider hook; one of the four must be overridden.
     */
    protected CallbackProvider<P> createCallbackProvider() {
        return createPresenterFactory();
    }

    protected CallbackProvider<P> createPresenterFactory() {
        return getCallbacks();
    }

    protected CallbackProvider<P> getCallbacks() {
        // The message is the runtime class's full name followed by "provides no presenter".
        throw new IllegalStateException(getClass().getName() + " provides no presenter");
    }

    protected String onLoginStarted() {
        // Used as the loader tag; subclasses that share a simple name share the tag unless this is
        // overridden.
        return getClass().getSimpleName();
    }

    protected void onLoaded(P data) {
        setPresenter(data);
    }

    /**
     * Another name subclasses give onLoaded.
     */
    protected void setPresenter(P presenter) {
    }

    protected V applyThemeColor() {
        // Unchecked cast of this, so a concrete subclass must implement V.
        return (V)this;
    }

    protected void onLoginSucceeded() {
    }
}
