package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.BoothRepository;

import rx.f_2;

/**
 * Clears booth favorites and emits the returned count; the incoming value is ignored.
 */
final class ClearContactPrefsFunc implements rx.b.e {
	private final ClearContactPresenter presenter;

	private ClearContactPrefsFunc(ClearContactPresenter presenter) {
		this.presenter = presenter;
	}

	public static rx.b.e create(ClearContactPresenter presenter) {
		return new ClearContactPrefsFunc(presenter);
	}

	@Override
	public Object a(Object o) {
		return f_2.a(Integer.valueOf(BoothRepository.getInstance().clearFavorites(presenter.eventBus)));
	}
}
