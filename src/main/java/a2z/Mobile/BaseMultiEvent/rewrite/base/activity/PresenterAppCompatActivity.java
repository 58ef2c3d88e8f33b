/*
 * Same loader-held presenter flow as the other presenter bases, on a plain AppCompatActivity.
 * Loader 101 builds an ItemLoader from createLoader and getTag. Delivery stores the presenter and
 * calls onLoaded, whose default forwards to setPresenter. onStart passes the activity, as V, and
 * its bundle to the presenter, onStop calls onLoadStarted, and a reset clears it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoader;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.app.AppCompatActivity;

public abstract class PresenterAppCompatActivity<P extends ItemLoadListener<V>, V extends BundleSource> extends AppCompatActivity {
    private ItemLoadListener<V> presenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fixed id 101 makes initLoader reuse a loader that already exists under that id
        // instead of building a new one, so a presenter can outlive activity recreation.
        getSupportLoaderManager().initLoader(101, null, new LoaderManager.LoaderCallbacks<P>() {
            @Override public Loader<P> onCreateLoader(int id, Bundle args) {
                return new ItemLoader<>(PresenterAppCompatActivity.this, createLoader(), getTag());
            }

            @Override public void onLoadFinished(Loader<P> loader, P data) {
                // Stored for onStart and onStop; it must be set before onStart runs.
                presenter = data;
                onLoaded(data);
            }

            @Override public void onLoaderReset(Loader<P> loader) {
                presenter = null;
                PresenterAppCompatActivity.this.onLoaderReset();
            }
        });
    }

    @Override protected void onStart() {
        super.onStart();
        // Both getView calls return this, so the view and its bundle come from the same activity.
        presenter.onLoadFinished(getView(), getView().getBundle());
    }

    @Override protected void onStop() {
        presenter.onLoadStarted();
        super.onStop();
    }

    protected abstract CallbackProvider<P> createLoader();

    protected String getTag() {
        // Subclasses with the same simple name in different packages get the same tag unless this
        // is overridden.
        return getClass().getSimpleName();
    }

    protected void onLoaded(P data) {
        // By default delivery goes to setPresenter, so a subclass may override either onLoaded or
        // setPresenter; overriding onLoaded without calling super skips setPresenter.
        setPresenter(data);
    }

    /**
     * Another name subclasses give onLoaded.
     */
    protected void setPresenter(P presenter) {
    }

    protected V getView() {
        // Unchecked cast of this, so a concrete subclass must implement V.
        return (V)this;
    }

    protected void onLoaderReset() {
    }
}
