package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import java.util.List;

/**
 * Maps a list to its size, so an empty list gives 0.
 */
final class CountAppointmentsFunc implements rx.b.e {

	private static final CountAppointmentsFunc INSTANCE = new CountAppointmentsFunc();

	private CountAppointmentsFunc() {
	}

	public static rx.b.e getInstance() {
		return INSTANCE;
	}

	@Override
	public Object a(Object appointmentList) {
		return ((List) appointmentList).size();
	}
}
