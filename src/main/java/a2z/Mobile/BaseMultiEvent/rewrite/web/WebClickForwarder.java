/*
 * Forwards each click to the given BaseWebActivity2's onViewClicked, so that activity handles
 * clicks for every view that registers this listener.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web;

import android.view.View;

final class WebClickForwarder implements View.OnClickListener {

    private final BaseWebActivity2 activity;

    private WebClickForwarder(BaseWebActivity2 activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BaseWebActivity2 activity) {
        return new WebClickForwarder(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onViewClicked(view);
    }
}
