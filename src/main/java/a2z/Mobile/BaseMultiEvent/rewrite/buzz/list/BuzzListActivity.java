/*
 * Shows the event's buzz messages fetched from the server, with pull to refresh.
 * createCallbackProvider builds a BuzzListPresenterFactory from the event id, the app's API and
 * the preference store, and onLoaded keeps the presenter. A pull calls refreshList, which asks the
 * presenter for a fresh load. The presenter answers through setLoading, showBuzz and showError. A
 * tapped row opens BuzzDetailActivity with that Buzz.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.buzz.list;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.PresenterDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.buzz.detail.BuzzDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Buzz;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.Event4261.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import java.util.List;

/**
 * The event's buzz messages from the server; pull to refresh, tap to read one. A pushed message
 * refreshes the list while it is shown (see BaseActivity).
 */
public class BuzzListActivity extends PresenterDrawerActivity<BuzzListPresenter, BuzzListContract.View2>
        implements BuzzListContract.View2, BuzzAdapter.ItemClickListener {

    private SwipeRefreshLayout swipeRefresh;
    private BuzzAdapter adapter;
    /**
     * This stays null until onLoaded runs; until then, refreshList does nothing.
     */
    private BuzzListContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing true attaches the inflated list directly to the drawer's coordinator layout.
        View contentView = LayoutInflater.from(this).inflate(R.layout.fragment_list, parentCoordinatorLayout, true);
        RecyclerView recyclerView = ButterKnife.findById(contentView, R.id.generic_list);
        swipeRefresh = ButterKnife.findById(contentView, R.id.generic_swipe_refresh);

        adapter = new BuzzAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The pull gesture is routed to refreshList, the same entry point that other code can
        // call.
        swipeRefresh.setOnRefreshListener(this::refreshList);
    }

    @Override
    protected CallbackProvider<BuzzListPresenter> createCallbackProvider() {
        return new BuzzListPresenterFactory(getEventId(), A2zApplication.getInstance().getApi(),
                PreferenceStore.getInstance(this));
    }

    @Override
    protected void onLoaded(BuzzListPresenter component) {
        presenter = component;
    }

    /**
     * Fetches the list from the server again.
     */
    public void refreshList() {
        if (presenter != null) {
            // true makes the presenter fetch from the server instead of using its cached answer.
            presenter.load(true);
        }
    }

    @Override
    public Bundle getBundle() {
        // A fresh, empty Bundle is returned, so the presenter gets no arguments from this screen.
        return new Bundle();
    }

    @Override
    public void setLoading(boolean loading) {
        swipeRefresh.setRefreshing(loading);
    }

    @Override
    public void showBuzz(List<Buzz> buzz) {
        adapter.setItems(buzz);
    }

    @Override
    public void showError(int localeKey, int duration) {
        // The presenter chooses both the text key and how long the Snackbar stays.
        Snackbar.make(parentCoordinatorLayout, getLocalizedText(localeKey), duration).show();
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, BuzzDetailActivity.class);
        intent.putExtra("animate_exit", true);
        // The Buzz is passed as a parcelable under "buzz", the extra BuzzDetailActivity reads.
        intent.putExtra("buzz", adapter.getItem(position));
        startActivity(intent);
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }
}
