/*
 * Hosts the event's preference fragment inside the drawer activity, showing the event id as the
 * toolbar subtitle and revealing the nested scroll view that holds the fragment.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.meta;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.Event4261.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.ButterKnife;

public class SettingsActivity extends AbsDrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentToolbar.setSubtitle(getEventId());
        NestedScrollView container = ButterKnife.findById(this, R.id.parent_nested_scroll);
        container.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag("preference_fragment");
        // A new EventPreferenceFragment for the current event is created and put into the scroll
        // container only when the manager finds none under the preference_fragment tag.
        if (fragment == null) {
            fragment = EventPreferenceFragment.newInstance(getEventId());
            fragmentManager.beginTransaction().replace(R.id.parent_nested_scroll, fragment).commit();
        }
    }
}
