package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import java.util.List;

/**
 * Binds a repository and a fixed int id, then hands each list to BoothRepository.cachePage with
 * that id.
 */
final class SaveAppointmentIdAction implements rx.functions.Action1 {

	private final BoothRepository repository;
	private final int id;

	private SaveAppointmentIdAction(BoothRepository repository, int id) {
		this.repository = repository;
		this.id = id;
	}

	public static rx.functions.Action1 of(BoothRepository repository, int id) {
		return new SaveAppointmentIdAction(repository, id);
	}

	@Override
	public void call(Object appointments) {
		BoothRepository.cachePage(repository, id, (List) appointments);
	}
}
