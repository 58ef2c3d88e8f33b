/*
 * BottomBar select listener bound to one EventListActivity. Each tab selection passes the newly
 * selected tab's id to the activity's onFilterSelected.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

final class TabSelectListener implements com.roughike.bottombar.OnTabSelectListener {
    private final EventListActivity activity;
    private TabSelectListener(EventListActivity activity) {
        this.activity = activity;
    }
    public static com.roughike.bottombar.OnTabSelectListener create(EventListActivity activity) {
        return new TabSelectListener(activity);
    }

    @Override
    public void onTabSelected(int tabId) {
        activity.onFilterSelected(tabId);
    }
}
