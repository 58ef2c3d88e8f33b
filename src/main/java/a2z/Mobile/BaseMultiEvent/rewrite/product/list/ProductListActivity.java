/*
 * Hosts the product list screen: a drawer activity that adds a tab bar and a view pager to its
 * parent layouts, then lets the loaded list presenter decide which tabs appear. The presenter
 * calls back into showTabs, showTypeTabs, hideTabs, the subtitle setters and selectTab. Page
 * changes flow the other way, recording the chosen tab in the presenter and sending analytics.
 * getBundle passes only the product type extras of the launching intent to the presenter. The
 * presenter field stays null until onLoaded, so both places that call it check for null first.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventBuilder;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.PresenterDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductType;
import a2z.Mobile.BaseMultiEvent.rewrite.product.type.ProductTypeListFragment;
import a2z.Mobile.Event4261.R;

import android.content.Context;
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

public class ProductListActivity extends PresenterDrawerActivity<ProductListPresenterImpl, ProductListContract.ProductListView> implements ProductListContract.ProductListView, ViewPager.OnPageChangeListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ProductListPresenterImpl presenter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set subtitle text appearance for toolbar
        if (parentToolbar != null) {
            parentToolbar.setSubtitleTextAppearance(this, R.style.ToolBarSubtitle);
        }
        setDefaultTitle(getLocalizedText(6449));

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Both inflations attach to their parent (third argument true), so each returned view is
        // the parent layout, and findById searches inside it for the tabs and the pager.
        View tabBarView = inflater.inflate(R.layout.tab_bar, parentAppBarLayout, true);
        View contentView = inflater.inflate(R.layout.activity_exhibitor_list2, parentCoordinatorLayout, true);

        tabLayout = ButterKnife.findById(tabBarView, R.id.tabs);
        viewPager = ButterKnife.findById(contentView, R.id.viewpager);

        // Setup listener on view pager
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected CallbackProvider<ProductListPresenterImpl> createPresenterFactory() {
        // The factory opens the encrypted database for getEventId(). If that throws IOException,
        // the trace is printed and null is returned.
        ProductTypeListPresenterFactory presenterManager = null;
        try {
            presenterManager = new ProductTypeListPresenterFactory(EventDatabaseManager.getInstance(this).openEncryptedEvent(getEventId()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return presenterManager;
    }

    @Override
    protected void onLoaded(ProductListPresenterImpl presenter) {
        // Until this runs, presenter is null, and showTabs and onPageSelected skip their presenter
        // calls.
        this.presenter = presenter;
    }

    @Override
    public void showTabs(int[] titles, ProductType productType) {
        // Setup viewpager
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // Index 0 gets the product list fragment, filtered by productType when one is given, and
        // index 1 gets the product type list. Further titles add no page. Example: {6227, 6228}
        // gives two pages; {6227} gives only the product list.
        for(int i = 0; i < titles.length; i++) {
            switch (i) {
                case 0 :
                    adapter.addFragment(productType != null ? ProductListFragment.newInstance(getEventId(), productType) :
                                    ProductListFragment.newInstance(getEventId()),
                            getLocalizedText(titles[i]));
                    break;
                case 1 :
                    adapter.addFragment(ProductTypeListFragment.newInstance(getEventId()),
                            getLocalizedText(titles[i]));
                    break;
            }
        }
        // Each call builds a new adapter that replaces any earlier pages. setupWithViewPager then
        // rebuilds the tabs from getPageTitle.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // After the tabs are rebuilt, this moves back to the tab last recorded through
        // onPageSelected.
        if (presenter != null) {
            presenter.showSelectedTab();
        }
    }

    @Override
    public void showTypeTabs(String[] titles, ProductType productType) {
        // Setup viewpager
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // With a null productType nothing changes and the pager keeps any earlier adapter. Only
        // titles[0] is read, so titles needs at least one element.
        if (productType != null) {
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle(getLocalizedText(6449));
            adapter.addFragment(ProductListFragment.newInstance(getEventId(), productType), titles[0]);
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    @Override
    public void hideTabs() {
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void setSubtitleRes(int titleRes) {
        parentToolbar.setSubtitle(getLocalizedText(titleRes));
    }

    @Override
    public void setSubtitle(String titleRes) {
        parentToolbar.setSubtitle(titleRes);
    }

    @Override
    public void selectTab(int selectedTab) {
        // Tabs that were hidden by hideTabs are never switched.
        if (tabLayout.getVisibility() == View.VISIBLE && viewPager != null)
            viewPager.setCurrentItem(selectedTab);
    }

    @Override
    public Bundle getBundle() {
        // Only prodtype and prodtypeid are copied. An intent with neither gives an empty bundle,
        // which the presenter treats as the unfiltered case.
        final Bundle arguments = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        final Bundle bundle = new Bundle();
        if (arguments.containsKey("prodtype")) {
            bundle.putParcelable("prodtype", (ProductType) arguments.getParcelable("prodtype"));
        }
        if (arguments.containsKey("prodtypeid")) {
            bundle.putInt("prodtypeid", arguments.getInt("prodtypeid"));
        }
        return bundle;
    }

    //region ViewPager Listener
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 is the product list and any other position is the type list, matching the
        // page order built in showTabs.
        AnalyticsTracker.getInstance(this).setCurrentScreen(position == 0 ? "ProductList" : "ProductTypeList");
        if (presenter != null) {
            presenter.setSelectedTab(position);
        }
        AnalyticsTracker.getInstance(this).trackEvent(AnalyticsEventBuilder.newBuilder().setAction("Load").setCategory(position == 0 ? "ProductList" : "ProductTypeList").setLabel(position == 0 ? "ProductList" : "ProductTypeList").build());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    //endregion

    private static class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * fragments and titles grow together in addFragment, so index i of one always pairs with
         * index i of the other.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int i) {
            // Fragments are created up front and returned by index. FragmentPagerAdapter asks for
            // one only when the manager holds no fragment for that position yet.
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return titles.get(i);
        }
    }
}
