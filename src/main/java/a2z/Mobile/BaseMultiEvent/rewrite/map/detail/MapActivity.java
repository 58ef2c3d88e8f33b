/*
 * Floor-plan screen wiring a presenter to a WebView, a booth search list and a Snackbar.
 * PresenterBaseActivity builds the presenter through createLoader and hands it over in setModel;
 * until then presenter is null, which the page-load and search callbacks check. The presenter
 * answers through showBooths, loadMap, loadMapWithBooth, searchBooths and selectBooth. Each
 * finished plan load calls restoreState with the intent extras, search text goes to showMessage,
 * and a tapped booth row goes to showBooth.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.PresenterBaseActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Map;
import a2z.Mobile.Event4261.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;
import java.util.List;

/**
 * Floor-plan screen: shows one map's plan in a WebView, searches its booths and marks the chosen
 * one. The extras "map" or "mapid", and "booth" or "boothid", say what to show.
 */
public class MapActivity extends PresenterBaseActivity<MapDetailPresenter, MapContract.MapPresenter>
        implements MapContract.MapPresenter, MapExhibitorAdapter.ExhibitorClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate; null before that.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.appbar) AppBarLayout appbar;
    @BindView(R.id.map_webview) WebView mapWebview;
    @BindView(R.id.map_swipe_refresh) SwipeRefreshLayout mapSwipeRefresh;
    @BindView(R.id.main_content) CoordinatorLayout mainContent;

    private RecyclerView boothList;
    private MapExhibitorAdapter adapter;
    private MapDetailPresenter presenter;
    private MenuItem searchMenuItem;
    /**
     * The floor plan now loaded, so a second onStart does not load it again.
     */
    private String mapUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind must follow setContentView so the views exist, and both setup methods below use the
        // bound views.
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        setupToolbar();
        setupWebView();

        adapter = new MapExhibitorAdapter(this);
        boothList = (RecyclerView) findViewById(R.id.map_booth_list);
        boothList.setLayoutManager(new LinearLayoutManager(this));
        boothList.setAdapter(adapter);
    }

    private void setupToolbar() {
        int color = AppSettingsManager.getInstance().getColor("ThemeColor");

        toolbar.setBackgroundColor(color);
        appbar.setBackgroundColor(color);
        // The status bar gets a darkened shade of the same theme colour.
        setStatusBarColor(darkenColor(color));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setupWebView() {
        // JavaScript is needed for the "javascript:" URLs that searchBooths loads into the plan.
        mapWebview.getSettings().setJavaScriptEnabled(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        mapWebview.getSettings().setBuiltInZoomControls(true);
        mapWebview.getSettings().setDisplayZoomControls(false);
        mapWebview.getSettings().setUseWideViewPort(true);
        mapWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The marking script runs once the plan itself has loaded, not after each script.
                if (url != null && !url.startsWith("javascript:")) {
                    mapSwipeRefresh.setRefreshing(false);
                    // Null until setModel has run, in which case the plan is shown without
                    // restoring.
                    if (presenter != null) {
                        presenter.restoreState(getBundle());
                    }
                }
            }
        });
        // The spinner started by a reload is stopped by onPageFinished.
        mapSwipeRefresh.setOnRefreshListener(() -> mapWebview.reload());
    }

    /**
     * Returns null when the event database can't be opened.
     */
    @Override
    protected CallbackProvider<MapDetailPresenter> createLoader() {
        try {
            return new MapDetailPresenterFactory(EventDatabaseManager.getInstance(this).openEncryptedEvent(getEventId()),
                    AppSettingsManager.getInstance());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void setModel(MapDetailPresenter model) {
        // The presenter kept for the search, page-load and row-click callbacks.
        this.presenter = model;
    }

    @Override
    public Bundle getBundle() {
        // Never null, so callers can read extras without checking.
        return getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.fragment_search_menu, menu);
        // Kept so onExhibitorClick can collapse the search after a booth is chosen.
        searchMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        searchView.setQueryHint(getLocalizedText(6243));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; results come
                // from each text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (presenter != null) {
                    // Every keystroke, including clearing the field, is passed on.
                    presenter.showMessage(newText);
                }
                return true;
            }
        });
        return true;
    }

    @Override
    public void onBackPressed() {
        // Opened straight from the map list, which closed itself: back leads home.
        if (getIntent().getBooleanExtra("gohome", false)) {
            openHome(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showBooths(List<Booth> booths) {
        adapter.setBooths(booths);
        // An empty result hides the list so the plan stays visible.
        boothList.setVisibility(booths.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void loadMap(Map map, String eventCode) {
        // Through the activity, so the window title set after onStart does not replace it.
        setTitle(map.getName());
        // eventCode must not be null. First call: mapUrl is null, so the plan loads and the
        // spinner starts; a later call with the same value only resets the title.
        if (!eventCode.equals(mapUrl)) {
            mapUrl = eventCode;
            mapSwipeRefresh.setRefreshing(true);
            mapWebview.loadUrl(eventCode);
        }
    }

    @Override
    public void loadMapWithBooth(Map map, String eventCode, Booth booth) {
        loadMap(map, eventCode);
        // Set after loadMap so the subtitle names the marked booth under the map title.
        toolbar.setSubtitle(booth.getName());
    }

    /**
     * Runs the given "javascript:" script on the plan.
     */
    @Override
    public void searchBooths(String query) {
        // Not stored in mapUrl, so the next loadMap still compares against the plan's address.
        mapWebview.loadUrl(query);
    }

    /**
     * The booth is on another map: the message with the given id offers to open that map.
     */
    @Override
    public void selectBooth(int index, Booth booth) {
        // The message text comes from getLocalizedText(index); the action button is labelled with
        // the booth's name.
        Snackbar.make(mainContent, getLocalizedText(index), Snackbar.LENGTH_LONG)
                .setAction(booth.getName(), BoothClickListener.create(this, booth))
                .show();
    }

    @Override
    public void onExhibitorClick(int index) {
        // A row being removed reports NO_POSITION; that tap is ignored.
        if (index == RecyclerView.NO_POSITION) {
            return;
        }
        Booth booth = adapter.getItem(index);
        // Hiding the list and collapsing the search brings the plan back into view before the
        // booth is marked.
        boothList.setVisibility(View.GONE);
        if (searchMenuItem != null) {
            MenuItemCompat.collapseActionView(searchMenuItem);
        }
        toolbar.setSubtitle(booth.getName());
        presenter.showBooth(booth);
    }

    /**
     * Opens the map the booth stands on, with the booth marked, in place of this one.
     */
    void onBoothActionClick(Booth booth, View view) {
        Intent intent = new Intent(this, MapActivity.class);
        // The booth's map id is a String and is parsed to the int that the "mapid" extra carries.
        intent.putExtra("mapid", Integer.parseInt(booth.getMapId()));
        intent.putExtra("booth", booth);
        intent.putExtra("animate_exit", true);
        startActivity(intent);
        // Finishing here means back does not return to the previous map.
        finish();
    }
}
