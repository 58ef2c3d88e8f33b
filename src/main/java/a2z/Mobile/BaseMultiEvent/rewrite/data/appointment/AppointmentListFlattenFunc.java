package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import java.util.List;

import rx.f_2;

/**
 * Turns a list into an observable that emits each element in order.
 */
final class AppointmentListFlattenFunc implements rx.b.e {

	private static final AppointmentListFlattenFunc INSTANCE = new AppointmentListFlattenFunc();

	private AppointmentListFlattenFunc() {
	}

	public static rx.b.e getInstance() {
		return INSTANCE;
	}

	@Override
	public Object a(Object appointments) {
		return f_2.a((Iterable) (List) appointments);
	}
}
