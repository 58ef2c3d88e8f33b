/*
 * Base activity for screens that share a toolbar, a left navigation drawer built from
 * IntentFactory's navigation map, a floating action button, two rotating ad views and a one-time
 * Bluetooth/location prompt. onCreate binds the views, colors the toolbar, sets up the drawer and
 * masthead, fills the menu, and reads the launch "navigation" extra, which also decides whether
 * the drawer is locked. It may then auto-open the drawer, show the rating dialog and start the
 * ads. The resolved navigation field then drives the options menu, back handling and whether the
 * content ad shows. Choosing a drawer item usually replaces this screen after a 250 ms delay; an
 * Event row syncs that event first. Buzz preference changes refresh the drawer badge, and a local
 * broadcast shows a feedback snackbar while the screen is resumed.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.util.DateUtil;
import a2z.Mobile.BaseMultiEvent.util.EventTracker;
import a2z.Mobile.BaseMultiEvent.util.NavigationRouter;
import a2z.Mobile.BaseMultiEvent.util.NetworkUtils;
import a2z.Mobile.BaseMultiEvent.util.PaletteTransformation;
import a2z.Mobile.BaseMultiEvent.util.RatingDialog;
import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;
import a2z.Mobile.BaseMultiEvent.rewrite.ads.AdAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.ads.AdView;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventBuilder;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsLogger;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.EventDataRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zXMLRootAdNode;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AdManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.IntentFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PageStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.SettingsActivity;
import a2z.Mobile.Event4261.R;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.internal.NavigationMenuView;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.mikepenz.iconics.IconicsDrawable;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base activity with the navigation drawer, toolbar, ads and floating action button.
 */
