/*
 * Failure handler for the sign-up chain. It shows the sign-up error only if a view is attached,
 * and prints the stack trace either way.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

final class SignUpErrorAction implements rx.functions.Action1 {
	private final SignUpPresenter presenter;

	private SignUpErrorAction(SignUpPresenter presenter) {
		this.presenter = presenter;
	}

	public static rx.functions.Action1 create(SignUpPresenter presenter) {
		return new SignUpErrorAction(presenter);
	}

	@Override
	public void call(Object o) {
		Throwable t = (Throwable) o;
		if (presenter.view != null) {
			presenter.view.showSignUpError();
		}
		t.printStackTrace();
	}
}
