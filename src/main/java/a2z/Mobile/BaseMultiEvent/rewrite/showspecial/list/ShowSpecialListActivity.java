package a2z.Mobile.BaseMultiEvent.rewrite.showspecial.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.PresenterDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ShowSpecials;
import a2z.Mobile.BaseMultiEvent.rewrite.showspecial.ShowSpecialLabelType;
import a2z.Mobile.BaseMultiEvent.rewrite.showspecial.detail.ShowSpecialDetailActivity;
import a2z.Mobile.Event4261.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.util.Pair;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.io.IOException;
import java.util.List;

/**
 * The show-specials list from the drawer, labelled and sorted by company or by title; a tap opens
 * the special's detail.
 */
public class ShowSpecialListActivity extends PresenterDrawerActivity<ShowSpecialsPresenter, ShowSpecialListContract.View>
        implements ShowSpecialListContract.View, ShowSpecialAdapter.OnItemClickListener {

    /**
     * Menu ids of the label items are this base plus the ordinal of their label type.
     */
    private static final int LABEL_MENU_BASE = 1000;

    private ShowSpecialsPresenter presenter;
    private ShowSpecialAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    private ShowSpecialLabelType labelType = ShowSpecialLabelType.COMPANY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("label_type")) {
            labelType = ShowSpecialLabelType.valueOf(savedInstanceState.getString("label_type"));
        }
        setDefaultTitle(getString(R.string.show_special_list_title));
        View content = LayoutInflater.from(this).inflate(R.layout.fragment_list, parentCoordinatorLayout, true);
        swipeRefresh = (SwipeRefreshLayout) content.findViewById(R.id.generic_swipe_refresh);
        RecyclerView list = (RecyclerView) content.findViewById(R.id.generic_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShowSpecialAdapter(this);
        list.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.load(labelType);
            }
        });
    }

    /**
     * Returns null when the encrypted event database fails to open.
     */
    @Override
    protected CallbackProvider<ShowSpecialsPresenter> getCallbacks() {
        try {
            return new ShowSpecialsPresenterProvider(EventDatabaseManager.getInstance(this).openEncryptedEvent(getEventId()));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void setPresenter(ShowSpecialsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("label_type", labelType.name());
        return bundle;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("label_type", labelType.name());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        for (ShowSpecialLabelType type : ShowSpecialLabelType.values()) {
            menu.add(Menu.NONE, LABEL_MENU_BASE + type.ordinal(), Menu.NONE, type.toString())
                    .setCheckable(true)
                    .setChecked(type == labelType);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int index = item.getItemId() - LABEL_MENU_BASE;
        if (index >= 0 && index < ShowSpecialLabelType.values().length) {
            labelType = ShowSpecialLabelType.values()[index];
            invalidateOptionsMenu();
            swipeRefresh.setRefreshing(true);
            presenter.load(labelType);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showSpecials(List<Pair<String, ShowSpecials>> specials, String labelType) {
        swipeRefresh.setRefreshing(false);
        adapter.setItems(specials);
    }

    @Override
    public void showError() {
        swipeRefresh.setRefreshing(false);
        Snackbar.make(parentCoordinatorLayout, R.string.list_load_error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(ShowSpecials specials) {
        Intent intent = new Intent(this, ShowSpecialDetailActivity.class);
        intent.putExtra("showspecial", specials);
        intent.putExtra("referrer", "ShowSpecialList");
        startActivity(intent);
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }
}
