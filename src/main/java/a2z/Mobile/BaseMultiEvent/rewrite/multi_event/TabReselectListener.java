/*
 * BottomBar reselect listener bound to one EventListActivity. When the already selected tab is
 * tapped again, its id goes to the activity's onFilterReselected.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

final class TabReselectListener implements com.roughike.bottombar.OnTabReselectListener {
    private final EventListActivity activity;
    private TabReselectListener(EventListActivity activity) {
        this.activity = activity;
    }
    public static com.roughike.bottombar.OnTabReselectListener create(EventListActivity activity) {
        return new TabReselectListener(activity);
    }

    @Override
    public void onTabReSelected(int tabId) {
        activity.onFilterReselected(tabId);
    }
}
