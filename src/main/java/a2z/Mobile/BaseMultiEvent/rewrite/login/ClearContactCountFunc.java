/*
 * Third flatMap step of ClearContactPresenter.clearContact. It ignores its input, runs
 * AppointmentRepository.deleteAllAppointments on the presenter's database, and wraps the returned
 * int in a one-item Observable that reaches ClearContactResultAction.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.AppointmentRepository;

import rx.Observable;

final class ClearContactCountFunc implements rx.functions.Func1 {
	private final ClearContactPresenter presenter;

	private ClearContactCountFunc(ClearContactPresenter presenter) {
		this.presenter = presenter;
	}

	public static rx.functions.Func1 create(ClearContactPresenter presenter) {
		return new ClearContactCountFunc(presenter);
	}

	@Override
	public Object call(Object o) {
		return Observable.just(Integer.valueOf(AppointmentRepository.getInstance().deleteAllAppointments(presenter.database)));
	}
}
