package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import java.util.List;

/**
 * Maps a list through BoothRepository.access$1900.
 */
final class AppointmentListMapFunc implements rx.b.e {

	private static final AppointmentListMapFunc INSTANCE = new AppointmentListMapFunc();

	private AppointmentListMapFunc() {
	}

	public static rx.b.e getInstance() {
		return INSTANCE;
	}

	@Override
	public Object a(Object cursors) {
		return BoothRepository.access$1900((List) cursors);
	}
}
