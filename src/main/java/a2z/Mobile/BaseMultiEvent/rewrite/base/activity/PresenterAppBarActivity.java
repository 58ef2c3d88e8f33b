/*
 * Adds a presenter held by a loader to AppBarActivity. onCreate registers loader 101, whose
 * ItemLoader is built from the subclass's createLoader provider and the getLoaderTag tag. When
 * loading finishes, the presenter is kept and the onLoaded hook runs. onStart hands the activity,
 * as V, and its bundle to the presenter; onStop calls onLoadStarted; a loader reset clears the
 * presenter.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoader;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

public abstract class PresenterAppBarActivity<P extends ItemLoadListener<V>, V extends BundleSource> extends AppBarActivity {
    private ItemLoadListener<V> presenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initLoader with the fixed id 101 reuses a loader that already exists under that id, for
        // example after a configuration change, rather than calling onCreateLoader again.
        getSupportLoaderManager().initLoader(101, null, new LoaderManager.LoaderCallbacks<P>() {
            @Override public Loader<P> onCreateLoader(int id, Bundle args) {
                CallbackProvider<P> loader = createLoader();
                String tag = getLoaderTag();
                // The tag is the simple class name unless getLoaderTag is overridden.
                return new ItemLoader<>(PresenterAppBarActivity.this, loader, tag);
            }

            @Override public void onLoadFinished(Loader<P> loader, P data) {
                // Kept so that onStart and onStop can reach the presenter after delivery.
                presenter = data;
                onLoaded(data);
            }

            @Override public void onLoaderReset(Loader<P> loader) {
                presenter = null;
                PresenterAppBarActivity.this.onLoaderReset();
            }
        });
    }

    @Override protected void onStart() {
        super.onStart();
        // Relies on onLoadFinished having set presenter before the activity starts; getView is
        // called twice and returns this both times.
        presenter.onLoadFinished(getView(), getView().getBundle());
    }

    @Override protected void onStop() {
        // Runs before super.onStop, while the activity is still in its started state.
        presenter.onLoadStarted();
        super.onStop();
    }

    protected abstract CallbackProvider<P> createLoader();

    protected String getLoaderTag() {
        return getClass().getSimpleName();
    }
    protected abstract void onLoaded(P data);

    protected V getView() {
        // Unchecked cast that returns this, so a concrete subclass must itself implement V.
        return (V)this;
    }

    protected void onLoaderReset() {
    }
}
