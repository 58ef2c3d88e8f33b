/*
 * Stateless singleton with the same body as AppointmentListFlattenFunc: each emitted List becomes
 * an Observable of its elements in order, for flatMap.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import java.util.List;

import rx.Observable;

final class AppointmentListFlattenFunc2 implements rx.functions.Func1 {

	private static final AppointmentListFlattenFunc2 INSTANCE = new AppointmentListFlattenFunc2();

	private AppointmentListFlattenFunc2() {
	}

	public static rx.functions.Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object appointments) {
		return Observable.from((List) appointments);
	}
}
