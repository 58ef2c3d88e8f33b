/*
 * Forwards a view click to AbsDrawerActivity.handleClickedView with the clicked view. One listener
 * bound to a single activity can be shared by many views.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import android.view.View;

final class ActivityViewClickListener implements View.OnClickListener {
    private final AbsDrawerActivity activity;

    private ActivityViewClickListener(AbsDrawerActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AbsDrawerActivity activity) {
        return new ActivityViewClickListener(activity);
    }

    @Override public void onClick(View view) {
        activity.handleClickedView(view);
    }
}
