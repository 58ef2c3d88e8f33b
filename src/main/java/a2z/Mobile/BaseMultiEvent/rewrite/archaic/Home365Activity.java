/*
 * Dashboard screen that shows navigation tiles over a welcome image, with a themed banner and
 * optional rotating ads. onCreate loads the banner, builds the tile list from IntentFactory's
 * navigations, then sets up ads from AdManager and AppSettingsManager. A tap on a normal tile
 * opens its intent directly. A tap on an Event tile first syncs that event through
 * EventDataRepository, reloads ads, and then hands off to NavigationRunnable, which opens the tile
 * and closes this screen. Errors from the sync go to ErrorSnackbarAction.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.archaic;

import a2z.Mobile.BaseMultiEvent.util.NavigationRouter;
import a2z.Mobile.BaseMultiEvent.rewrite.ads.AdAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.ads.AdView;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventBuilder;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsLogger;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.PresenterBaseActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.EventDataRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zXMLRootAdNode;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AdManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.IntentFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PageStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;
import a2z.Mobile.BaseMultiEvent.widget.DividerItemDecoration;
import a2z.Mobile.Event4261.R;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * Acts as its own tile click listener and as the presenter's view.
 */
public class Home365Activity extends PresenterBaseActivity<Home365PresenterImpl, Home365Contract.Home365View> implements Home365Adapter.OnItemClickListener, Home365Contract.Home365View {

    @BindView(R.id.recylerview_background)
    ImageView recylerviewBackground;

    @BindView(R.id.banner)
    ImageView banner;

    @BindView(R.id.recycler_view_365)
    RecyclerView recyclerView365;

    @BindView(R.id.parent_coordinator)
    CoordinatorLayout home365Coordinator;

    @BindView(R.id.parent_ad)
    AdView parentAd;

    @BindView(R.id.parent_ad_frame)
    FrameLayout parentAdFrame;

    Home365Adapter adapter;
    private Handler handler;

