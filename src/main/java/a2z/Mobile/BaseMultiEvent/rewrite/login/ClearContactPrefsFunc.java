/*
 * First flatMap step after syncContacts in ClearContactPresenter.clearContact. It ignores the
 * synced value, runs BoothRepository.clearFavorites on the presenter's database and emits the
 * returned int as a one-item Observable.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.BoothRepository;

import rx.Observable;

final class ClearContactPrefsFunc implements rx.functions.Func1 {
	private final ClearContactPresenter presenter;

	private ClearContactPrefsFunc(ClearContactPresenter presenter) {
		this.presenter = presenter;
	}

	public static rx.functions.Func1 create(ClearContactPresenter presenter) {
		return new ClearContactPrefsFunc(presenter);
	}

	@Override
	public Object call(Object o) {
		return Observable.just(Integer.valueOf(BoothRepository.getInstance().clearFavorites(presenter.database)));
	}
}
