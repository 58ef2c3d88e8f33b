/*
 * Presenter loader flow built on BaseActivity. Loader 101 wraps the subclass's createLoader
 * provider in an ItemLoader. Delivery stores the presenter and runs a chain of hooks: onLoaded
 * calls setPresenter, whose default calls setModel, so a subclass may take the result under any of
 * the three names. onStart passes the activity, as V, and its bundle to the presenter, onStop
 * calls onLoadStarted, and a reset clears it and calls onLoaderReset.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoader;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

public abstract class PresenterBaseActivity<P extends ItemLoadListener<V>, V extends BundleSource> extends BaseActivity {
    private ItemLoadListener<V> presenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initLoader with the fixed id 101 reuses a loader that already exists under that id, so
        // onCreateLoader runs only when no such loader exists.
        getSupportLoaderManager().initLoader(101, null, new LoaderManager.LoaderCallbacks<P>() {
            @Override public Loader<P> onCreateLoader(int id, Bundle args) {
                CallbackProvider<P> provider = createLoader();
                String tag = getLoaderTag();
                // The tag comes from getLoaderTag, the simple class name unless overridden,
                // so subclasses with the same simple name get the same tag.
                return new ItemLoader<>(PresenterBaseActivity.this, provider, tag);
            }

            @Override public void onLoadFinished(Loader<P> loader, P data) {
                // Stored before onLoaded so hooks that trigger onStart-style work already find it
                // set.
                presenter = data;
                onLoaded(data);
            }

            @Override public void onLoaderReset(Loader<P> loader) {
                presenter = null;
                PresenterBaseActivity.this.onLoaderReset();
            }
        });
    }

    @Override protected void onStart() {
        super.onStart();
        // Relies on the presenter having been delivered before start; the activity itself is
        // passed as the view.
        presenter.onLoadFinished(getView(), getView().getBundle());
    }

    @Override protected void onStop() {
        presenter.onLoadStarted();
        super.onStop();
    }

    protected abstract CallbackProvider<P> createLoader();

    protected String getLoaderTag() {
        return getClass().getSimpleName();
    }

    protected void onLoaded(P data) {
        // Example: a subclass that overrides only setModel still receives the presenter through
        // onLoaded, then setPresenter, then setModel; overriding setPresenter without calling
        // super cuts setModel off.
        setPresenter(data);
    }

    /**
     * Another name subclasses give onLoaded; by default it hands on to setModel.
     */
    protected void setPresenter(P presenter) {
        setModel(presenter);
    }

    /**
     * The third name subclasses give onLoaded.
     */
    protected void setModel(P model) {
    }

    protected V getView() {
        // Unchecked cast of this, so a concrete subclass must implement V.
        return (V)this;
    }

    protected void onLoaderReset() {
    }
}
