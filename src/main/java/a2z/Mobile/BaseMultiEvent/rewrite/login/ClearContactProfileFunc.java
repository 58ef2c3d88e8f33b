package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository;

import rx.f_2;

/**
 * Clears all session flags and emits the returned count; the value from the previous step is
 * ignored.
 */
final class ClearContactProfileFunc implements rx.b.e {
	private final ClearContactPresenter presenter;

	private ClearContactProfileFunc(ClearContactPresenter presenter) {
		this.presenter = presenter;
	}

	public static rx.b.e create(ClearContactPresenter presenter) {
		return new ClearContactProfileFunc(presenter);
	}

	@Override
	public Object a(Object o) {
		return f_2.a(Integer.valueOf(SessionRepository.getInstance().clearAllFlags(presenter.eventBus)));
	}
}
