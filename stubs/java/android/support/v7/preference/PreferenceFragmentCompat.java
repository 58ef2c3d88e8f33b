// Stand-in for the support library's android.support.v7.preference.PreferenceFragmentCompat
// (preference-v7 25.3.1, not on Maven Central). A support Fragment that inflates the preference XML
// through the framework android.preference classes and shows them in a list.
package android.support.v7.preference;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * Shows a preference screen. Rows are the framework preference views: a click runs the
 * preference's click listener and its own action (a dialog for list and edit preferences), and new
 * values go through the change listener and are stored in the manager's SharedPreferences.
 */
public abstract class PreferenceFragmentCompat extends Fragment {
    private static final int FIRST_REQUEST_CODE = 100;

    private PreferenceManager preferenceManager;
    private PreferenceScreen preferenceScreen;
    private ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceManager = new PreferenceManager(
                new android.preference.PreferenceManager(getActivity(), FIRST_REQUEST_CODE));
        // rootKey is always null here; the real class passes the fragment's preference-root
        // argument.
        onCreatePreferences(savedInstanceState, null);
    }

    /** Called from onCreate; subclasses add their preferences here or after it. */
    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The real class shows rows in a RecyclerView, not a ListView.
        listView = new FullHeightListView(inflater.getContext());
        listView.setId(android.R.id.list);
        bindScreen();
        return listView;
    }

    @Override
    public void onDestroyView() {
        listView = null;
        super.onDestroyView();
    }

    public PreferenceManager getPreferenceManager() {
        return preferenceManager;
    }

    public PreferenceScreen getPreferenceScreen() {
        return preferenceScreen;
    }

    /** Inflates the XML into the screen, adding to the preferences already there. */
    public void addPreferencesFromResource(int preferencesResId) {
        android.preference.PreferenceScreen screen = preferenceManager.framework.inflateFromResource(
                getActivity(), preferencesResId,
                preferenceScreen == null ? null : preferenceScreen.getFrameworkScreen());
        if (preferenceScreen == null) {
            preferenceScreen = new PreferenceScreen(screen);
        }
        bindScreen();
    }

    private void bindScreen() {
        if (listView != null && preferenceScreen != null) {
            preferenceScreen.getFrameworkScreen().bind(listView);
        }
    }

    /** A list that shows all its rows when its parent scrolls (the settings screen is in one). */
    private static final class FullHeightListView extends ListView {
        FullHeightListView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
