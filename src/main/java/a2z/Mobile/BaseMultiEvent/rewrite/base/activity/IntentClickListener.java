/*
 * View click listener bound to one Intent. Every click passes that same Intent object and the
 * clicked view to BaseActivity.handleClickedView.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import android.content.Intent;
import android.view.View;

final class IntentClickListener implements View.OnClickListener {
    private final BaseActivity activity;
    private final Intent intent;

    private IntentClickListener(BaseActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    public static View.OnClickListener create(BaseActivity activity, Intent intent) {
        return new IntentClickListener(activity, intent);
    }

	@Override public void onClick(View v) {
        activity.handleClickedView(intent, v);
	}
}
