/*
 * Shows one beacon message taken from the intent extras "beacon_message" and, if present,
 * "beacon_message_log". onCreate sets up the themed app bar first and then hands both extras to
 * showMessage. showMessage fills in the title, the send time, the body and, when the message
 * points at a screen or a link, an action button. If there is no message extra, only the app bar
 * is filled in.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.beacon.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AppBarActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessage;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessageLog;
import a2z.Mobile.BaseMultiEvent.util.NavigationRouter;
import a2z.Mobile.Event4261.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * One beacon message (extras "beacon_message" and "beacon_message_log"): its title, when it was
 * sent, its text, and a button to the screen or link it points at.
 */
public class BeaconDetailActivity extends AppBarActivity {

    private AppBarLayout appbar;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_detail);
        appbar = ButterKnife.findById(this, R.id.appbar);
        toolbar = ButterKnife.findById(this, R.id.toolbar);
        // applyThemeColors paints appbar and toolbar, so both must be found before this call.
        applyThemeColors();
        appbar.addOnOffsetChangedListener(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        BeaconMessage message = getIntent().getParcelableExtra("beacon_message");
        BeaconMessageLog log = getIntent().getParcelableExtra("beacon_message_log");
        // The log may be null; showMessage then leaves the date view as the layout has it.
        if (message != null) {
            showMessage(message, log);
        }
    }

    private void showMessage(BeaconMessage message, BeaconMessageLog log) {
        TextView title = ButterKnife.findById(this, R.id.message_title);
        TextView date = ButterKnife.findById(this, R.id.message_date);
        TextView body = ButterKnife.findById(this, R.id.message_body);
        AppCompatButton action = ButterKnife.findById(this, R.id.message_action);

        title.setText(message.title());
        // The log's send time is in epoch seconds.
        if (log != null && !TextUtils.isEmpty(log.sentAt()) && TextUtils.isDigitsOnly(log.sentAt())) {
            // sentAt is multiplied by 1000 to give milliseconds, e.g. "1500000000" becomes
            // 1500000000000. The isDigitsOnly check keeps parseLong from failing on text such as
            // "abc" or "-5".
            date.setText(DateUtils.formatDateTime(this, Long.parseLong(log.sentAt()) * 1000L,
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
        }
        // The alert sheet opens this screen for a message with content, the notification for one
        // with a body; content is shown when there is any. Either may hold simple markup.
        String text = TextUtils.isEmpty(message.content()) ? message.body() : message.content();
        // Empty or null text becomes "" so that Html.fromHtml only ever sees real content.
        body.setText(TextUtils.isEmpty(text) ? "" : Html.fromHtml(text));

        Intent target = null;
        String actionTitle = null;
        // A target screen takes priority over a link: when a message has both, only the screen is
        // used.
        if (!TextUtils.isEmpty(message.targetScreen())) {
            target = NavigationRouter.routeToScreen(this, message.targetScreen(), new Intent(), message.targetId(), null);
            // The button label for a screen comes from the localized text table; a link uses its
            // own linkTitle, or a localized default when that is empty.
            actionTitle = getLocalizedText(6442);
        } else if (!TextUtils.isEmpty(message.link())) {
            target = NavigationRouter.buildUriIntent(message.link(), this, true, null);
            actionTitle = TextUtils.isEmpty(message.linkTitle()) ? getLocalizedText(6510) : message.linkTitle();
        }
        // A screen the router does not know comes back marked with the "error" extra.
        if (target != null && !target.hasExtra("error")) {
            // The target is copied into a final local so that the click lambda can capture it.
            final Intent actionIntent = target;
            action.setText(actionTitle);
            action.setVisibility(View.VISIBLE);
            action.setOnClickListener(v -> {
                startActivity(actionIntent);
                overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
            });
        }
    }

    @Override
    protected void applyThemeColors() {
        // The status bar gets a darker shade of the theme color, and the app bar and toolbar get
        // the color itself.
        int color = AppSettingsManager.getInstance().getColor("ThemeColor");
        setStatusBarColor(darkenColor(color));
        appbar.setBackgroundColor(color);
        toolbar.setBackgroundColor(color);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    }
}
