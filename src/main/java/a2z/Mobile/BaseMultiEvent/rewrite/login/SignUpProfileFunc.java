/*
 * Third step of SignUpPresenter.signUp. Given the ContactName from fetchContactDetails, it returns
 * the syncContacts Observable for the presenter's database and both preference stores.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.ContactName;
import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.AccountRepository;

import rx.Observable;

final class SignUpProfileFunc implements rx.functions.Func1 {
	private final SignUpPresenter presenter;

	private SignUpProfileFunc(SignUpPresenter presenter) {
		this.presenter = presenter;
	}

	public static rx.functions.Func1 create(SignUpPresenter presenter) {
		return new SignUpProfileFunc(presenter);
	}

	@Override
	public Object call(Object o) {
		// Casting null succeeds, so a null emission reaches the check below instead of failing
		// here.
		ContactName contactName = (ContactName) o;
		// a missing contact emits -1, which is reported as a failed sign-up
		return contactName != null ? AccountRepository.getInstance().syncContacts(presenter.database, presenter.preferences, presenter.contactPreferences) : Observable.just(Integer.valueOf(-1));
	}
}
