/*
 * Rx error callback bound to one drawer activity and one Navigation: each error it receives is
 * cast to Throwable and handed, together with both, to AbsDrawerActivity.onNavigationError, so a
 * non-Throwable argument would fail the cast.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;

final class NavigationErrorHandler implements rx.functions.Action1 {
    private final AbsDrawerActivity activity;
    private final Navigation navigation;

    private NavigationErrorHandler(AbsDrawerActivity activity, Navigation navigation) {
        this.activity = activity;
        this.navigation = navigation;
    }

    public static rx.functions.Action1 create(AbsDrawerActivity activity, Navigation navigation) {
        return new NavigationErrorHandler(activity, navigation);
    }

    @Override
    public void call(Object error) {
        AbsDrawerActivity.onNavigationError(this.activity, this.navigation, (Throwable) error);
    }
}