public abstract class AbsDrawerActivity extends BaseActivity
		implements SharedPreferences.OnSharedPreferenceChangeListener,
		NavigationView.OnNavigationItemSelectedListener,
		ActivityCompat.OnRequestPermissionsResultCallback, DrawerLayout.DrawerListener {
	/**
	 * Colored in applyThemeColor; disableAppBarDrag replaces its coordinator behavior.
	 */
	protected
	@BindView(R.id.parent_appbar)
	AppBarLayout parentAppBarLayout;
	public
	@BindView(R.id.parent_coordinator)
	CoordinatorLayout parentCoordinatorLayout;
	/**
	 * Ad in the content area; its frame is shown and flipped only when shouldShowAds holds, and
	 * the close button hides it for good through AdManager.
	 */
	@BindView(R.id.parent_ad)
	AdView parentAd;
	@BindView(R.id.parent_ad_frame)
	FrameLayout parentAdFrame;
	@BindView(R.id.parent_ad_close)
	ImageView parentAdClose;
	@BindView(R.id.drawer_layout)
	DrawerLayout parentDrawerLayout;
	@BindView(R.id.nav_view)
	NavigationView parentNavigation;
	/**
	 * Ad at the foot of the drawer; it flips only while the drawer is out, starting in
	 * onDrawerSlide and stopping in onDrawerClosed.
	 */
	@BindView(R.id.nav_ad)
	AdView navAd;
	@BindView(R.id.nav_header_gradient)
	RelativeLayout navHeaderGradient;
	@BindView(R.id.nav_header_masthead)
	ImageView navHeaderMasthead;
	@BindView(R.id.nav_header_layout)
	LinearLayout navHeaderLayout;
	@BindView(R.id.nav_header_framer)
	FrameLayout navHeaderFramer;
	@BindView(R.id.settings_button)
	ImageButton settingsButton;
	public
	@BindView(R.id.toolbar)
	Toolbar parentToolbar;
	@BindView(R.id.fab)
	FloatingActionButton fab;
	@BindView(R.id.progressBar)
	ProgressBar progressBar;
	/**
	 * Top margin given to the menu list so it starts below the drawer header.
	 */
	@BindDimen(R.dimen.nav_header_height_minus_status_bar)
	int navigationMenuViewMargin;
	/**
	 * Bottom margin kept free under the menu list for the drawer ad; setupDrawer drops it to 0
	 * when there are no ads.
	 */
	@BindDimen(R.dimen.tile_height)
	int navAdHeight;
	@BindDimen(R.dimen.toolbar_elevation)
	float fabElevation;
	/**
	 * Created in onCreate on the main thread; runs the 250 ms delayed launches after a drawer
	 * choice.
	 */
	Handler handler;
	/**
	 * Keeps strong references to the icon download targets, because Picasso holds targets only
	 * weakly and would otherwise drop them before they load; onDestroy cancels them.
	 */
	private LinkedHashSet<Target> picassoTargets;
	private ActionBarDrawerToggle drawerToggle;
	/**
	 * Navigation of this screen taken from the "navigation" intent extra; null when the extra is
	 * absent, and counted as home when its id equals IntentFactory's home id.
	 */
	private Navigation navigation;
	/**
	 * Saved under "drawer_opened", so a recreated activity does not auto-open the drawer a second
	 * time.
	 */
	private boolean drawerAutoOpened;
	/**
	 * Registered in onResume and unregistered in onPause, so the feedback snackbar can only appear
	 * while this screen is resumed.
	 */
	private BroadcastReceiver feedbackReceiver = new FeedbackReceiver(this);
	/**
	 * Header-tap stream; created in each onStart and ended in the matching onStop.
	 */
	private Subscription subscription;

	/**
	 * Order matters: views are bound before any use, and setSupportActionBar runs before
	 * initDrawer builds the toggle. The menu items exist before handleLaunchNavigation checks one
	 * of them, and navigation is set before onLoginStarted asks shouldShowAds.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		picassoTargets = new LinkedHashSet<>();
		handler = new Handler();
		setContentView(R.layout.abs_activity_drawer_layout);
		ButterKnife.bind(this);
		onLoginSucceeded();
		applyThemeColor();
		initDrawer();
		populateMenu();
		handleLaunchNavigation();
		restoreDrawerState(savedInstanceState);
		onForgotPasswordClicked();
		onLoginStarted();
		// Listens on this event's preferences so Buzz count changes update the drawer badge;
		// onDestroy removes the listener.
		PreferenceStore.getInstance(getApplicationContext()).getPrefs(getEventId())
				.registerOnSharedPreferenceChangeListener(this);
	}

	/**
	 * Wires the ad views. It returns early when ads are off, the ad list is null or empty, or the
	 * rotate time is 0 or less; in those cases the ad views keep their layout visibility. Both
	 * views share one AdAdapter. The drawer ad is made visible but not flipped here, while the
	 * content ad flips at once, and only when shouldShowAds holds.
	 */
	private void onLoginStarted() {
		if (!AppSettingsManager.getInstance().getBoolean("EnableAds")) {
			return;
		}

		List<A2zXMLRootAdNode.Ad> ads = AdManager.getInstance().getAds();
		// A rotate time of 0 turns off both ads even when the list has entries.
		if ((ads == null) || (ads.size() == 0) || (AdManager.getInstance().getAdRotateTimeMillis() <= 0)) {
			return;
		}
		AdAdapter adAdapter = new AdAdapter(ads);
		navAd.setFlipInterval(AdManager.getInstance().getAdRotateTimeMillis());
		navAd.setAdapter(adAdapter);
		navAd.setVisibility(View.VISIBLE);
		if (shouldShowAds()) {
			parentAd.setFlipInterval(AdManager.getInstance().getAdRotateTimeMillis());
			parentAd.setAdapter(adAdapter);
			parentAdFrame.setVisibility(View.VISIBLE);
			parentAd.startFlipping();

		} else {
			parentAdFrame.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds the rating dialog with a threshold of 5 and at least 1 launch. The prompt is the
	 * "RatingPromptV2" setting when it is non-empty, else the default string, and "[AppName]" is
	 * replaced in either. For example, "Enjoying [AppName]?" with app name "Expo" becomes
	 * "Enjoying Expo?". It is not shown when the drawer is already open.
	 */
	private void onForgotPasswordClicked() {
		RatingDialog dialog = new RatingDialog(this);
		dialog.setThreshold(5);
		dialog.setMinimumLaunches(1);
		String promptText = AppSettingsManager.getInstance().getSetting("RatingPromptV2");
		String ratingText = TextUtils.isEmpty(promptText) ?
				getString(R.string.rating_promt_new).replace("[AppName]", getString(R.string.app_name)) :
				promptText.replace("[AppName]", getString(R.string.app_name));
		dialog.setTexts(String.format(getString(R.string.rate_dialog_title), getString(R.string.app_name)),
				ratingText, getString(R.string.rate_yes), getString(R.string.rate_later), getString(R.string.rate_no));
		if (!parentDrawerLayout.isDrawerOpen(Gravity.START)) {
			dialog.show();
		}
	}

	/**
	 * Runs after every resume: the content ad is raised on old platforms, then the Bluetooth
	 * prompt is tried; that prompt sets a flag so it is decided only once.
	 */
	@Override
	protected void onPostResume() {
		super.onPostResume();
		bringAdToFront();

		showBluetoothPermissionDialog();
	}

	private void onLoginSucceeded() {
		// Tints the FAB with a color state list from app settings.
		fab.setBackgroundTintList(AppSettingsManager.getInstance().getColorStateList(3));
	}

	/**
	 * setSupportActionBar must run before the drawer toggle is created and before any
	 * getSupportActionBar call.
	 */
	private void applyThemeColor() {
		int primaryColor = AppSettingsManager.getInstance().getColor("ThemeColor");
		parentToolbar.setBackgroundColor(primaryColor);
		parentAppBarLayout.setBackgroundColor(primaryColor);
		setSupportActionBar(parentToolbar);
	}

	/**
	 * Gives the status bar a darker theme color and registers both the toggle and this activity as
	 * drawer listeners; this activity's listener drives ad flipping and analytics. A null icon
	 * tint keeps the icons' own colors, so font icons stay gray and downloaded bitmaps keep
	 * theirs.
	 */
	private void setupDrawer() {
		parentDrawerLayout.setStatusBarBackgroundColor(darkenColor(AppSettingsManager.getInstance().getColor("ThemeColor")));
		int bottomMargin = navAdHeight;
		drawerToggle = new ActionBarDrawerToggle(this, parentDrawerLayout, parentToolbar, R.string.open_drawer,
				R.string.close_drawer);
		parentDrawerLayout.addDrawerListener(drawerToggle);
		parentDrawerLayout.addDrawerListener(this);
		drawerToggle.syncState();
		parentNavigation.setNavigationItemSelectedListener(this);
		parentNavigation.setItemIconTintList(null);
		parentNavigation.setItemTextColor(createNavTextColors());

		// The NavigationView's first child is taken to be the list that holds its menu items.
		NavigationMenuView navigationView = (NavigationMenuView) parentNavigation.getChildAt(0);
		// With ads off or no ads, the drawer ad is hidden and the bottom margin falls to 0 so the
		// menu can use that space; otherwise the margin equals the tile height and keeps the last
		// items above the ad.
		if (!AppSettingsManager.getInstance().getBoolean("EnableAds")
				|| AdManager.getInstance().getAds() == null
				|| AdManager.getInstance().getAds().size() == 0) {
			navAd.setVisibility(View.GONE);
			bottomMargin = 0;
		}

		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) navigationView.getLayoutParams();
		layoutParams.setMargins(0, navigationMenuViewMargin, 0, bottomMargin);
		navigationView.setLayoutParams(layoutParams);
		// Turned off so system window insets do not add padding on top of the explicit margins.
		navigationView.setFitsSystemWindows(false);

		loadMasthead();
	}

	/**
	 * Adds one item per navigation. The menu orders items by each one's sort order, not by the
	 * map's iteration order. The group is made checkable and exclusive, so only one item shows as
	 * checked.
	 */
	private void populateMenu() {
		Menu menu = parentNavigation.getMenu();
		List<Navigation> values = new ArrayList<>(IntentFactory.getInstance().getNavigations().values());
		for (int i = 0; i < values.size(); i++) {
			addMenuItem(values.get(i), menu);
		}
		menu.setGroupCheckable(R.id.main_group, true, true);
	}

	/**
	 * On a non-365 event with a "navigation" extra, the item is checked, the title set and the
	 * list scrolled to it, and the drawer stays usable. On a 365 event, or when the extra is
	 * missing, the drawer is locked and an up arrow replaces the hamburger, so every screen of a
	 * 365 event navigates back instead. updateNavigationIcon needs drawerToggle, which initDrawer
	 * has already built.
	 */
	private void handleLaunchNavigation() {
		if (!AppSettingsManager.getInstance().getBoolean("Is365Event") && getIntent().hasExtra("navigation")) {
			navigation = getIntent().getExtras().getParcelable("navigation");
			parentNavigation.setCheckedItem(navigation.getId());
			if (getSupportActionBar() != null) {
				getSupportActionBar().setTitle(navigation.getName());
			}
			((NavigationMenuView) parentNavigation.getChildAt(0)).scrollToPosition(IntentFactory.getInstance().getPosition(navigation.getId()));
		} else {
			navigation = getIntent().hasExtra("navigation") ?
					getIntent().getExtras().getParcelable("navigation") :
					null;
			if ((navigation != null) && (getSupportActionBar() != null)) {
				getSupportActionBar().setTitle(navigation.getName());
			}
			lockDrawer();
			updateNavigationIcon(false);
		}
	}

	/**
	 * Gets the name of the masthead image to load (if there is one) and loads it or a placeholder into the nav header.
	 */
	private void loadMasthead() {
		// getIdentifier returns 0 when no bundled drawable has the masthead image name, so the
		// remote masthead for this event is loaded instead. Both paths run PaletteTransformation
		// and store the resulting palette in AppSettingsManager. A failed bundled load leaves the
		// header unchanged, while a failed remote load replaces the header with the alternate one.
		int mastheadId = getResources().getIdentifier(PageStore.getInstance().getImageName("Masthead"), "drawable", getPackageName());
		if (mastheadId != 0) {
			Picasso.with(this)
					.load(mastheadId)
					.transform(PaletteTransformation.getInstance())
					.into(navHeaderMasthead, new PaletteTransformation.PaletteTarget(navHeaderMasthead) {
						@Override
						protected void onPaletteReady(Palette palette) {
							AppSettingsManager.getInstance().setPalette(palette);
						}

						@Override
						public void onError() {

						}
					});
		} else {
			Picasso.with(this)
					.load(PageStore.getInstance().getEventImageUrl(getEventId(), "Masthead"))
					.transform(PaletteTransformation.getInstance())
					.into(navHeaderMasthead, new PaletteTransformation.PaletteTarget(navHeaderMasthead) {
						@Override
						public void onError() {
							String startDateString = AppSettingsManager.getInstance().getSetting("EventStartDate");
							String endDateString = AppSettingsManager.getInstance().getSetting("EventEndDate");
							String eventDateText = DateUtil.formatDateRange(AbsDrawerActivity.this, startDateString, endDateString, "MMM' 'dd', 'yyyy' 'hh:mm:ss' 'a");
							// The masthead content is removed first, so the alternate header
							// holding icon, location, date range and app name takes its place
							// rather than stacking under it.
							navHeaderLayout.removeAllViews();
							View headerView = getLayoutInflater().inflate(R.layout.nav_header_alt, navHeaderLayout, false);
							navHeaderLayout.addView(headerView);
							TextView navEventLocation = ButterKnife.findById(headerView, R.id.nav_header_location);
							TextView navEventSchedule = ButterKnife.findById(headerView, R.id.nav_header_date);
							TextView navEventTitle = ButterKnife.findById(headerView, R.id.nav_header_name);
							ImageView navEventIcon = ButterKnife.findById(headerView, R.id.nav_header_icon);
							navEventIcon.setImageResource(R.drawable.default_event_icon);
							navEventIcon.setColorFilter(Color.WHITE);
							navEventLocation.setText(AppSettingsManager.getInstance().getSetting("EventLocation"));
							navEventSchedule.setText(eventDateText);
							navEventTitle.setText(AppSettingsManager.getInstance().getSetting("AppName"));
						}

						@Override
						public void onPaletteReady(Palette palette) {
							AppSettingsManager.getInstance().setPalette(palette);
						}
					});
		}
	}

	/**
	 * Each start loads the gradient and opens a new tap subscription; onStop ends it.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		loadEasterGradient();
	}

	/**
	 * The gradient's visibility comes from the flag stored for this event. buffer(3, SECONDS)
	 * groups taps into fixed back-to-back windows, not a sliding one. So 7 taps split 4 and 3
	 * across a window edge do nothing, while 7 in one window toggle the gradient. Timed buffering
	 * emits off the main thread, hence observeOn before the views are touched.
	 */
	private void loadEasterGradient() {
		boolean showEasterGradient = PreferenceStore.getInstance(this).getBoolean2(getEventId(), "easter_sunday");
		navHeaderGradient.setVisibility(showEasterGradient ? View.VISIBLE : View.GONE);
		// More than six taps on the nav header within three seconds toggles the gradient.
		subscription = com.jakewharton.rxbinding.view.RxView.clicks(navHeaderLayout)
				.map(click -> 1)
				.buffer(3L, TimeUnit.SECONDS)
				.filter(clicks -> clicks.size() > 6)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(clicks -> {
					// Stores the negation of the current flag and shows the matching state; for
					// example, a stored false becomes true and the gradient appears.
					boolean showing = PreferenceStore.getInstance(this).getBoolean2(getEventId(), "easter_sunday");
					Toast.makeText(this, "You did it, Champ! \ud83e\udd11", Toast.LENGTH_SHORT).show();
					PreferenceStore.getInstance(this).putBoolean2(getEventId(), "easter_sunday", !showing).apply();
					navHeaderGradient.setVisibility(showing ? View.GONE : View.VISIBLE);
				}, Throwable::printStackTrace);
	}

	/**
	 * Pairs with onStart so taps are not counted while the screen is stopped.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		SubscriptionUtils.unsubscribeSafely(subscription);
	}

	/**
	 * An open drawer only closes. On a secondary screen of a non-365 event, back opens the home
	 * screen and finishes this one instead of returning to the previous screen. The exception is a
	 * private event with no valid contact id, which gets normal back behavior. Any other case
	 * falls through to normal back as well.
	 */
	@Override
	public void onBackPressed() {
		if (parentDrawerLayout.isDrawerOpen(Gravity.START)) {
			parentDrawerLayout.closeDrawer(Gravity.START);
		} else if (isSecondaryScreen() && !AppSettingsManager.getInstance().getBoolean("Is365Event")) {
			if (AppSettingsManager.getInstance().getBoolean("PrivateEvent") && !hasContactId()) {
				super.onBackPressed();
				return;
			}
			startActivity(IntentFactory.getInstance().buildHomeIntent(this, AppSettingsManager.getInstance()));
			finish();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * The home shortcut is inflated unless this screen's navigation is home; a screen with no
	 * navigation gets it too. Returning true in every branch keeps the menu displayed.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (navigation != null) {
			if (navigation.getId() != IntentFactory.getInstance().getHomeId()) {
				getMenuInflater().inflate(R.menu.home_menu, menu);
				menu.findItem(R.id.home_menu_item).setIcon(getHomeIcon());
				return true;
			} else {
				return true;
			}
		} else {
			getMenuInflater().inflate(R.menu.home_menu, menu);
			menu.findItem(R.id.home_menu_item).setIcon(getHomeIcon());
			return true;
		}
	}

	@Override
	public boolean onNavigationItemSelected(final MenuItem item) {
		boolean isHandled = false;
		Navigation selectedNavigation = IntentFactory.getInstance().getNavigations().get(item.getItemId());
		// selectedNavigation is dereferenced here before the null check below, so an item id missing from
		// the navigation map fails at this point on private events.
		if (AppSettingsManager.getInstance().getBoolean("PrivateEvent")
				// On a private event, only the Event page is open without a contact id.
				&& !selectedNavigation.getKind().equals("Event")) {
			// Make sure the user has logged in before allowing them to see anything else.
			String contactId = PreferenceStore.getInstance(this).getString2(
					AppSettingsManager.getInstance().getSetting("EventId"), "contact_id");
			// The contact id must be non-empty, digits only and greater than 0: "42" passes, while
			// "0", "12a" and "-3" fail. isDigitsOnly runs before valueOf, so valueOf only sees
			// digit strings.
			if (TextUtils.isEmpty(contactId) || !TextUtils.isDigitsOnly(contactId) || Integer.valueOf(contactId) <= 0) {
				Toast.makeText(this, getLocalizedText(6426), Toast.LENGTH_LONG).show();
				parentDrawerLayout.closeDrawers();
				return true;
			}
		}
		// Choosing the current screen's own item, or an id missing from the map, just closes the
		// drawer and counts as handled.
		if ((selectedNavigation != null) && !selectedNavigation.equals(navigation)) {
			// Goes back after 250 ms through the base class's back handling, bypassing this
			// class's drawer and home logic; the drawer starts closing during the delay.
			if (selectedNavigation.getKind().equals("meet-home")) {
				handler.postDelayed(() -> super.onBackPressed(), 250L);
				parentDrawerLayout.closeDrawer(Gravity.START);
				isHandled = true;
			} else {
				// An Event row builds its intent only after the sync below, once the new event's
				// settings are loaded.
				Intent intent = selectedNavigation.getKind().equals("Event") ? new Intent() : NavigationRouter.buildIntent(this, selectedNavigation);
				// A router intent carrying "error" is never started; a snackbar shows, and
				// isHandled stays false so the item is not selected. The blank intent of an Event
				// row never has that extra.
				intent.putExtra("referrer", "Dashboard");
				if (intent.hasExtra("error")) {
					parentDrawerLayout.closeDrawers();
					Snackbar.make(parentCoordinatorLayout, getLocalizedText(6058), Snackbar.LENGTH_SHORT).show();
				} else {
					if (selectedNavigation.getKind().equals("Event")) {
						// The sync runs on the io scheduler with the flag true, and doOnNext
						// reloads AdManager's ads from the application on that thread. On success,
						// after 250 ms, the launch is posted to the main looper: it closes the
						// drawer, builds the intent from the newly synced settings and finishes.
						// On failure a snackbar names the item and this screen stays. The
						// subscription goes into the inherited subscriptions collection.
						stopAdFlipping();
						Handler mHandler = new Handler(this.getMainLooper());
						Runnable launchIntentRunnable = () -> {
							parentDrawerLayout.closeDrawer(Gravity.START);
							startActivity(NavigationRouter.buildIntent(this, selectedNavigation));
							finish();
						};
						subscriptions.add(EventDataRepository.getInstance(this).sync(selectedNavigation.getUrl(), true)
								.doOnNext(result -> AdManager.getInstance().setAds(A2zApplication.getInstance().getAds()))
								.subscribeOn(Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread())
								.subscribe(result -> handler.postDelayed(() -> mHandler.post(launchIntentRunnable), 250L),
										error -> {
											error.printStackTrace();
											Snackbar.make(parentCoordinatorLayout,
													String.format("Unable to launch %s", selectedNavigation.getName()),
													Snackbar.LENGTH_SHORT).show();
										}));
					} else {
						// The drawer begins closing right after this is posted, so it closes
						// during the 250 ms before the new screen starts. This screen finishes
						// unless the intent carries "finish".
						handler.postDelayed(() -> {
							startActivity(intent);
							if (!intent.hasExtra("finish")) {
								finish();
							}
						}, 250L);
						parentDrawerLayout.closeDrawer(Gravity.START);
					}
					isHandled = true;
				}
			}
		} else {
			parentDrawerLayout.closeDrawers();
			isHandled = true;
		}
		return isHandled;
	}

	/**
	 * Stops only the ads whose views are currently visible.
	 */
	private void stopAdFlipping() {
		if (navAd.getVisibility() == View.VISIBLE) {
			navAd.stopFlipping();
		}
		if (parentAdFrame.getVisibility() == View.VISIBLE) {
			parentAd.stopFlipping();
		}
	}

	/**
	 * The item id is the navigation id and its order is the sort order. A font icon name has its
	 * first "fa-" turned into "faw-", so "fa-calendar" becomes "faw-calendar", drawn gray at 22
	 * dp. Without one, an image URL is used: first a bundled drawable named by IntentFactory, else
	 * a Picasso download into a retained target. A failed download leaves the item without an
	 * icon.
	 */
	private void addMenuItem(final Navigation navigation, Menu menu) {
		final MenuItem menuItem = menu.add(R.id.main_group, navigation.getId(), navigation.getSortOrder(), navigation.getName());
		if (!TextUtils.isEmpty(navigation.getIcon())) {
			String iconName = navigation.getIcon().replaceFirst("fa-", "faw-");
			menuItem.setIcon(new IconicsDrawable(this, iconName).colorRes(R.color.dove_gray).sizeDp(22));
		} else if (!TextUtils.isEmpty(navigation.getImageUrl())) {
			int imageResId = getResources().getIdentifier(IntentFactory.getInstance().getIconName(navigation), "drawable", getPackageName());
			if (imageResId != 0) {
				menuItem.setIcon(imageResId);
			} else {
				Target target = new Target() {
					@Override
					public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
						menuItem.setIcon(new BitmapDrawable(getResources(), bitmap));
					}

					@Override
					public void onBitmapFailed(Drawable drawable) {

					}

					@Override
					public void onPrepareLoad(Drawable drawable) {

					}
				};
				picassoTargets.add(target);
				Picasso.with(this)
						.load(IntentFactory.getInstance().getIconUrl(getEventId(), navigation))
						.into(target);
			}
		}

		if (navigation.getKind().equals("Buzz")) {
			updateBuzzBadge(menuItem);
		}
	}

	/**
	 * Unread equals received minus read, with read counted as 0 when it is 0 or less; 10 received
	 * and 4 read shows "6". The badge hides when nothing was received or unread is 0 or less, so 3
	 * received and 5 read hides it. Each call replaces the action view, so the badge is rebuilt
	 * fresh every time; a null item changes nothing.
	 */
	private void updateBuzzBadge(MenuItem buzzItem) {
		int messageCount = PreferenceStore.getInstance(this).getInt2(getEventId(), "buzz_count_so_far");
		int readCount = PreferenceStore.getInstance(this).getStringSet2(getEventId(), "read_buzz_notifications").size();
		if (buzzItem != null) {
			TextView buzzView = (TextView) buzzItem.setActionView(R.layout.drawer_badge).getActionView();
			if (messageCount > 0) {
				int unreadCount = messageCount - (readCount <= 0 ? 0 : readCount);
				if (unreadCount > 0) {
					buzzView.setGravity(Gravity.CENTER);
					FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.gravity = Gravity.CENTER;
					buzzView.setLayoutParams(layoutParams);
					buzzView.setText(String.valueOf(unreadCount));
					return;
				}
			}
			buzzView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the registration in onResume.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(feedbackReceiver);
	}

	public final FloatingActionButton getFab() {
		return fab;
	}

	public final ProgressBar getProgressBar() {
		return progressBar;
	}

	/**
	 * Pending icon downloads are cancelled so their targets no longer set icons on this menu. The
	 * preference listener added in onCreate is removed.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		for (Target target : picassoTargets) {
			Picasso.with(this).cancelRequest(target);
		}
		PreferenceStore.getInstance(getApplicationContext()).getPrefs(getEventId())
				.unregisterOnSharedPreferenceChangeListener(this);
	}

	/**
	 * Unchecked items use the body text color and the checked item uses the theme color; the two
	 * states never overlap, so the first match is always the only one.
	 */
	private ColorStateList createNavTextColors() {
		int[][] states = new int[][]{
				new int[]{-android.R.attr.state_checked}, // unchecked
				new int[]{android.R.attr.state_checked} // checked
		};
		int[] colors = new int[]{
				ContextCompat.getColor(this, R.color.body_text_1),
				AppSettingsManager.getInstance().getColor("ThemeColor")
		};
		return new ColorStateList(states, colors);
	}

	/**
	 * drawerAutoOpened is restored first. The drawer then auto-opens only when all hold: it is not
	 * already visible, the intent asks with "openNavDrawer", it was not auto-opened before, and
	 * the event is not private unless a valid contact id exists. After a rotation that follows an
	 * auto-open, the saved true keeps it from reopening.
	 */
	private void restoreDrawerState(Bundle savedInstanceState) {
		if ((savedInstanceState != null) && savedInstanceState.containsKey("drawer_opened")) {
			drawerAutoOpened = savedInstanceState.getBoolean("drawer_opened");
		}

		if (!parentDrawerLayout.isDrawerVisible(Gravity.START)
				&& (getIntent() != null)
				&& getIntent().getBooleanExtra("openNavDrawer", false)
				&& !drawerAutoOpened
				&& (!AppSettingsManager.getInstance().getBoolean("PrivateEvent") || hasContactId())) {
			openDrawerDelayed();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("drawer_opened", drawerAutoOpened);
	}

	/**
	 * The drawer opens 250 ms later via its own message queue, but the flag is set at once, so a
	 * state save before the open still records it.
	 */
	private void openDrawerDelayed() {
		parentDrawerLayout.postDelayed(() -> parentDrawerLayout.openDrawer(Gravity.START), 250L);
		drawerAutoOpened = true;
	}

	/**
	 * Null when the screen was started without a "navigation" extra.
	 */
	public Navigation getNavigation() {
		return navigation;
	}

	public Toolbar getToolbar() {
		return parentToolbar;
	}

	@OnClick(R.id.fab)
	public void onClick() {
		onContentReady();
	}

	/**
	 * Hook for subclasses; does nothing by default.
	 */
	public void onContentReady() {

	}

	@OnClick(R.id.settings_button)
	void onSettingsClick() {
		Toast.makeText(this, "Here be dragons! \uD83D\uDC09", Toast.LENGTH_SHORT).show();
		startActivity(new Intent(this, SettingsActivity.class));
	}

	/**
	 * handleLaunchNavigation calls this for screens without drawer navigation; locked closed means
	 * a swipe cannot open the drawer.
	 */
	protected final void lockDrawer() {
		if (parentDrawerLayout.getDrawerLockMode(Gravity.START) == DrawerLayout.STATE_IDLE) {
			parentDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		}
	}

	/**
	 * Counterpart of lockDrawer for subclasses.
	 */
	protected final void unlockDrawer() {
		if (parentDrawerLayout.getDrawerLockMode(Gravity.START) == DrawerLayout.STATE_DRAGGING) {
			parentDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
		}
	}

	/**
	 * True only when a navigation is set and it is not home; a screen with no navigation is not
	 * secondary.
	 */
	protected final boolean isSecondaryScreen() {
		return (navigation != null) && (navigation.getId() != IntentFactory.getInstance().getHomeId());
	}

	/**
	 * The event visit is tracked unless the event is private and no valid contact id exists.
	 * "DisplayFeedbackSnackbar" local broadcasts go to FeedbackReceiver until onPause.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (!AppSettingsManager.getInstance().getBoolean("PrivateEvent") || hasContactId()) {
			EventTracker.trackEvent(this, getEventId());
		}
		LocalBroadcastManager.getInstance(this).registerReceiver(feedbackReceiver,
				new IntentFilter("DisplayFeedbackSnackbar"));
	}

	/**
	 * The hamburger appears only when asked and a navigation exists, and the up arrow shows
	 * whenever the hamburger is not requested. With the up arrow, a toolbar navigation click runs
	 * onBackPressed. It needs the support action bar and drawerToggle, both set during onCreate.
	 */
	protected final void updateNavigationIcon(boolean showHamburger) {
		drawerToggle.setDrawerIndicatorEnabled(showHamburger && (getNavigation() != null));
		getSupportActionBar().setDisplayHomeAsUpEnabled(!showHamburger);
		drawerToggle.syncState();
		if (!showHamburger) {
			drawerToggle.setToolbarNavigationClickListener(view -> onBackPressed());
		}
	}

	/**
	 * Offline, two localized texts joined as "A. B" stay in an indefinite snackbar; online,
	 * nothing is shown.
	 */
	protected void showConnectivityWarning() {
		if (!NetworkUtils.isOnline()) {
			String snackbarText = String.format("%s. %s", getLocalizedText(6016),
					getLocalizedText(6055));
			Snackbar.make(parentCoordinatorLayout, snackbarText, Snackbar.LENGTH_INDEFINITE).show();
		}
	}

	/**
	 * Before Lollipop, elevation does not order views, so the FAB is moved to the end of its
	 * parent's children to draw on top. Below KitKat, bringToFront does not relayout by itself, so
	 * the coordinator is invalidated and relaid.
	 */
	public final void fixFabLayering() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			fab.bringToFront();
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				parentCoordinatorLayout.invalidate();
				parentCoordinatorLayout.requestLayout();
			}
		}
	}

	/**
	 * Same layering step as fixFabLayering, for the content ad frame, applied only when that ad is
	 * shown.
	 */
	private void bringAdToFront() {
		if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) && shouldShowAds()) {
			parentAdFrame.bringToFront();
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				parentCoordinatorLayout.invalidate();
				parentCoordinatorLayout.requestLayout();
			}
		}
	}

	/**
	 * @return {@code true} if the ad for this activity should be shown; {@code false} otherwise.
	 */
	public final boolean shouldShowAds() {
		// A set navigation that is not secondary can only be home. So the content ad shows only on
		// the home screen, with ads enabled in settings and not closed in AdManager.
		return AppSettingsManager.getInstance().getBoolean("EnableAds")
				&& !isSecondaryScreen()
				&& (getNavigation() != null)
				&& AdManager.getInstance().isAdsEnabled();
	}

	/**
	 * Sends "ad_closed_action" locally and turns ads off in AdManager, so shouldShowAds is false
	 * from then on. The frame slides down by its own height and fades over 300 ms. Only after the
	 * animation does it hide, stop flipping and call onAdClosed.
	 */
	@OnClick(R.id.parent_ad_close)
	void onAdCloseClick() {
		LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("ad_closed_action"));
		AdManager.getInstance().setAdsEnabled(false);
		parentAdFrame.animate()
				.translationY(parentAdFrame.getHeight())
				.alpha(0.0f)
				.setDuration(300)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						parentAdFrame.setVisibility(View.GONE);
						parentAd.setVisibility(View.GONE);
						parentAd.stopFlipping();
						onAdClosed();
					}
				});
	}

	/**
	 * Hook run after the content ad has been hidden; empty by default.
	 */
	protected void onAdClosed() {

	}

	/**
	 * Flipping starts as soon as the drawer moves; the isFlipping check stops it from restarting
	 * on every slide frame.
	 */
	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {
		if (!navAd.isFlipping()) {
			navAd.startFlipping();
		}
	}

	/**
	 * Each opening records a "Load" row for the Dashboard screen, using the intent's "referrer"
	 * extra or "" when absent, and logs a UI action.
	 */
	@Override
	public void onDrawerOpened(View drawerView) {
		AnalyticsTracker.getInstance(this).insertRow(AnalyticsEventBuilder.create()
				.setAction("Load")
				.setScreen("Dashboard")
				.setLabel("Dashboard")
				.setReferrer(getIntent().hasExtra("referrer") ?
						getIntent().getStringExtra("referrer") : "")
				.build());
		AnalyticsLogger.getInstance().logUiAction("", "DASHBOARD", getClass().getSimpleName(),
				0, 0, 0, "");
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		navAd.stopFlipping();
	}

	@Override
	public void onDrawerStateChanged(int newState) {

	}

	/**
	 * It is tried on every resume but decided once: the flag is set after any check that finds
	 * campaign keys, even when no dialog was needed. That covers location already granted,
	 * Bluetooth already on, or a platform below JB MR2. Without keys in "chirpe_beacons" nothing
	 * happens and no flag is set. On M and later, the positive button can turn on Bluetooth, then
	 * it asks for coarse location with request code 8, which onRequestPermissionsResult handles.
	 */
	private void showBluetoothPermissionDialog() {
		if (!PreferenceStore.getInstance(this).getBoolean2("chirpe", "beacons_ble_permission_dialog")) {
			SharedPreferences campaignPrefs = PreferenceStore.getInstance(this).getPrefs("chirpe_beacons");
			LinkedHashSet<String> campaigns = new LinkedHashSet<>(campaignPrefs.getAll().keySet());
			if (campaigns.size() > 0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
						builder.setView(R.layout.ble_location_dialog_m);
						builder.setPositiveButton(getLocalizedText(6514), (dialog, which) -> {
							AppCompatCheckBox box = (AppCompatCheckBox) ((AlertDialog) dialog)
									.findViewById(R.id.bluetooth_checkbox);
							if (box != null && box.isChecked()) {
								BluetoothAdapter.getDefaultAdapter().enable();
							}
							requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 8);
						});
						// The dialog's views exist only once it is shown, so the rationale text
						// and the checkbox are set after show().
						AlertDialog alertDialog = builder.show();
						String messageText = String.format(getLocalizedText(6512), getString(R.string.app_name));
						Spanned messageHtml;
						// The flags overload of fromHtml exists only from N on; older platforms
						// use the single-argument one.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
							messageHtml = Html.fromHtml(messageText, 319);
						} else {
							messageHtml = Html.fromHtml(messageText);
						}
						((TextView) alertDialog.findViewById(R.id.location_permission_rationale)).setText(messageHtml);
						AppCompatCheckBox bluetooth = (AppCompatCheckBox) alertDialog.findViewById(R.id.bluetooth_checkbox);
						// The Bluetooth checkbox is offered only while Bluetooth is off.
						if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
							bluetooth.setVisibility(View.VISIBLE);
							bluetooth.setText(getLocalizedText(6513));
						}
					}
				} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
					if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
						builder.setMessage(Html.fromHtml(String.format(getLocalizedText(6515), getString(R.string.app_name))));
						builder.setPositiveButton(getLocalizedText(6517), (dialog, which) -> BluetoothAdapter.getDefaultAdapter().enable());
						builder.setNegativeButton(getLocalizedText(6143), (dialog, which) -> {
							dialog.dismiss();
							Snackbar.make(parentCoordinatorLayout, getLocalizedText(6518), Snackbar.LENGTH_LONG).show();
						});
						builder.show();
					}
				}
				PreferenceStore.getInstance(this).putBoolean2("chirpe", "beacons_ble_permission_dialog", true).apply();
			}
		}
	}

	/**
	 * Handles only request code 8. A single granted result while Bluetooth is off gives an
	 * indefinite snackbar with an enable action, and a grant with Bluetooth on shows nothing. Any
	 * other result, including an empty array, gives the long snackbar. Other codes go to the base
	 * class.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// BLE Permissions Request result.
		if (requestCode == 8) {
			if ((grantResults.length == 1) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
				if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
					Snackbar.make(parentCoordinatorLayout, getLocalizedText(6516), Snackbar.LENGTH_INDEFINITE)
							.setAction(getLocalizedText(6517), view -> BluetoothAdapter.getDefaultAdapter().enable())
							.setActionTextColor(Color.WHITE)
							.show();
				}
			} else {
				Snackbar.make(parentCoordinatorLayout, getLocalizedText(6518), Snackbar.LENGTH_LONG).show();
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
	 * A new behavior whose drag callback always refuses replaces any behavior the app bar had, so
	 * dragging the app bar itself no longer scrolls it.
	 */
	public void disableAppBarDrag() {
		CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parentAppBarLayout.getLayoutParams();
		AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
		behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
			@Override
			public boolean canDrag(AppBarLayout appBarLayout) {
				return false;
			}
		});
		params.setBehavior(behavior);
	}

	/**
	 * Applies only when no navigation is set, so a navigation's name stays the title.
	 */
	protected void setDefaultTitle(String title) {
		if (getSupportActionBar() != null && (navigation == null)) {
			getSupportActionBar().setTitle(title);
		}
	}

	/**
	 * Same contact id test as item selection, for this event: "7" is true, while "", "0" and "-3"
	 * are false.
	 */
	private boolean hasContactId() {
		String contactId = PreferenceStore.getInstance(this).getString2(getEventId(), "contact_id");
		return !TextUtils.isEmpty(contactId) && TextUtils.isDigitsOnly(contactId) && (Integer.valueOf(contactId) > 0);
	}

	public int getNavAdHeight() {
		return navAdHeight;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// Only the two Buzz keys matter; the badge item is found by the Buzz navigation's id, and
		// nothing happens when there is no Buzz navigation.
		switch (key) {
			case "read_buzz_notifications":
			case "buzz_count_so_far":
				Navigation buzzNav = IntentFactory.getInstance().getBuzzNavigation();
				if (buzzNav != null) {
					updateBuzzBadge(parentNavigation.getMenu().findItem(buzzNav.getId()));
				}
				break;
		}
	}

	/**
	 * Sets up the drawer, its toggle and the masthead; subclasses that override it call super
	 * first.
	 */
	protected void initDrawer() {
		setupDrawer();
	}

	/**
	 * Something that can start an intent, such as an activity; used by the feedback snackbar.
	 */
	public interface IntentLauncher {

		void startActivity(Intent intent);

		/**
		 * Logs that feedback was launched, then starts the intent.
		 */
		static void onIntentClick(IntentLauncher launcher, Intent intent, View view) {
			// The attribute is the intent's "LaunchedFeedback" extra, which FeedbackReceiver sets
			// to "PlayStore" or "FeedbackURL".
			Answers.getInstance().logCustom(new CustomEvent("Post Feedback Launch")
					.putCustomAttribute("LaunchedFeedback", intent.getStringExtra("LaunchedFeedback")));
			launcher.startActivity(intent);
		}
	}

	/**
	 * The Bluetooth prompt's positive button (Android M and later): turns Bluetooth on when its
	 * box is ticked, then asks for the location permission with request code 8.
	 */
	void handleClickedDialog(DialogInterface dialog, int which) {
		AppCompatCheckBox box = (AppCompatCheckBox) ((AlertDialog) dialog).findViewById(R.id.bluetooth_checkbox);
		if (box != null && box.isChecked()) {
			BluetoothAdapter.getDefaultAdapter().enable();
		}
		// requestPermissions exists only from M on, while the Bluetooth step above runs on any
		// version.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 8);
		}
	}

	/**
	 * The Bluetooth prompt's negative button: closes it and tells that beacons stay off.
	 */
	void handleCancelledDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
		Snackbar.make(parentCoordinatorLayout, getLocalizedText(6518), Snackbar.LENGTH_LONG).show();
	}

	/**
	 * The "meet-home" drawer item: goes back past the drawer handling.
	 */
	void onRefresh() {
		super.onBackPressed();
	}

	/**
	 * Opens the drawer, as the delayed auto-open does.
	 */
	void startOriginalNavItem() {
		parentDrawerLayout.openDrawer(Gravity.START);
	}

	/**
	 * The toolbar's up arrow when the drawer is locked: acts as back.
	 */
	void handleClickedView(View view) {
		onBackPressed();
	}

	/**
	 * Turns Bluetooth on, from the snackbar action shown after the location permission.
	 */
	static void onViewClicked(View view) {
		BluetoothAdapter.getDefaultAdapter().enable();
	}

	/**
	 * After another event has synced: posts the launch of its screen to the main handler after a
	 * short delay.
	 */
	void onStringReceived(Handler mainHandler, Runnable launch, String result) {
		// The delayed post runs on this activity's handler, which then passes the launch to the
		// main handler.
		handler.postDelayed(HandlerPostRunnable.create(mainHandler, launch), 250L);
	}

	/**
	 * After another event has synced: hands the application's ads to the ad manager.
	 */
	static void handleString(String result) {
		AdManager.getInstance().setAds(A2zApplication.getInstance().getAds());
	}

	/**
	 * The sync of another event failed: tells the user which item could not be launched.
	 */
	static void onNavigationError(AbsDrawerActivity activity, Navigation navigation, Throwable error) {
		error.printStackTrace();
		Snackbar.make(activity.parentCoordinatorLayout,
				String.format("Unable to launch %s", navigation.getName()),
				Snackbar.LENGTH_SHORT).show();
	}

	/**
	 * Closes the drawer and replaces this screen with the one of the given navigation.
	 */
	void onBackgroundImageUpdated(Navigation navigation) {
		parentDrawerLayout.closeDrawer(Gravity.START);
		startActivity(NavigationRouter.buildIntent(this, navigation));
		finish();
	}

	/**
	 * Starts a drawer item's intent; the screen stays on the back stack only when the intent
	 * carries the "finish" extra.
	 */
	void handleTargetIntent(Intent intent) {
		// Finishing here makes the new screen replace this one.
		startActivity(intent);
		if (!intent.hasExtra("finish")) {
			finish();
		}
	}

	/**
	 * Each header tap counts as one.
	 */
	static Integer toResult(Void click) {
		return 1;
	}

	/**
	 * More than six taps in one window toggle the header gradient.
	 */
	static Boolean toListResult(List clicks) {
		// Seven taps in one window give true, and six give false.
		return clicks.size() > 6;
	}

	/**
	 * Toggles the header gradient and remembers the choice for this event.
	 */
	void onList(List clicks) {
		// Flips the stored flag for this event; a stored true becomes false and the gradient
		// hides.
		boolean showing = PreferenceStore.getInstance(this).getBoolean2(getEventId(), "easter_sunday");
		Toast.makeText(this, "You did it, Champ! \ud83e\udd11", Toast.LENGTH_SHORT).show();
		PreferenceStore.getInstance(this).putBoolean2(getEventId(), "easter_sunday", !showing).apply();
		navHeaderGradient.setVisibility(showing ? View.GONE : View.VISIBLE);
	}
}
