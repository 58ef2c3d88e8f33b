/*
 * Action1 for side-effect steps such as doOnNext, so the emitted value passes on unchanged. Each
 * call casts the item to List and forwards it, with the bound repository and database, to the
 * static saveExpoPlan.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import java.util.List;

/**
 * Binds a repository and a database so a mapped list can be saved through
 * BoothRepository.saveExpoPlan.
 */
final class SaveAppointmentsAction implements rx.functions.Action1 {

	private final BoothRepository repository;
	private final com.squareup.sqlbrite.BriteDatabase database;

	private SaveAppointmentsAction(BoothRepository repository, com.squareup.sqlbrite.BriteDatabase database) {
		this.repository = repository;
		this.database = database;
	}

	/**
	 * Each call returns a new instance, because each one carries its own repository and database.
	 */
	public static rx.functions.Action1 of(BoothRepository repository, com.squareup.sqlbrite.BriteDatabase database) {
		return new SaveAppointmentsAction(repository, database);
	}

	@Override
	public void call(Object mappedAppointmentList) {
		BoothRepository.saveExpoPlan(repository, database, (List) mappedAppointmentList);
	}
}
