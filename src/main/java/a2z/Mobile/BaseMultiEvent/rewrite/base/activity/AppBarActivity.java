/*
 * Base for screens with an app bar. On creation it derives actionBarHeight from the theme, and it
 * offers a helper that adds a string to a set stored per event in PreferenceStore.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.Event4261.R;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;

import java.util.HashSet;
import java.util.Set;

public abstract class AppBarActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {
    protected int actionBarHeight;

    protected abstract void applyThemeColors();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypedArray styledAttributes = getTheme().obtainStyledAttributes(new int[]{ android.R.attr.actionBarSize });
        // getDimension falls back to 0 when the theme does not define actionBarSize.
        actionBarHeight = (int)styledAttributes.getDimension(0, 0);
        // The TypedArray from obtainStyledAttributes must be recycled once read, so this runs
        // straight after the only read.
        styledAttributes.recycle();

        // The stored value is the bar height less keyline_1. For example, a 168px bar with a 48px
        // keyline leaves 120.
        actionBarHeight -= (int)getResources().getDimension(R.dimen.keyline_1);
    }

    protected void addToStringSet(String key, String value) {
        // The stored set is copied before the add, so the set handed back by the store is never
        // changed in place; a value that is already present causes no write.
        Set<String> authorities = new HashSet<>(PreferenceStore.getInstance(this).getStringSet2(getEventId(), key));
        if (!authorities.contains(value)) {
            authorities.add(value);
            PreferenceStore.getInstance(this).putStringSet2(getEventId(), key, authorities).apply();
        }
    }
}
