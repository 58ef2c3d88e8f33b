/*
 * Shows exhibitors in a tabbed ViewPager inside the drawer layout. onCreate inflates the tab bar
 * and content, opens the encrypted database for the current event and gives it, with the app
 * settings, to a presenter. The presenter is attached with a bundle filtered from the intent
 * extras. Through the view contract, the presenter then calls back to build tabs (showBoothIds or
 * showHeader), hide the tab strip (resetResults) or set the toolbar subtitle. Each page change is
 * reported to the analytics tracker and logger.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventBuilder;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsLogger;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category.ProductCategoryFragment;
import a2z.Mobile.Event4261.R;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity for showing a list of exhibitors
 */
public class ExhibitorListActivity extends AbsDrawerActivity implements ExhibitorListContract.ExhibitorListView, ViewPager.OnPageChangeListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ExhibitorListPresenterImpl presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The subtitle style is applied only when the drawer base class supplied a toolbar.
        if (parentToolbar != null) {
            parentToolbar.setSubtitleTextAppearance(this, R.style.ToolBarSubtitle);
        }

        setDefaultTitle(getLocalizedText(6354));

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        View tabBar = inflater.inflate(R.layout.tab_bar, parentAppBarLayout, true);
        View contentView = inflater.inflate(R.layout.activity_exhibitor_list2, parentCoordinatorLayout, true);

        tabLayout = (TabLayout) ButterKnife.findById(tabBar, R.id.tabs);
        viewPager = (ViewPager) ButterKnife.findById(contentView, R.id.viewpager);

        // If the event database cannot be opened, the exception is only printed and presenter
        // stays null. No tabs are then built.
        try {
            presenter = new ExhibitorListPresenterImpl(EventDatabaseManager.getInstance(this)
                    .openEncryptedEvent(getEventId()), AppSettingsManager.getInstance());
            presenter.attachView(this, getBundle());

        } catch (IOException e) {
            e.printStackTrace();
        }

        // The title falls back to localized string 6354 only when getNavigation returns null.
        onLoginStarted();
        viewPager.addOnPageChangeListener(this);
    }

    private void onLoginStarted() {
        if (getNavigation() == null) {
            setTitle(LocalizedStrings.getInstance(this).getString(6354));
        }
    }

    @Override
    public void showBoothIds(int[] boothIds) {
        // Each element of boothIds is a localized string id used as a tab title, and its index
        // picks the tab's content. Index 0 is the exhibitor list, filtered by keyword when the
        // bundle carries "keyword". Index 1 is the product category list, and later indexes are
        // ignored. For example, three ids give two tabs, and an empty array gives a pager with no
        // pages.
        ExhibitorPagerAdapter adapter = new ExhibitorPagerAdapter(getSupportFragmentManager());
        Bundle args = getBundle();
        for (int i = 0; i < boothIds.length; i++) {
            switch (i) {
                case 0:
                    adapter.addFragment(args.containsKey("keyword") ? ExhibitorListFragment
                            .newInstanceForKeyword(getEventId(),
                                    args.getString("keyword")) : ExhibitorListFragment.newInstance(getEventId()),
                            LocalizedStrings.getInstance(this).getString(boothIds[i]));
                    break;
                case 1:
                    adapter.addFragment(ProductCategoryFragment.newInstance(getEventId()), LocalizedStrings.getInstance(this).getString(boothIds[i]));
                    break;
                default:
                    break;
            }
        }

        // A new pager adapter is built on each call, and setupWithViewPager rebuilds the tabs from
        // its page titles.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showHeader(int headerId, String header) {
        ExhibitorPagerAdapter adapter = new ExhibitorPagerAdapter(getSupportFragmentManager());
        Bundle args = getBundle();
        // Builds a single tab titled with header. 301 filters by the exhibitor category
        // parcelable, 302 by sub product category with the product category id 0, and 303 by
        // product category with the sub id 0. Any other id leaves the pager empty.
        switch (headerId) {
            case 301:
                adapter.addFragment(ExhibitorListFragment.newInstanceForCategory(getEventId(), (ExhibitorCategory) args.getParcelable("exhibitor_category")), header);
                break;
            case 302:
                // Bundle.getInt returns 0 when the key is absent, so a missing extra yields id 0.
                adapter.addFragment(ExhibitorListFragment.newInstanceForProductCategory(getEventId(), 0, args.getInt("subprodcatid")), header);
                break;
            case 303:
                adapter.addFragment(ExhibitorListFragment.newInstanceForProductCategory(getEventId(), args.getInt("prodcatid"), 0), header);
                break;
        }
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void resetResults() {
        // Only the tab strip is hidden; the pager and its pages stay as they are.
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void showTitle(String header) {
        parentToolbar.setSubtitle(header);
    }

    @Override
    public void showPrimaryId(int id) {
        parentToolbar.setSubtitle(getLocalizedText(id));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the presenter was never created because the
        // database failed to open.
        if (presenter != null) { presenter.onLoadStarted(); }
    }

    @Override
    public Bundle getBundle() {
        // An intent without extras is treated as an empty bundle, so callers always get a non-null
        // result.
        Bundle extrasMap;
        if (this.getIntent().getExtras() == null) { extrasMap = new Bundle(); }
        else { extrasMap = this.getIntent().getExtras(); }

        // Only the four keys read elsewhere in this activity are copied into a fresh bundle, so
        // any other extras never reach the presenter or fragments.
        Bundle arguments = new Bundle();
        if (extrasMap.containsKey("keyword")) { arguments.putString("keyword", extrasMap.getString("keyword")); }
        if (extrasMap.containsKey("prodcatid")) { arguments.putInt("prodcatid", extrasMap.getInt("prodcatid")); }
        if (extrasMap.containsKey("subprodcatid")) { arguments.putInt("subprodcatid", extrasMap.getInt("subprodcatid")); }
        if (extrasMap.containsKey("exhibitor_category"))
            arguments.putParcelable("exhibitor_category", extrasMap.getParcelable("exhibitor_category"));
        return arguments;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Track navigation
        AnalyticsTracker.getInstance(this).setCurrentScreen(position == 0 ? "ExhibitorList" : "ProductCategoryList");
        // Position 0 counts as the exhibitor list and any other position as the product category
        // list. The previous screen is assumed to be the other one; selecting position 1, for
        // example, records screen "ProductCategoryList" with previous "ExhibitorList".
        AnalyticsTracker.getInstance(this).trackEvent(AnalyticsEventBuilder
                .create().setAction("Load").setScreen(position == 0 ? "ExhibitorList" : "ProductCategoryList")
                .setPreviousScreen(position == 0 ? "ProductCategoryList"  : "ExhibitorList")
                .setLabel(position == 0 ? "ExhibitorList" : "ProductCategoryList").build());
        // Only the second argument depends on the position; the other screen names and the numeric
        // arguments are fixed.
        AnalyticsLogger.getInstance().logUiAction("",
                position == 0 ? "EXHIBITOR_LIST" : "PRODUCTCATEGORYLIST",
                "PRODUCTCATEGORYLIST", 0, 0, 0, "EXHIBITOR_LIST");
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Holds two parallel lists: the page at position i is fragments.get(i), titled titles.get(i).
     */
    private static class ExhibitorPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        ExhibitorPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Fragment and title are appended together so the two lists keep the same length and index
         * alignment that getItem and getPageTitle rely on.
         */
        void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
