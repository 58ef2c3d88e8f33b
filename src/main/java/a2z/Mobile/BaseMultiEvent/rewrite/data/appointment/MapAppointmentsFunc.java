package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import java.util.List;

/**
 * Turns a list into a value through BoothRepository.toBoothInfos, as a reusable singleton.
 */
final class MapAppointmentsFunc implements rx.functions.Func1 {

	private static final MapAppointmentsFunc INSTANCE = new MapAppointmentsFunc();

	private MapAppointmentsFunc() {
	}

	public static rx.functions.Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object map) {
		return BoothRepository.toBoothInfos((List) map);
	}
}
