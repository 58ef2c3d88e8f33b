/*
 * View click listener that forwards the clicked view to the static
 * AbsDrawerActivity.onViewClicked; having no state, one shared instance serves every view.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import android.view.View;

final class ViewClickListener implements View.OnClickListener {
    private static final ViewClickListener INSTANCE = new ViewClickListener();

    private ViewClickListener() {
    }

    public static View.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override public void onClick(View view) {
        AbsDrawerActivity.onViewClicked(view);
    }
}
