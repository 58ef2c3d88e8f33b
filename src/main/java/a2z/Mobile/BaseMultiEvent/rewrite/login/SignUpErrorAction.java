package a2z.Mobile.BaseMultiEvent.rewrite.login;

/**
 * Any error from any step ends up here. The trace is printed even when no view is attached.
 */
final class SignUpErrorAction implements rx.b.b_2 {
	private final SignUpPresenter presenter;

	private SignUpErrorAction(SignUpPresenter presenter) {
		this.presenter = presenter;
	}

	public static rx.b.b_2 create(SignUpPresenter presenter) {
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
