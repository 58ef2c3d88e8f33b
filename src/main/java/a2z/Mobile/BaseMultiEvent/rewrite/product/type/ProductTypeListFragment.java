/*
 * Screen listing the product types of one event and opening the product list for a tapped type.
 * The event id comes from the arguments set by newInstance and selects the encrypted event
 * database the presenter factory opens; the presenter delivered through onDataLoaded fills the
 * list through showTypes. The RecyclerView scroll state is captured on pause or read from saved
 * state, written back on save, and reapplied each time a new type list is shown.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.type;

import a2z.Mobile.BaseMultiEvent.rewrite.base.fragment.MvpFragment;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.product.list.ProductListActivity;
import a2z.Mobile.BaseMultiEvent.widget.DividerItemDecoration;
import a2z.Mobile.Event4261.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.io.IOException;
import java.util.List;

public class ProductTypeListFragment extends MvpFragment<ProductTypePresenterImpl, ProductTypeContract.ProductTypeView> implements ProductTypeAdapter.OnTypeClickListener, ProductTypeContract.ProductTypeView {
    private ProductTypeAdapter adapter;
    /**
     * Read from the "chirpeevent" argument; stays null when the fragment was created without
     * arguments.
     */
    String eventId;
    /**
     * Last known layout manager state, set from the saved bundle in onCreateView and refreshed in
     * onPause, then used by showTypes and onSaveInstanceState.
     */
    private Parcelable layoutState;
    @BindView(R.id.generic_list)
    RecyclerView recyclerView;
    /**
     * Assigned by onDataLoaded and null until the loader delivers, which is why onViewCreated
     * checks it.
     */
    ProductTypeContract.ProductTypePresenter presenter;
    @BindView(R.id.generic_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private Unbinder unbinder;

    /**
     * The view hands no bundle through BundleSource; the presenter loads types when it gets a null
     * bundle.
     */
    public Bundle getBundle() {
        return null;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.eventId = getArguments().getString("chirpeevent");
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_list, viewGroup, false);
        // The Unbinder is kept so onDestroyView can release these bindings.
        this.unbinder = ButterKnife.bind((Object) this, inflate);
        setupViews(inflate);
        setHasOptionsMenu(true);
        // Restores the scroll state written by onSaveInstanceState under the same key.
        if (bundle != null && bundle.containsKey("layout_manager_state")) {
            this.layoutState = bundle.getParcelable("layout_manager_state");
        }
        return inflate;
    }

    public void onPause() {
        super.onPause();
        // Capturing the state here keeps one to save or reapply even if the view is gone by the
        // time onSaveInstanceState runs.
        this.layoutState = this.recyclerView.getLayoutManager().onSaveInstanceState();
    }

    /**
     * Opens the encrypted database for eventId; if that throws IOException the trace is printed
     * and null is returned in place of a provider.
     */
    protected CallbackProvider<ProductTypePresenterImpl> createLoaderFactory() {
        CallbackProvider callbackProvider;
        try {
            callbackProvider = new ProductTypePresenterFactory(EventDatabaseManager.getInstance(getActivity()).openEncryptedEvent(this.eventId));
        } catch (IOException e) {
            e.printStackTrace();
            callbackProvider = null;
        }
        return callbackProvider;
    }

    protected void onDataLoaded(ProductTypePresenterImpl productTypePresenterImpl) {
        this.presenter = productTypePresenterImpl;
    }

    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Prefers the state captured in onPause or restored at creation, reading the live layout
        // manager only when none is held and the views are still bound.
        if (this.layoutState != null) {
            bundle.putParcelable("layout_manager_state", this.layoutState);
        } else if (this.recyclerView != null && this.recyclerView.getLayoutManager() != null) {
            bundle.putParcelable("layout_manager_state", this.recyclerView.getLayoutManager().onSaveInstanceState());
        }
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // When a presenter is already held it is reattached to this view at once with a null
        // bundle, which makes it start loading the types.
        if (this.presenter != null) {
            this.presenter.onLoadFinished(this, null);
        }
        // onVisible runs only on a fresh creation, not when restoring from saved state.
        if (bundle == null) {
            onVisible();
        }
    }

    private void setupViews(View view) {
        // Pull-to-refresh is switched off; the layout stays only to show the loading spinner
        // through setLoading.
        this.swipeRefreshLayout.setEnabled(false);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        this.adapter = new ProductTypeAdapter(this);
        this.recyclerView.addItemDecoration(new DividerItemDecoration(view.getContext(), 1, 0.0f));
        this.recyclerView.setAdapter(this.adapter);
    }

    public static ProductTypeListFragment newInstance(String eventId) {
        ProductTypeListFragment productTypeListFragment = new ProductTypeListFragment();
        Bundle bundle = new Bundle();
        // Stored under the same "chirpeevent" key that onCreate reads back.
        bundle.putString("chirpeevent", eventId);
        productTypeListFragment.setArguments(bundle);
        return productTypeListFragment;
    }

    public void setLoading(boolean isLoading) {
        // Skips the call once the view is destroyed or before binding, when swipeRefreshLayout
        // would be null.
        if (getView() != null && this.swipeRefreshLayout != null) {
            this.swipeRefreshLayout.setRefreshing(isLoading);
        }
    }

    public void showTypes(List<ProductType> list) {
        this.adapter.setTypes(list);
        // Reapplying the saved state after the new list is set puts the user back at the earlier
        // scroll position.
        if (this.layoutState != null) {
            this.recyclerView.getLayoutManager().onRestoreInstanceState(this.layoutState);
        }
    }

    /**
     * Does nothing, so after a load error the list on screen stays as it was.
     */
    public void clearResults() {
    }

    public void onTypeClick(int i) {
        // Maps the tapped adapter position back to its ProductType.
        ProductType productType = this.adapter.getItem(i);
        Intent intent = new Intent(getActivity(), ProductListActivity.class);
        // "prodtype" is the key ProductSearchPresenterImpl.onLoadFinished looks for to load only
        // that type's products.
        intent.putExtra("prodtype", productType);
        intent.putExtra("animate_exit", true);
        getActivity().startActivity(intent);
        // Must follow startActivity so the custom open animations apply to that transition.
        getActivity().overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    public void onDestroyView() {
        super.onDestroyView();
        // After this the fragment holds no views, which setLoading's null check relies on.
        this.unbinder.unbind();
    }
}
