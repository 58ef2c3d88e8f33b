/*
 * Shows one event's exhibitors in a recycler view, optionally narrowed by a category, product
 * category, sub category or keyword set through the static factories, with a search box in the
 * options menu. A presenter, built by the factory from createLoaderFactory and handed over in
 * onDataLoaded, reads its query from getBundle and pushes rows back through showSearchResults,
 * showItems and updateItem. The search term and layout manager state survive recreation through
 * the saved-state bundle and are reapplied when results arrive. Tapping a row opens a profile
 * screen whose returned booth replaces that row, and star toggles go to the presenter and
 * analytics.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsLogger;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.fragment.MvpFragment;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail.ExhibitorProfileActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.recycler.EndlessScrollListener;
import a2z.Mobile.BaseMultiEvent.widget.DividerItemDecoration;
import a2z.Mobile.Event4261.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.Snackbar;
import android.support.v4.util.Pair;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class ExhibitorListFragment extends MvpFragment<ExhibitorListPresenterImpl2, ExhibitorListContract2.ExhibitorListView> implements ExhibitorAdapter.ItemClickListener, ExhibitorListContract2.ExhibitorListView {

    @BindView(R.id.generic_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.generic_list)
    RecyclerView recyclerView;
    @BindDimen(R.dimen.tile_height)
    int navAdHeight;
    /**
     * Raw text of the search box as typed, not lowercased or trimmed; a non-empty value turns off
     * paging and adds the "search" key in getBundle.
     */
    String searchTerm;
    private Unbinder unbinder;
    private ExhibitorAdapter adapter;
    /**
     * Taken in onPause or restored in onCreateView, and reapplied by showSearchResults once the
     * new rows are set.
     */
    private Parcelable layoutManagerState;
    private LinearLayoutManager layoutManager;
    SearchView searchView;
    /**
     * Read only when the options menu is built; clearItems sets it so the search item is hidden
     * the next time the menu is created.
     */
    private boolean searchHidden;
    private String eventId;
    /**
     * Tracks whether an endless scroll listener is attached, so showSearchResults adds at most one
     * and knows when it has cleared them.
     */
    private boolean scrollListenerAdded;
    private ExhibitorListContract2.ExhibitorListPresenter presenter;

    /**
     * Kept public with no arguments so the system can recreate the fragment; every input travels
     * in the arguments bundle.
     */
    public ExhibitorListFragment() {
    }

    public static ExhibitorListFragment newInstance(String eventId) {
        ExhibitorListFragment fragment = new ExhibitorListFragment();
        Bundle args = new Bundle();
        args.putString("chirpeevent", eventId);
        fragment.setArguments(args);
        return fragment;
    }

    public static ExhibitorListFragment newInstanceForCategory(String eventId, ExhibitorCategory category) {
        ExhibitorListFragment fragment = new ExhibitorListFragment();
        Bundle args = new Bundle();
        args.putString("chirpeevent", eventId);
        args.putParcelable("exhibitor_category", category);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only one id is stored: a zero sub id keeps prodcatid, otherwise only subprodcatid is kept
     * and the product id is dropped; for example (5, 0) stores prodcatid 5 while (5, 9) stores
     * subprodcatid 9.
     */
    public static ExhibitorListFragment newInstanceForProductCategory(String eventId, int prodCatId, int subProdCatId) {
        ExhibitorListFragment fragment = new ExhibitorListFragment();
        Bundle args = new Bundle();
        args.putString("chirpeevent", eventId);
        if (subProdCatId == 0) {
            args.putInt("prodcatid", prodCatId);
        } else {
            args.putInt("subprodcatid", subProdCatId);
        }
        fragment.setArguments(args);
        return fragment;
    }

    public static ExhibitorListFragment newInstanceForKeyword(String eventId, String keyword) {
        ExhibitorListFragment fragment = new ExhibitorListFragment();
        Bundle args = new Bundle();
        args.putString("chirpeevent", eventId);
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.searchHidden = false;
        // The event id read here is what createLoaderFactory uses to open that event's database
        // and preferences.
        if (getArguments() != null) {
            this.eventId = getArguments().getString("chirpeevent");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 22) {
                if (!data.getBooleanExtra("updated", false)) {
                    return;
                }
                if (!data.getExtras().containsKey("position")) {
                    return;
                }
                if (!data.getExtras().containsKey("booth")) {
                    return;
                }
                int position = data.getExtras().getInt("position");
                // A position at or past getItemCount() no longer names a row, so it is ignored.
                if (adapter == null || adapter.getItemCount() <= position) {
                    return;
                }
                Booth booth = (Booth) data.getExtras().getParcelable("booth");
                // The profile screen returns only the booth, so the schedule flag already on the
                // row is carried into the replacement pair.
                boolean hasSchedule = adapter.getItem(position).second;
                updateItem(position, new Pair<>(booth, hasSchedule));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        setUpViews(view);
        setHasOptionsMenu(true);
        // Restored values are only stored here; the query reaches the SearchView in
        // onCreateOptionsMenu and the scroll state is applied in showSearchResults.
        if (savedInstanceState != null && savedInstanceState.containsKey("search_term")) {
            searchTerm = savedInstanceState.getString("search_term");
        }
        if (savedInstanceState != null && savedInstanceState.containsKey("layout_manager_state")) {
            layoutManagerState = savedInstanceState.getParcelable("layout_manager_state");
        }
        return view;
    }

    @Override
    protected CallbackProvider<ExhibitorListPresenterImpl2> createLoaderFactory() {
        // A factory is built only while no presenter has been delivered; after onDataLoaded, or
        // when opening the encrypted event database throws IOException, null is returned.
        if (presenter == null) {
            try {
                return new ExhibitorListPresenterFactory(
                        EventDatabaseManager.getInstance(getActivity()).openEncryptedEvent(eventId),
                        PreferenceStore.getInstance(getContext()).getPrefs(eventId),
                        PreferenceStore.getInstance(getContext()).getPrefs(eventId));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onDataLoaded(ExhibitorListPresenterImpl2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Captured here so onSaveInstanceState and a later showSearchResults use the position last
        // shown, even after the views are unbound.
        layoutManagerState = recyclerView.getLayoutManager().onSaveInstanceState();
    }

    private void setUpViews(View view) {
        // The pull gesture is off; the layout only serves as a loading spinner driven by
        // setLoading.
        swipeRefreshLayout.setEnabled(false);
        layoutManager = new LinearLayoutManager(view.getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ExhibitorAdapter(this);
        recyclerView.addItemDecoration(
                new DividerItemDecoration(view.getContext(), LinearLayoutManager.VERTICAL,
                        (int) getResources().getDimension(R.dimen.keyline_2)));
        recyclerView.setAdapter(adapter);
        // The row count already shown is passed to loadPage, so each request is tied to how many
        // rows the adapter holds; scrollListenerAdded records this listener so showSearchResults
        // does not add a second one.
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager, 66) {
            @Override
            public void onLoadMore(int page) {
                if (presenter != null) {
                    Bundle b = getBundle();
                    if (b.keySet().size() == 0 && TextUtils.isEmpty(searchTerm)
                            || TextUtils.isEmpty(b.getString("keyword", ""))) {
                        presenter.loadPage(adapter.getItemCount());
                    }
                }
            }
        });
        scrollListenerAdded = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a non-empty query is saved, so an empty box restores with searchTerm left as it
        // was.
        if (searchView != null && !TextUtils.isEmpty(searchView.getQuery().toString())) {
            outState.putString("search_term", searchView.getQuery().toString());
        }
        // The state captured in onPause wins; the live layout manager is read only when nothing
        // was captured and the view still exists.
        if (layoutManagerState != null) {
            outState.putParcelable("layout_manager_state", layoutManagerState);
        } else if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            outState.putParcelable("layout_manager_state", recyclerView.getLayoutManager().onSaveInstanceState());
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // The presenter may call this after onDestroyView, when unbind has set swipeRefreshLayout
        // to null, so both checks stop the call from reaching a missing view.
        if (getView() == null) return;
        if (swipeRefreshLayout == null) return;
        swipeRefreshLayout.setRefreshing(loading);
    }

    @Override
    protected void onVisible() {
        // A single argument is the event id alone, as newInstance leaves it, and is logged as a
        // plain list load; otherwise the branches log the first filter found, in this order.
        if (getArguments().keySet().size() == 1) {
            AnalyticsTracker.getInstance(getContext()).insertRow(
                    AnalyticsEvent.builder()
                            .action("Load")
                            .category("ExhibitorList")
                            .label("ExhibitorList")
                            .referrer(getArguments().containsKey("referrer") ? getArguments()
                                    .getString("referrer")
                                    : "")
                            .build());
        } else if (getArguments().containsKey("keyword")) {
            AnalyticsTracker.getInstance(getContext()).insertRow(
                    AnalyticsEvent.builder()
                            .action("Load")
                            .category("ExhibitorSearch")
                            .label("ExhibitorList")
                            .referrer(getArguments().containsKey("referrer") ? getArguments().getString("referrer")
                                    : "")
                            .build());
        } else if (getArguments().containsKey("exhibitor_category")) {
            ExhibitorCategory category = getArguments().getParcelable("exhibitor_category");
            // For a category with sub id 0 and product id 12 the label uses "ProdCatID" and 12
            // with value "12"; a sub id of 7 gives "SubProdCatID" and 7 instead.
            String prodCatType = category.subProdCatId() == 0 ? "ProdCatID" : "SubProdCatID";
            int prodCatId = category.subProdCatId() == 0 ? category.prodCatId() : category.subProdCatId();
            AnalyticsTracker.getInstance(getContext()).insertRow(
                    AnalyticsEvent.builder()
                            .action("Load")
                            .category("ExhibitorSearch")
                            .label(AnalyticsEvent.formatLabel("ExhibitorList", prodCatType, prodCatId))
                            .value(String.valueOf(prodCatId))
                            .referrer(getArguments().containsKey("referrer") ? getArguments().getString("referrer")
                                    : "")
                            .build());
        } else if (getArguments().containsKey("prodcatid")) {
            AnalyticsTracker.getInstance(getContext()).insertRow(
                    AnalyticsEvent.builder()
                            .action("Load")
                            .category("ExhibitorSearch")
                            .label(AnalyticsEvent.formatLabel("ExhibitorList", "ProdCatID", getArguments().getInt("prodcatid")))
                            .value(String.valueOf(getArguments().getInt("prodcatid")))
                            .referrer(getArguments().containsKey("referrer") ? getArguments().getString("referrer")
                                    : "")
                            .build());
        } else if (getArguments().containsKey("subprodcatid")) {
            AnalyticsTracker.getInstance(getContext()).insertRow(
                    AnalyticsEvent.builder()
                            .action("Load")
                            .category("ExhibitorSearch")
                            .label(AnalyticsEvent.formatLabel("ExhibitorList", "SubProdCatID", getArguments().getInt("subprodcatid")))
                            .value(String.valueOf(getArguments().getInt("subprodcatid")))
                            .referrer(getArguments().containsKey("referrer") ? getArguments().getString("referrer")
                                    : "").build());
        }
    }

    @Override
    public void showSearchResults(List<Pair<Booth, Boolean>> data, String query, int type) {
        // Rows are replaced first so the restored layout state applies to the new content.
        adapter.setItems(data);
        if (layoutManagerState != null) {
            recyclerView.getLayoutManager().onRestoreInstanceState(layoutManagerState);
        }
        if (!TextUtils.isEmpty(searchTerm)) {
            // The localized string is used as a format pattern that receives the result count.
            Snackbar.make(recyclerView, String.format(Locale.getDefault(),
                    getLocalizedText(6524), data.size()), Snackbar.LENGTH_SHORT).show();
            AnalyticsTracker.getInstance(getContext())
                    .insertRow(AnalyticsEvent.builder().action("Search")
                            .category("ExhibitorSearch")
                            .label(AnalyticsEvent.formatLabel("ExhibitorSearch", "Keyword", searchTerm))
                            .build());
            AnalyticsLogger.getInstance()
                    .logUiAction(searchTerm, "EXHIBITOR_SEARCH", "ExhibitorList", 0, 0, 0, "ExhibitorList");
        }
        // Paging stays on only for unsearched results of type 300; any other type or a non-empty
        // search term removes every scroll listener, so typing a query stops page loads. The
        // listener added here also needs an empty query bundle before it loads.
        if (TextUtils.isEmpty(searchTerm) && type == 300) {
            if (!scrollListenerAdded) {
                recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager, 66) {
                    @Override
                    public void onLoadMore(int page) {
                        if (presenter != null) {
                            Bundle b = getBundle();
                            if (b.keySet().size() == 0 && TextUtils.isEmpty(searchTerm)) {
                                presenter.loadPage(adapter.getItemCount());
                            }
                        }
                    }
                });
                scrollListenerAdded = true;
            }
        } else {
            recyclerView.clearOnScrollListeners();
            scrollListenerAdded = false;
        }
    }

    @Override
    public void showItems(List<Pair<Booth, Boolean>> data) {
        // Appends a loaded page below the existing rows, whereas showSearchResults replaces them.
        adapter.appendItems(data);
    }

    @Override
    public void showError() {

    }

    @Override
    public void updateItem(int position, Pair<Booth, Boolean> item) {
        adapter.setItem(position, item);
    }

    @Override
    public void clearItems() {
        // Only flags the menu; no rows are removed here.
        searchHidden = true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_search_menu, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        searchMenuItem.setVisible(!searchHidden);
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        searchView.setQueryHint(LocalizedStrings.getInstance(getContext()).getString(6243));
        if (!TextUtils.isEmpty(searchTerm)) {
            // Posted so the text is set after the menu setup below has run, with the listener
            // already attached; false fills the box without submitting, and the text change reruns
            // the search with the restored term.
            searchView.post(() -> searchView.setQuery(searchTerm, false));
        }
        searchView.setOnQueryTextListener(new android.support.v7.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView's default handling, since
                // the search already runs on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The presenter gets a lowercased, trimmed query while searchTerm keeps the raw
                // text; for example " Acme " searches "acme" but stores " Acme ".
                presenter.search(newText.toLowerCase().trim());
                searchTerm = newText;
                return true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, after which the fragment is handed to the application's
        // ref watcher.
        unbinder.unbind();
        A2zApplication.getRefWatcher(getActivity()).watch(this);
    }

    @Override
    public void onItemClick(int position) {
        // The position is sent to the profile screen so its result (request code 22) updates the
        // same row.
        Booth booth = adapter.getItem(position).first;
        Intent boothIntent = new Intent(getActivity(), ExhibitorProfileActivity.class);
        // The exit-animation extra and the transition override right after starting the activity
        // give the profile screen its custom open animation.
        boothIntent.putExtra("animate_exit", true);
        boothIntent.putExtra("booth", booth);
        boothIntent.putExtra("position", position);
        startActivityForResult(boothIntent, 22);
        getActivity().overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    public void onStarToggled(int position, boolean favorite) {
        Booth booth = adapter.getItem(position).first;
        // The presenter records the new favorite state for the row's booth; analytics then logs an
        // add or remove with the booth id as the value.
        presenter.setFavorite(position, booth, favorite);

        String addToPlan = favorite ? "AddToExpoPlan" : "RemoveFromExpoPlan";
        AnalyticsTracker.getInstance(getContext())
                .insertRow(AnalyticsEvent.builder().action(addToPlan)
                        .category("ExhibitorList")
                        .label(AnalyticsEvent.formatLabel("ExhibitorList", "BoothID", booth.boothId()))
                        .value(String.valueOf(booth.boothId()))
                        .build());
        if (favorite) {
            AnalyticsLogger.getInstance().logAddToExpoPlan("ExhibitorList", booth.boothId(), booth.companyId(), "ExhibitorList");
        } else {
            // Removal goes through the generic UI action log with the literal text "(null)" in the
            // search-term slot.
            AnalyticsLogger.getInstance().logUiAction("(null)", "REMOVEFROMEXPOPLAN", "ExhibitorList", booth.boothId(), booth.companyId(), 0, "ExhibitorList");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bottom padding of tile_height pixels leaves room for the nav ad below the list;
        // onAdClosed sets it back to zero.
        if (shouldShowNavAd()) swipeRefreshLayout.setPadding(0, 0, 0, navAdHeight);
    }

    @Override
    protected void onAdClosed() {
        swipeRefreshLayout.setPadding(0, 0, 0, 0);
    }

    @Override
    public Bundle getBundle() {
        // Copies only the query keys into a new bundle, leaving out the event id and referrer, so
        // an unfiltered, unsearched list yields an empty bundle, which the paging listeners test
        // for; a keyword fragment with search term "ab" yields keyword plus search "ab".
        Bundle state = getArguments() == null ? new Bundle() : getArguments();
        Bundle b = new Bundle();
        if (state.containsKey("keyword")) {
            b.putString("keyword", state.getString("keyword"));
        }
        if (state.containsKey("prodcatid")) {
            b.putInt("prodcatid", state.getInt("prodcatid"));
        }
        if (state.containsKey("subprodcatid")) {
            b.putInt("subprodcatid", state.getInt("subprodcatid"));
        }
        if (state.containsKey("exhibitor_category")) {
            b.putParcelable("exhibitor_category", state.getParcelable("exhibitor_category"));
        }
        if (!TextUtils.isEmpty(searchTerm)) {
            b.putString("search", searchTerm);
        }
        return b;
    }
}
