package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.PresenterDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PressRelease;
import a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.PressReleaseSortField;
import a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.detail.PressReleaseDetailActivity;
import a2z.Mobile.Event4261.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.io.IOException;
import java.util.List;

/**
 * The press release list from the drawer: sorted by company, date or title, with a search; a tap
 * opens the release's detail.
 */
public class PressReleaseListActivity extends PresenterDrawerActivity<PressReleaseListContract.Presenter, PressReleaseListContract.View>
        implements PressReleaseListContract.View, PressReleaseAdapter.OnItemClickListener {

    /**
     * Menu ids of the sort items are this base plus the ordinal of their sort field.
     */
    private static final int SORT_MENU_BASE = 1000;

    private PressReleaseListContract.Presenter presenter;
    private PressReleaseAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    private PressReleaseSortField sortMode = PressReleaseSortField.COMPANY;
    private String query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultTitle(getString(R.string.press_release_list_title));
        View content = LayoutInflater.from(this).inflate(R.layout.fragment_list, parentCoordinatorLayout, true);
        swipeRefresh = (SwipeRefreshLayout) content.findViewById(R.id.generic_swipe_refresh);
        RecyclerView list = (RecyclerView) content.findViewById(R.id.generic_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PressReleaseAdapter(this);
        list.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
    }

    /**
     * Returns null when the encrypted event database fails to open.
     */
    @Override
    protected CallbackProvider<PressReleaseListContract.Presenter> getCallbacks() {
        try {
            return new PressReleaseListPresenterFactory(EventDatabaseManager.getInstance(this).openEncryptedEvent(getEventId()));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void setPresenter(PressReleaseListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Bundle getBundle() {
        return new Bundle();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuItem searchItem = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.list_search);
        SearchView searchView = new SearchView(this);
        searchItem.setActionView(searchView);
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                query = text;
                reload();
                return true;
            }
        });
        for (PressReleaseSortField field : PressReleaseSortField.values()) {
            menu.add(Menu.NONE, SORT_MENU_BASE + field.ordinal(), Menu.NONE, field.toString())
                    .setCheckable(true)
                    .setChecked(field == sortMode);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int index = item.getItemId() - SORT_MENU_BASE;
        if (index >= 0 && index < PressReleaseSortField.values().length) {
            presenter.setSortMode(PressReleaseSortField.values()[index]);
            reload();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the whole list again, or the current search within it.
     */
    private void reload() {
        if (TextUtils.isEmpty(query)) {
            presenter.load(true);
        } else {
            presenter.search(query);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        swipeRefresh.setRefreshing(loading);
    }

    @Override
    public void showItems(List<PressRelease> items, String query) {
        adapter.setItems(items);
    }

    @Override
    public void setSortMode(PressReleaseSortField sortMode) {
        this.sortMode = sortMode;
        invalidateOptionsMenu();
    }

    @Override
    public void showError() {
        swipeRefresh.setRefreshing(false);
        Snackbar.make(parentCoordinatorLayout, R.string.list_load_error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(PressRelease pressRelease) {
        Intent intent = new Intent(this, PressReleaseDetailActivity.class);
        intent.putExtra("pressrelease", pressRelease);
        intent.putExtra("referrer", "PressReleaseList");
        startActivity(intent);
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }
}
