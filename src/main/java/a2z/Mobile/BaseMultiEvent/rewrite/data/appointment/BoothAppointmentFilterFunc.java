package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

/**
 * Sends each Booth through BoothRepository.boothIdOf and returns the result, for use as a
 * filter.
 */
final class BoothAppointmentFilterFunc implements rx.functions.Func1 {

	private static final BoothAppointmentFilterFunc INSTANCE = new BoothAppointmentFilterFunc();

	private BoothAppointmentFilterFunc() {
	}

	public static rx.functions.Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object booth) {
		return BoothRepository.boothIdOf((Booth) booth);
	}
}
