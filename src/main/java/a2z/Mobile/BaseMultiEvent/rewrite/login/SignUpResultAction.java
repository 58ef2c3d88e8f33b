/*
 * Final sign-up callback on the main thread. Any result of 0 or more, such as the value from
 * syncContacts, shows success, and -1 shows the sign-up error; nothing happens without a view.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

final class SignUpResultAction implements rx.functions.Action1 {
	private final SignUpPresenter presenter;

	private SignUpResultAction(SignUpPresenter presenter) {
		this.presenter = presenter;
	}

	public static rx.functions.Action1 create(SignUpPresenter presenter) {
		return new SignUpResultAction(presenter);
	}

	@Override
	public void call(Object o) {
		Integer result = (Integer) o;
		if (presenter.view != null) {
			if (result > -1) {
				presenter.view.onSignUpSuccess();
			} else {
				presenter.view.showSignUpError();
			}
		}
	}
}
