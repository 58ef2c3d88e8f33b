/*
 * Lists the beacon messages received so far, with a search box that filters them and a tap that
 * opens one. onCreate inflates the list into the drawer's coordinator layout and attaches a
 * BeaconMessageAdapter. createCallbackProvider builds the presenter source over the encrypted
 * event database, and onLoaded keeps the presenter so that search text can reach it. The presenter
 * answers through showLoading and showMessages. A tapped row's log and message pair goes to
 * BeaconDetailActivity.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.beacon.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.PresenterDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.beacon.detail.BeaconDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessage;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessageLog;
import a2z.Mobile.Event4261.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;

import butterknife.ButterKnife;

import java.io.IOException;
import java.util.List;

/**
 * The beacon messages received at this event, newest first, with a search over their texts; tap
 * one to read it again.
 */
public class BeaconListActivity extends PresenterDrawerActivity<BeaconListPresenter, BeaconListContract.View2>
        implements BeaconListContract.View2, BeaconMessageAdapter.ItemClickListener {

    private SwipeRefreshLayout swipeRefresh;
    private BeaconMessageAdapter adapter;
    /**
     * This stays null until onLoaded runs; until then, search text is dropped.
     */
    private BeaconListContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing true attaches the inflated list directly to the drawer's coordinator layout.
        View contentView = LayoutInflater.from(this).inflate(R.layout.fragment_list, parentCoordinatorLayout, true);
        RecyclerView recyclerView = ButterKnife.findById(contentView, R.id.generic_list);
        swipeRefresh = ButterKnife.findById(contentView, R.id.generic_swipe_refresh);
        // The history changes only when a beacon message arrives, so the spinner shows loading only.
        swipeRefresh.setEnabled(false);

        // The activity passes itself as the click listener, so row taps arrive in onItemClick.
        adapter = new BeaconMessageAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected CallbackProvider<BeaconListPresenter> createCallbackProvider() {
        // If the event database cannot be opened, the IOException is printed and null is returned.
        try {
            // The presenter provider works over the encrypted database of the current event id.
            return new BeaconListPresenterProvider(EventDatabaseManager.getInstance(this).openEncryptedEvent(getEventId()));
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the IOException is printed and no provider is returned.
            return null;
        }
    }

    @Override
    protected void onLoaded(BeaconListPresenter component) {
        presenter = component;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.fragment_search_menu, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // The search hint is taken from the localized text table.
        searchView.setQueryHint(getLocalizedText(6243));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling, because
                // filtering already happens on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Text typed before the presenter has loaded is not kept or replayed later.
                if (presenter != null) {
                    presenter.search(newText);
                }
                // Returning true marks the change as handled here.
                return true;
            }
        });
        return true;
    }

    @Override
    public Bundle getBundle() {
        // A fresh, empty Bundle is returned, so the presenter gets no arguments from this screen.
        return new Bundle();
    }

    @Override
    public void showLoading(boolean loading) {
        // With swiping turned off, the spinner only follows the presenter's loading state.
        swipeRefresh.setRefreshing(loading);
    }

    @Override
    public void showMessages(List<Pair<BeaconMessageLog, BeaconMessage>> messages) {
        adapter.setItems(messages);
    }

    @Override
    public void onItemClick(int position) {
        // In the pair, first is the log and second is the message. These are the two extras
        // BeaconDetailActivity reads.
        Pair<BeaconMessageLog, BeaconMessage> item = adapter.getItem(position);
        Intent intent = new Intent(this, BeaconDetailActivity.class);
        intent.putExtra("animate_exit", true);
        intent.putExtra("beacon_message_log", item.first);
        intent.putExtra("beacon_message", item.second);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }
}
