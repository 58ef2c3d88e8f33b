/*
 * Stateless singleton Func1 that turns an emitted List into an Observable of its elements in list
 * order, for use with flatMap.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import java.util.List;

import rx.Observable;

final class AppointmentListFlattenFunc implements rx.functions.Func1 {

	private static final AppointmentListFlattenFunc INSTANCE = new AppointmentListFlattenFunc();

	private AppointmentListFlattenFunc() {
	}

	public static rx.functions.Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object appointments) {
		return Observable.from((List) appointments);
	}
}
