package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import java.util.List;

/**
 * Turns a list into a value through BoothRepository.access$3100, as a reusable singleton.
 */
final class MapAppointmentsFunc implements rx.b.e {

	private static final MapAppointmentsFunc INSTANCE = new MapAppointmentsFunc();

	private MapAppointmentsFunc() {
	}

	public static rx.b.e getInstance() {
		return INSTANCE;
	}

	@Override
	public Object a(Object map) {
		return BoothRepository.access$3100((List) map);
	}
}
