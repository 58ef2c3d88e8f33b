package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.AppointmentRepository;

import rx.f_2;

/**
 * Final step: deletes all appointments and emits the number it returns.
 */
final class ClearContactCountFunc implements rx.b.e {
	private final ClearContactPresenter presenter;

	private ClearContactCountFunc(ClearContactPresenter presenter) {
		this.presenter = presenter;
	}

	public static rx.b.e create(ClearContactPresenter presenter) {
		return new ClearContactCountFunc(presenter);
	}

	@Override
	public Object a(Object o) {
		return f_2.a(Integer.valueOf(AppointmentRepository.getInstance().deleteAllAppointments(presenter.eventBus)));
	}
}
