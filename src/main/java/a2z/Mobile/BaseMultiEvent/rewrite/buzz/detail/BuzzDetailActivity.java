/*
 * Shows one buzz message from the "buzz" extra and records it as read. onCreate themes the app bar
 * and lets showBuzz fill in the title, the sender and date line, and the body. It then adds the
 * message id to the "read_buzz_notifications" string set. Without the extra, only the app bar is
 * filled in; a buzz without an id is shown but not recorded.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.buzz.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AppBarActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Buzz;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.Event4261.R;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * One buzz message (extra "buzz"): its title, sender, date and text. Opening it marks it read,
 * which lowers the unread count on the drawer's Buzz item.
 */
public class BuzzDetailActivity extends AppBarActivity {

    private AppBarLayout appbar;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_detail);
        appbar = ButterKnife.findById(this, R.id.appbar);
        toolbar = ButterKnife.findById(this, R.id.toolbar);
        // applyThemeColors paints appbar and toolbar, so both are found before this call.
        applyThemeColors();
        appbar.addOnOffsetChangedListener(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Buzz buzz = getIntent().getParcelableExtra("buzz");
        if (buzz != null) {
            showBuzz(buzz);
            // Only a message with an id can be recorded as read; the set holds the ids as text.
            if (buzz.messageId != null) {
                addToStringSet("read_buzz_notifications", String.valueOf(buzz.messageId));
            }
        }
    }

    private void showBuzz(Buzz buzz) {
        TextView title = ButterKnife.findById(this, R.id.message_title);
        TextView date = ButterKnife.findById(this, R.id.message_date);
        TextView body = ButterKnife.findById(this, R.id.message_body);

        title.setText(buzz.title);
        // For example, sender "Staff" with dateEntered "10:00" gives "Staff • 10:00"; an empty
        // sender gives just the date.
        date.setText(TextUtils.isEmpty(buzz.sender) ? buzz.dateEntered
                : String.format("%s \u2022 %s", buzz.sender, buzz.dateEntered));
        // The text may hold simple markup.
        body.setText(TextUtils.isEmpty(buzz.message) ? "" : Html.fromHtml(buzz.message));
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
