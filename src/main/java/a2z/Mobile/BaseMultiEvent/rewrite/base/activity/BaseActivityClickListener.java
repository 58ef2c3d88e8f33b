/*
 * Forwards a view click to BaseActivity.handleSheetClick with the clicked view; the listener keeps
 * no state beyond the bound activity.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import android.view.View;

final class BaseActivityClickListener implements View.OnClickListener {
    private final BaseActivity activity;

    private BaseActivityClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BaseActivity activity) {
        return new BaseActivityClickListener(activity);
    }

    @Override public void onClick(View view) {
        activity.handleSheetClick(view);
    }
}
