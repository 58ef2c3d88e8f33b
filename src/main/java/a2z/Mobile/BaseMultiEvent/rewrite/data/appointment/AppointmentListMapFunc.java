/*
 * Shared stateless singleton for Rx map steps. The argument is cast to List, so any other type
 * throws, and joinBoothIds' return value is emitted unchanged.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import java.util.List;

/**
 * Maps a list through BoothRepository.joinBoothIds.
 */
final class AppointmentListMapFunc implements rx.functions.Func1 {

	private static final AppointmentListMapFunc INSTANCE = new AppointmentListMapFunc();

	private AppointmentListMapFunc() {
	}

	public static rx.functions.Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object cursors) {
		return BoothRepository.joinBoothIds((List) cursors);
	}
}
