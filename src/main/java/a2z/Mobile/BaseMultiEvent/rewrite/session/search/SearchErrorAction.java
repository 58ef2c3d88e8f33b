package a2z.Mobile.BaseMultiEvent.rewrite.session.search;

import android.support.design.widget.Snackbar;

import rx.functions.Action1;

/**
 * On an error, if the view is not null prompts the user with the error message.
 * In any case, it prints the stacktrace.
 */
final class SearchErrorAction implements Action1 {
    private final SessionSearchPresenterImpl presenter;

    private SearchErrorAction(SessionSearchPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Creates a new action that can prompt the attached view with given presenter
     */
    public static Action1 create(SessionSearchPresenterImpl presenter) {
        return new SearchErrorAction(presenter);
    }

    /**
     * Code 6101 is a localized text key. The snackbar stays until dismissed because of
     * LENGTH_INDEFINITE.
     */
    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
        if (presenter.view != null) {
            presenter.view.showSnackbar(6101, Snackbar.LENGTH_INDEFINITE);
        }
    }
}
