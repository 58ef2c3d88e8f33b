package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import java.util.List;

/**
 * Binds a repository and a database so a mapped list can be saved through
 * BoothRepository.access$3200.
 */
final class SaveAppointmentsAction implements rx.b.b_2 {

	private final BoothRepository repository;
	private final com.squareup.b.b_2 database;

	private SaveAppointmentsAction(BoothRepository repository, com.squareup.b.b_2 database) {
		this.repository = repository;
		this.database = database;
	}

	public static rx.b.b_2 of(BoothRepository repository, com.squareup.b.b_2 database) {
		return new SaveAppointmentsAction(repository, database);
	}

	@Override
	public void call(Object mappedAppointmentList) {
		// Expects a List; any other type throws ClassCastException.
		BoothRepository.access$3200(repository, database, (List) mappedAppointmentList);
	}
}
