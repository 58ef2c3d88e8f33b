/*
 * Error callback for the splash timer, tied to the presenter and the view it was created for.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.meta.splash;

import rx.functions.Action1;

final class TimerOnError implements Action1 {
    private final SplashPresenter presenter;
    private final SplashContract.SplashView view;

    private TimerOnError(SplashPresenter presenter, SplashContract.SplashView target) {
        this.presenter = presenter;
        view = target;
    }

    public static Action1 create(SplashPresenter presenter, SplashContract.SplashView target) {
        return new TimerOnError(presenter, target);
    }

    @Override
    public void call(Object exception) {
        ((Throwable) exception).printStackTrace();
        if (view != null && presenter.autoNavigate) {
            view.navigateToNextScreen();
        }
    }
}
