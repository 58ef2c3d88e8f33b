/*
 * Click listener that keeps an IntentLauncher and an intent, and on each click passes both, with
 * the clicked view, to AbsDrawerActivity.IntentLauncher.onIntentClick; instances come only from
 * create, as the constructor is private.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import android.content.Intent;
import android.view.View;

final class NavigationClickListener implements View.OnClickListener {
    private final AbsDrawerActivity.IntentLauncher owner;
    private final Intent intent;

    private NavigationClickListener(AbsDrawerActivity.IntentLauncher owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    public static View.OnClickListener create(AbsDrawerActivity.IntentLauncher owner, Intent intent) {
        return new NavigationClickListener(owner, intent);
    }

    @Override
    public void onClick(View view) {
        AbsDrawerActivity.IntentLauncher.onIntentClick(this.owner, this.intent, view);
    }
}
