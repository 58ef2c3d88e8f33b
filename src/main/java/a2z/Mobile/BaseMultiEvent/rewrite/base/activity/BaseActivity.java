/*
 * Base for the app's screens. At creation it reads the current event id and may switch to another
 * event's database when the launching intent asks for it. It also colours the task entry and
 * prepares a home icon. While resumed, it listens on the local broadcast bus for beacon alerts and
 * new buzz messages and shows a bottom sheet offering to open the related screen. Rx work goes
 * into the shared subscriptions container, which onCreate creates before anything is added and
 * onDestroy unsubscribes.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import a2z.Mobile.BaseMultiEvent.util.NavigationRouter;
import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;
import a2z.Mobile.BaseMultiEvent.util.TaskDescriptionHelper;
import a2z.Mobile.BaseMultiEvent.rewrite.beacon.detail.BeaconDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.buzz.detail.BuzzDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.buzz.list.BuzzListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.EventDataRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Buzz;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.IntentFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessage;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessageLog;
import a2z.Mobile.Event4261.R;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;

import rx.schedulers.Schedulers;

public abstract class BaseActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * Event id that was current when this screen was created; the event-switch callbacks compare
     * against it to choose between closing the whole task and closing only this screen.
     */
    String eventId;
    private com.mikepenz.iconics.IconicsDrawable homeIcon;
    /**
     * Public so subclasses can add their own subscriptions and have them released together in
     * onDestroy.
     */
    public rx.subscriptions.CompositeSubscription subscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before handleTargetEvent and handleBeaconIntent, which add to this container.
        subscriptions = SubscriptionUtils.orEmpty(subscriptions);

        // Read before the event handlers run, since their callbacks compare the target id with it.
        eventId = PreferenceStore.getInstance(this).getString("chirpe", "current_event_id");

        handleTargetEvent();
        handleBeaconIntent();

        // Colours this screen's recent-apps entry with the ThemeColor setting; subclasses can
        // recolour it later through applyThemeColor.
        TaskDescriptionHelper.setTaskDescription(this, AppSettingsManager.getInstance().getColor("ThemeColor"));

        homeIcon = new com.mikepenz.iconics.IconicsDrawable(this)
                .icon(FontAwesome.Icon.faw_home)
                .color(Color.WHITE)
                .sizeDp(24);

        // A null state means a fresh start rather than a recreation, so screen tracking runs once
        // per real launch; onRestart covers returns from the background.
        if (savedInstanceState == null) {
            onLaunch();
        }
    }

    /**
     * Hook called on a fresh create and on every restart; subclasses that override it should call
     * super to keep screen tracking.
     */
    protected void onLaunch() {
        trackScreenView();
    }

    /**
     * Records that this screen was shown; runs on each launch of the screen (see onLaunch).
     */
    protected void trackScreenView() {
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        onLaunch();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both actions share one receiver, and it is registered only from resume to pause, so
        // alerts appear only on the foreground screen.
        IntentFilter intentFilter = new IntentFilter("beacon_alert_action");
        intentFilter.addAction("new_buzz_message");

        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Must mirror the registration in onResume; unregistering a receiver that was never
        // registered throws.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
    }

    /**
     * Runs when the intent carries targetEventId. It loads that event's database on the io
     * scheduler, then on the main thread relaunches a copy of the intent without the extra, so the
     * new screen does not repeat the switch.
     */
    private void handleTargetEvent() {
        if (getIntent() != null && getIntent().hasExtra("targetEventId")) {
            String targetEventId = getIntent().getStringExtra("targetEventId");

            subscriptions.add(EventDataRepository.getInstance(this).loadDatabase(targetEventId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        Intent intent = new Intent(getIntent());
                        intent.removeExtra("targetEventId");
                        intent.putExtra("navigation", IntentFactory.getInstance().getNavigation());
                        // commit writes synchronously, so the new id is stored before the
                        // relaunched screens read it in their onCreate.
                        PreferenceStore.getInstance(this).putString("chirpe", "current_event_id", targetEventId).commit();
                        // For a different event, finishAffinity closes this screen and every
                        // screen below it in the task, e.g. the old event's list and detail
                        // screens. For the same event, only this screen closes.
                        if (!eventId.equals(targetEventId)) {
                            finishAffinity();
                        } else {
                            finish();
                        }
                        // Starting after finishing still works, because the intent is launched
                        // from this context even while it finishes.
                        startActivity(intent);
                    }, PrintStackTraceAction.getInstance()));
        }
    }

    /**
     * Same switch as handleTargetEvent, triggered by a beacon; both beacon extras are required and
     * both are removed from the relaunched copy.
     */
    private void handleBeaconIntent() {
        if (getIntent() != null && getIntent().hasExtra( "from_beacon" ) && getIntent().hasExtra( "beacon_to_event" )) {
            String targetId = getIntent().getStringExtra( "beacon_to_event" );

            //switch databases
            subscriptions.add( EventDataRepository.getInstance( this ).loadDatabase( targetId )
                    .subscribeOn( Schedulers.io() )
                    .observeOn( rx.android.schedulers.AndroidSchedulers.mainThread() )
                    .subscribe( result -> {
                        Intent intent = new Intent( getIntent() );
                        intent.removeExtra( "from_beacon" );
                        intent.removeExtra( "beacon_to_event" );
                        PreferenceStore.getInstance( this ).putString( "chirpe", "current_event_id", targetId ).commit();
                        if (!eventId.equals( targetId )) {
                            finishAffinity();
                        } else {
                            finish();
                        }
                        startActivity( intent );
                    }, PrintStackTraceErrorAction.getInstance() ) );
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // onStarted is a subclass hook that runs on every start, after the framework's onStart.
        onStarted();
    }

    public void onStarted() {
    }

    public String getEventId() {
        return eventId;
    }


    public void setStatusBarColor(int color) {
        // Below KitKat nothing changes; on KitKat only the translucent flag is cleared, since
        // colouring the bar directly needs Lollipop.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The window must draw the system bar backgrounds itself for setStatusBarColor to
                // take effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            }
        }
    }

    /**
     * Keeps hue and saturation and scales brightness to 70 percent: an HSV value of 1.0 becomes
     * 0.7, and 0.5 becomes 0.35. HSVToColor returns an opaque colour, so any alpha in the input is
     * dropped.
     */
    public int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.7f;
        return Color.HSVToColor(hsv);
    }

    /**
     * The theme colour that goes with a background colour: a darker shade of it.
     */
    public int deriveThemeColor(int backgroundColor) {
        return darkenColor(backgroundColor);
    }

    /**
     * Colours the status bar and the recent-apps entry with the theme colour.
     */
    public void applyThemeColor(int themeColor) {
        setStatusBarColor(themeColor);
        TaskDescriptionHelper.setTaskDescription(this, themeColor);
    }

    public com.mikepenz.iconics.IconicsDrawable getHomeIcon() {
        return homeIcon;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases all Rx work added to subscriptions, so pending callbacks do not run against a
        // destroyed screen.
        SubscriptionUtils.unsubscribeSafely((rx.Subscription) subscriptions);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Checked after super so isFinishing reflects whether back actually closed this screen;
        // the close animation applies only when the caller asked for it with animate_exit.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("animate_exit") && isFinishing()) {
            overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        //Home button
        if ((this instanceof AbsDrawerActivity) == false) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.home_menu, menu);

            MenuItem item = menu.findItem(R.id.home_menu_item);
            item.setIcon(homeIcon);
        }
        // Returning true makes the menu display.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        switch (item.getItemId()) {
            case R.id.home_menu_item:
                openHome(true);
                break;
            // The toolbar's up arrow acts like the back key, so the animate_exit handling applies
            // to it too.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    /**
     * Opens the home screen built from app settings, optionally asking it to open the drawer. With
     * finishTop true, every screen below in the task closes so home becomes the root; with false,
     * only this screen closes.
     */
    public final void openHome(boolean finishTop) {
        Intent intent = IntentFactory.getInstance().createHomeIntent(this, AppSettingsManager.getInstance());

        if (AppSettingsManager.getInstance().getBoolean("HomeOpenNavDrawer")) {
            intent.putExtra("openNavDrawer", true);
        }
        startActivity(intent);

        if (finishTop) {
            finishAffinity();
        } else {
            finish();
        }
    }

    protected void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view must be attached to a window for the keyboard
        // to be found.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showSoftKeyboard(View view) {
        // The keyboard is requested only if the view accepted focus; SHOW_IMPLICIT marks the
        // request as not coming directly from the user.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Looks the numeric key up in this context's localized strings.
     */
    public String getLocalizedText(int _key) {
        return LocalizedStrings.getInstance(this).getString(_key);
    }

    @SuppressLint("RestrictedApi")
    public void setCheckBoxTint(AppCompatCheckBox checkBox, int unCheckedColor, int checkedColor) {
        // ColorStateList takes the first matching row, and the minus sign means the state is
        // absent. The first row therefore matches unchecked boxes and the second matches checked
        // ones, each paired with the colour at the same index.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, //not checked state
                new int[]{android.R.attr.state_checked}  // checked state
        };
        int[] colors = new int[] {
                unCheckedColor,
                checkedColor
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);
        checkBox.setSupportButtonTintList(colorStateList);
    }

    public BottomSheetDialog bottomSheet;
    /**
     * Handles both actions registered in onResume; local broadcasts arrive on the main thread, so
     * the dialogs can be built directly here.
     */
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("beacon_alert_action")) {
                Bundle bundle = intent.getExtras();
                BeaconMessage beaconMessage = null;

                if (bundle.containsKey("beacon_message")) {
                    beaconMessage = bundle.getParcelable("beacon_message");
                }

                final BeaconMessage finalBeaconMessage = beaconMessage;

                if (finalBeaconMessage != null) {
                    Intent targetIntent = new Intent();
                    String actionTitle;

                    // A target screen with no text content opens that screen directly. Any alert
                    // with content, or without a target, opens the beacon detail screen instead.
                    if ((TextUtils.isEmpty(finalBeaconMessage.targetScreen()) == false) && TextUtils.isEmpty(finalBeaconMessage.content())) {
                        targetIntent = NavigationRouter.routeToScreen(BaseActivity.this, finalBeaconMessage.targetScreen(), targetIntent, finalBeaconMessage.targetId(), null);
                        actionTitle = getLocalizedText(6442);
                    } else {
                        actionTitle = getLocalizedText(6510);
                        targetIntent = new Intent(BaseActivity.this, BeaconDetailActivity.class);

                        // Log entry for this viewing, with id -1 and the timestamp in whole
                        // seconds, e.g. 12345678 ms gives "12345".
                        BeaconMessageLog beaconMessageLog = BeaconMessageLog.builder()
                                .id(-1)
                                .beaconMessageId(finalBeaconMessage.id())
                                .timestamp(String.valueOf(System.currentTimeMillis() / 1000L))
                                .build();

                        targetIntent.putExtra("beacon_message_log", beaconMessageLog);
                        targetIntent.putExtra("beacon_message", finalBeaconMessage);
                    }
                    final Intent actionIntent = targetIntent;

                    // Each beacon alert builds its own sheet, held only in this local variable, so
                    // earlier beacon sheets stay open; touching outside does not close it.
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(BaseActivity.this);
                    bottomSheetDialog.setContentView(R.layout.bottom_sheet_beacon);
                    bottomSheetDialog.setCanceledOnTouchOutside(false);
                    bottomSheetDialog.show();

                    TextView beaconText = (TextView) bottomSheetDialog.findViewById(R.id.beacon_text);
                    AppCompatButton beaconAction = (AppCompatButton) bottomSheetDialog.findViewById(R.id.beacon_action);
                    AppCompatButton beaconDismiss = (AppCompatButton) bottomSheetDialog.findViewById(R.id.beacon_dismiss);

                    // Each layout view is null-checked, so a layout lacking one of them still
                    // shows the sheet.
                    if (beaconText != null) {
                        beaconText.setText(finalBeaconMessage.title());
                    }
                    if (beaconAction != null) {
                        ViewCompat.setBackgroundTintList(beaconAction, AppSettingsManager.getInstance().getColorStateList(3));
                        beaconAction.setText(actionTitle);
                        beaconAction.setOnClickListener(v -> {
                            startActivity(actionIntent);
                            overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
                            bottomSheetDialog.dismiss();
                        });
                    }
                    if (beaconDismiss != null) {
                        beaconDismiss.setText(getLocalizedText(6527));
                        beaconDismiss.setOnClickListener(v -> bottomSheetDialog.dismiss());
                    }
                }
            } else if (intent.getAction().equals("new_buzz_message")) {

                // On the buzz list itself, the list reloads and a snackbar notes it instead of
                // showing a sheet.
                if (BaseActivity.this instanceof BuzzListActivity) {
                    BuzzListActivity buzzListActivity = (BuzzListActivity) BaseActivity.this;
                    buzzListActivity.refreshList();
                    Snackbar.make(buzzListActivity.parentCoordinatorLayout, "new buzz message. updated list.", Snackbar.LENGTH_SHORT).show();
                } else {
                    // Only one buzz sheet exists at a time: the previous one closes before the
                    // field is replaced.
                    if (bottomSheet != null && bottomSheet.isShowing()) {
                        bottomSheet.dismiss();
                    }

                    bottomSheet = new BottomSheetDialog(BaseActivity.this);
                    bottomSheet.setContentView(R.layout.bottom_sheet_beacon);
                    bottomSheet.setCanceledOnTouchOutside(false);
                    bottomSheet.show();

                    Intent targetIntent;

                    // The list extra takes precedence over a single buzz; SINGLE_TOP reuses a list
                    // already on top instead of stacking another.
                    if (intent.hasExtra("buzz_navigate_to_list")) {
                        targetIntent = new Intent(BaseActivity.this, BuzzListActivity.class);
                        targetIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    } else {
                        Buzz buzz = intent.getParcelableExtra("buzz");
                        targetIntent = new Intent(BaseActivity.this, BuzzDetailActivity.class);
                        targetIntent.putExtra("buzz", buzz);
                    }

                    TextView beaconText = (TextView) bottomSheet.findViewById(R.id.beacon_text);
                    AppCompatButton beaconAction = (AppCompatButton) bottomSheet.findViewById(R.id.beacon_action);
                    AppCompatButton beaconDismiss = (AppCompatButton) bottomSheet.findViewById(R.id.beacon_dismiss);

                    if (beaconText != null) {
                        beaconText.setText(intent.getStringExtra("new_buzz_title"));
                    }
                    if (beaconAction != null) {
                        ViewCompat.setBackgroundTintList(beaconAction, AppSettingsManager.getInstance().getColorStateList(3));
                        beaconAction.setText(getLocalizedText(6510));
                        // These listeners read the bottomSheet field at click time, so they close
                        // whichever buzz sheet is current then.
                        beaconAction.setOnClickListener(v -> {
                            startActivity(targetIntent);
                            overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
                            bottomSheet.dismiss();
                        });
                    }
                    if (beaconDismiss != null) {
                        beaconDismiss.setText(getLocalizedText(6527));
                        beaconDismiss.setOnClickListener(v -> bottomSheet.dismiss());
                    }
                }
            }
        }
    };

    /**
     * The beacon sheet's action button: opens the alert's target and closes the sheet.
     */
    void openIntentDialog(Intent intent, BottomSheetDialog dialog, View view) {
        startActivity(intent);
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
        dialog.dismiss();
    }

    /**
     * The buzz sheet's action button: opens the buzz target and closes the current sheet.
     */
    void handleClickedView(Intent intent, View view) {
        startActivity(intent);
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
        bottomSheet.dismiss();
    }

    /**
     * The buzz sheet's dismiss button.
     */
    void handleSheetClick(View view) {
        bottomSheet.dismiss();
    }

    /**
     * The target event's database is loaded: relaunches this intent for it, with its home
     * navigation and without the target extra.
     */
    void onString(String targetEventId, String result) {
        Intent intent = new Intent(getIntent());
        intent.removeExtra("targetEventId");
        intent.putExtra("navigation", IntentFactory.getInstance().getNavigation());
        relaunchForEvent(intent, targetEventId);
    }

    /**
     * The beacon's event database is loaded: relaunches this intent without the beacon extras.
     */
    void onStringReceived(String targetId, String result) {
        Intent intent = new Intent(getIntent());
        intent.removeExtra("from_beacon");
        intent.removeExtra("beacon_to_event");
        relaunchForEvent(intent, targetId);
    }

    /**
     * Stores the event as current, closes the task (another event) or this screen (same event),
     * and starts the intent.
     */
    private void relaunchForEvent(Intent intent, String targetId) {
        PreferenceStore.getInstance(this).putString("chirpe", "current_event_id", targetId).commit();
        if (!eventId.equals(targetId)) {
            finishAffinity();
        } else {
            finish();
        }
        startActivity(intent);
    }
}
