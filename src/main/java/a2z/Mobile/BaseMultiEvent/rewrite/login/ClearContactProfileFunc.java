/*
 * Second flatMap step of ClearContactPresenter.clearContact, between booth favorites and
 * appointments. It ignores its input, runs SessionRepository.clearAllFlags on the presenter's
 * database and emits the returned int as a one-item Observable.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository;

import rx.Observable;

final class ClearContactProfileFunc implements rx.functions.Func1 {
	private final ClearContactPresenter presenter;

	private ClearContactProfileFunc(ClearContactPresenter presenter) {
		this.presenter = presenter;
	}

	public static rx.functions.Func1 create(ClearContactPresenter presenter) {
		return new ClearContactProfileFunc(presenter);
	}

	@Override
	public Object call(Object o) {
		return Observable.just(Integer.valueOf(SessionRepository.getInstance().clearAllFlags(presenter.database)));
	}
}
