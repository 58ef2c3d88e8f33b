/*
 * Second step of SignUpPresenter.signUp. It takes the String emitted by addContact and returns
 * fetchContactDetails for it, passing both preference stores; flatMap then subscribes to that
 * Observable.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.AccountRepository;

final class SignUpLookupFunc implements rx.functions.Func1 {
	private final SignUpPresenter presenter;

	private SignUpLookupFunc(SignUpPresenter presenter) {
		this.presenter = presenter;
	}

	public static rx.functions.Func1 create(SignUpPresenter presenter) {
		return new SignUpLookupFunc(presenter);
	}

	@Override
	public Object call(Object o) {
		return AccountRepository.getInstance().fetchContactDetails((String) o, presenter.preferences, presenter.contactPreferences);
	}
}
