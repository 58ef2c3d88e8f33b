/*
 * Callback for the splash timer's tick, which moves the bound view on to the next screen.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.meta.splash;

import rx.functions.Action1;

final class TimerOnNext implements Action1 {
    private final SplashPresenter presenter;
    private final SplashContract.SplashView view;

    private TimerOnNext(SplashPresenter presenter, SplashContract.SplashView target) {
        this.presenter = presenter;
        view = target;
    }

    public static Action1 create(SplashPresenter presenter, SplashContract.SplashView target) {
        return new TimerOnNext(presenter, target);
    }

    @Override
    public void call(Object o) {
        // autoNavigate is read when the timer fires, so any cancelNavigation before the tick
        // prevents this navigation; a null view makes the call do nothing.
        if (view != null && presenter.autoNavigate) {
            view.navigateToNextScreen();
        }
    }
}
