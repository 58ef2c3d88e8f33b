package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import java.util.List;

import rx.f_2;

/**
 * Emits each element of a list separately, in order.
 */
final class AppointmentListFlattenFunc2 implements rx.b.e {

	private static final AppointmentListFlattenFunc2 INSTANCE = new AppointmentListFlattenFunc2();

	private AppointmentListFlattenFunc2() {
	}

	public static rx.b.e getInstance() {
		return INSTANCE;
	}

	@Override
	public Object a(Object appointments) {
		return f_2.a((Iterable) (List) appointments);
	}
}
