/*
 * Searches events as the user types. Every text change is passed to presenter.search, and the
 * matches come back through showEvents into a list. Tapping an event runs the same sync-and-open
 * launch as the list screen, through the shared parent. Tab pages and loading callbacks do nothing
 * here. Up returns to the parent screen.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;
import a2z.Mobile.BaseMultiEvent.widget.DividerItemDecoration;
import a2z.Mobile.Event4261.R;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.NavUtils;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class EventSearchActivity extends AbstractEventActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.events_search) TextInputEditText eventsSearch;
    @BindView(R.id.eventList) RecyclerView eventList;
    @BindView(R.id.listSwipeRefresh) SwipeRefreshLayout listSwipeRefresh;
    @BindView(R.id.main_coordinator) CoordinatorLayout mainCoordinator;
    @BindView(R.id.clear_search_input) ImageButton clearSearchInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which looks the views up in the
        // inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_search);
        ButterKnife.bind(this);
        setupToolbar();
        setupEventList();
        setupSearchInput();
    }

    private void setupSearchInput() {
        eventsSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change runs a search, including the empty text left by the clear button.
                // Changes before the presenter is delivered are dropped.
                if(presenter != null)presenter.search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while there is text. INVISIBLE, unlike GONE, keeps
                // its space in the layout.
                clearSearchInput.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
    private void setupEventList(){
        // Only the alpha-in wrapper is used, so scaleAdapter stays null on this screen.
        // Swipe-to-refresh is off.
        eventList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChirpeEventAdapter(this, this);
        eventList.addItemDecoration(new DividerItemDecoration(this, 1, (int) getResources().getDimension(R.dimen.keyline_2)));
        alphaAdapter = new jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter(adapter, 0.25f);
        alphaAdapter.setInterpolator(new DecelerateInterpolator());
        eventList.setAdapter(alphaAdapter);
        listSwipeRefresh.setEnabled(false);
    }
    @Override
    public void showTabEvents(List<ChirpeEvent> page, boolean isLast, int id) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch(item.getItemId()){
            case android.R.id.home:
                // navigateUpFromSameTask returns to the parent activity declared for this one.
                NavUtils.navigateUpFromSameTask(this);
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void showEvents(List<ChirpeEvent> events) {
        adapter.setEvents(events);

    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    protected void showMessage(String msg) {
        Snackbar.make(mainCoordinator, msg, Snackbar.LENGTH_SHORT).show();
    }


    @Override
    protected Snackbar createSnackbar(String msg) {
        // Unlike the list screen, the launch snackbar is short and can hide itself before the sync
        // ends. launchEvent then accepts a new launch, because it checks isShown.
        return Snackbar.make(mainCoordinator, msg, Snackbar.LENGTH_SHORT);
    }

    @OnClick(R.id.clear_search_input)
    public void onClick() {
        // Clearing the text fires onTextChanged, which runs a search with an empty string.
        eventsSearch.setText("");
    }
}
