/*
 * Shows the event description inside the drawer activity's layout, reading the EventDescription
 * app setting and rendering it as HTML.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.meta;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.Event4261.R;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class EventInfoActivity extends AbsDrawerActivity {

    TextView descriptionView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate adds the layout to parentCoordinatorLayout and returns
        // that parent, so the description view is looked up inside it.
        View contentView = layoutInflater.inflate(R.layout.eventinfo_layout, parentCoordinatorLayout, true);
        descriptionView = ButterKnife.findById(contentView, R.id.event_description);

        AppSettingsManager appSettingsManager = AppSettingsManager.getInstance();
        String description = appSettingsManager.getSetting("EventDescription");
        // Html.fromHtml turns tags in the stored setting into styled text, so markup shows as
        // formatting rather than as literal text.
        descriptionView.setText(Html.fromHtml(description));
    }
}
