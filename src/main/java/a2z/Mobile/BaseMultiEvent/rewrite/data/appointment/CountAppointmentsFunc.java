/*
 * Stateless singleton map step that replaces each emitted List with its element count; an empty
 * list yields 0.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import java.util.List;

final class CountAppointmentsFunc implements rx.functions.Func1 {

	private static final CountAppointmentsFunc INSTANCE = new CountAppointmentsFunc();

	private CountAppointmentsFunc() {
	}

	public static rx.functions.Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object appointmentList) {
		return ((List) appointmentList).size();
	}
}