    Home365Contract.Home365Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home365);
        // Binding must follow setContentView and precede every method below, because they all use
        // the bound view fields.
        ButterKnife.bind(this);
        loadBanner();
        setupRecycler();
        handler = new Handler();
        setupAds();
    }

    @Override
    protected void onLaunch() {
        AnalyticsLogger.getInstance().logUiAction("", "DASHBOARD", "NavigationActivity", 0, 0, 0, "");
        // Records the dashboard load in the tracker. The referrer is the launching intent's
        // "referrer" extra, or an empty string when the extra is absent.
        AnalyticsTracker.getInstance(this).trackEvent(AnalyticsEventBuilder.builder()
                .activity("Load")
                .currentPage("Dashboard")
                .activityValue("")
                .referrer(getIntent().hasExtra("referrer") ? getIntent().getStringExtra("referrer") : "")
                .build());
    }

    @Override
    protected CallbackProvider<Home365PresenterImpl> createLoader() {
        // The loader gets a factory that builds the presenter around the shared repository, and
        // onLoaded keeps the result.
        return new Home365PresenterFactory(EventDataRepository.getInstance(this));
    }

    @Override
    protected void onLoaded(Home365PresenterImpl presenter) {
        this.presenter = presenter;
    }

    private void setupAds() {
        boolean areAdsEnabled =
                AppSettingsManager.getInstance().getBoolean("EnableAds");
        // When ads are disabled the frame is left as the layout defines it. The branches below run
        // only when ads are enabled.
        if (areAdsEnabled) {
            List<A2zXMLRootAdNode.Ad> ads = AdManager.getInstance().getAds();
            // Hides the ad area when there is nothing to rotate or no positive interval. With, for
            // example, three ads and a 5000 ms interval, the view flips every 5000 ms.
            if (ads == null || ads.size() == 0 || AdManager.getInstance().getAdRotateTimeMillis() <= 0) {
                parentAdFrame.setVisibility(View.GONE);
            } else {
                AdAdapter adapter = new AdAdapter(ads);
                parentAd.setFlipInterval(AdManager.getInstance().getAdRotateTimeMillis());
                parentAd.setAdapter(adapter);
                parentAdFrame.setVisibility(View.VISIBLE);
                parentAd.startFlipping();
            }
        }
    }

    private void setupRecycler() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new Home365Adapter(this, getEventId());
        // Every tile uses the same label colour, taken from the ClientLabelTextColor setting.
        adapter.setItems(this.buildNavigationItems(AppSettingsManager.getInstance().getColor("ClientLabelTextColor")));
        recyclerView365.setLayoutManager(layoutManager);
        // Divider with padding taken from a dimension resource, cast from float pixels to int.
        recyclerView365.addItemDecoration(new DividerItemDecoration(this, 1, (int) getResources().getDimension(R.dimen.divider_padding_365)));
        recyclerView365.setAdapter(adapter);
        // Turns off nested scrolling so the list does not take part in the parent's nested
        // scrolling.
        recyclerView365.setNestedScrollingEnabled(false);
        loadWelcomeImage();
    }

    /**
     * Pairs each navigation with textColour. The tile order is whatever order the navigation map's
     * values() returns.
     */
    private List<Pair<Navigation, Integer>> buildNavigationItems(int textColour) {
        List<Navigation> navigationList = new ArrayList<>(IntentFactory.getInstance().getNavigations().values());
        List<Pair<Navigation, Integer>> items = new ArrayList<>();
        for (int i = 0; i < navigationList.size(); i++) {

            items.add(new Pair<>(navigationList.get(i), textColour));

        }
        return items;
    }

    /**
     * Loads the background image behind the list, preferring a bundled drawable over the remote image.
     */
    private void loadWelcomeImage() {
        RequestCreator requestCreator = null;
        String imageUrlFromSettings = PageStore.getInstance().getImageName("Welcome");
        // A non-empty image name is looked up as a drawable in this package. getIdentifier returns
        // 0 when no such resource exists, which leaves requestCreator null and falls through to
        // the remote URL.
        if (!TextUtils.isEmpty(imageUrlFromSettings)) {
            int drawableIdentifier = getResources().getIdentifier(imageUrlFromSettings, "drawable", getPackageName());
            if (drawableIdentifier != 0) //if zero its not valid identifier and it will get the default image
                requestCreator = Picasso.with(this).load(drawableIdentifier);
        }

        // The remote image depends on orientation: landscape asks for the "-landscape" variant,
        // and any other orientation asks for "-portrait".
        if (requestCreator == null) {
            String orientation = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "-landscape" : "-portrait";
            final String imageUrl =
                    PageStore.getInstance().getImageUrl(getEventId(), "Welcome", orientation, "~iphone5");
            requestCreator = Picasso.with(this).load(imageUrl);
        }

        requestCreator.noFade().into(recylerviewBackground);

    }

    private void loadBanner() {
        AppSettingsManager appSettingsInstance = AppSettingsManager.getInstance();
        int color = appSettingsInstance.getColor("ThemeColor");
        // The status bar takes a darker shade of the ThemeColor setting.
        int darkenColor = darkenColor(color);
        setStatusBarColor(darkenColor);

        RequestCreator requestCreator = null;
        String imageUrlFromSettings = PageStore.getInstance().getImageName("Banner");
        // Same rule as the welcome image: a bundled drawable wins if it exists, otherwise an
        // orientation-specific remote banner is used.
        if (!TextUtils.isEmpty(imageUrlFromSettings)) {
            int drawableIdentifier = getResources().getIdentifier(imageUrlFromSettings, "drawable", getPackageName());
            if (drawableIdentifier != 0) //if zero its not valid identifier and it will get the default image
                requestCreator = Picasso.with(this).load(drawableIdentifier);
        }

        if (requestCreator == null) {
            String orientation = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "-landscape" : "-portrait";

            final String imageUrl =
                    PageStore.getInstance().getImageUrl(getEventId(), "Banner", orientation, "~iphone5");
            requestCreator = Picasso.with(this).load(imageUrl);
        }

        // fit() with centerInside() scales the banner to the view's size without cropping.
        requestCreator
                .fit()
                .centerInside()
                .into(banner);
    }

    @Override
    public void onItemClick(int position) {
        // Unchecked cast: the adapter holds Pair<Navigation, Integer> items from
        // buildNavigationItems.
        Pair<Navigation, Integer> navigationItem = (Pair<Navigation, Integer>) adapter.getItem(position);
        // An Event tile builds its intent only after the sync (NavigationRunnable), once the new
        // event's settings are loaded.
        Intent intent = navigationItem.first.getType().equals("Event") ? new Intent() : NavigationRouter.buildIntent(Home365Activity.this, navigationItem.first);

        // An intent carrying an "error" extra only shows a snackbar and does not navigate. The
        // empty intent used for Event tiles never has that extra.
        if (intent.hasExtra("error"))
            Snackbar.make(home365Coordinator, getLocalizedText(6058), Snackbar.LENGTH_SHORT).show();
        else {
            if (navigationItem.first.getType().equals("Event")) {
                // An indefinite snackbar shows progress during the sync, and NavigationRunnable
                // dismisses it.
                final Snackbar snackbar = Snackbar.make(home365Coordinator, getLocalizedText(6338), Snackbar.LENGTH_INDEFINITE);
                snackbar.show();
                // Disables the list for the length of the sync.
                recyclerView365.setEnabled(false);

                Handler handler = new Handler(getMainLooper());
                Runnable navigationRunnable = NavigationRunnable.create(this, navigationItem, snackbar);

                // The sync subscribes on the io scheduler. The ad reload sits upstream of
                // observeOn, so it is not moved to the main thread. Each emitted value then posts
                // the navigation through the main-looper handler, and any error reaches
                // ErrorSnackbarAction. The subscription is kept in the inherited subscriptions
                // collection.
                subscriptions.add(EventDataRepository.getInstance(this).sync(navigationItem.first.getEventId(), true).doOnNext(AnalyticsInitAction.getInstance()).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(HandlerPostAction.create(handler, navigationRunnable), ErrorSnackbarAction.create(this)));
            } else {
                // Non-Event tiles open at once, with the "animate_exit" extra and a custom open
                // transition.
                intent.putExtra("animate_exit", true);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
            }
        }
    }

    @Override
    public Bundle getBundle() {
        // Hands the presenter a new empty Bundle on every call.
        return new Bundle();
    }
}
