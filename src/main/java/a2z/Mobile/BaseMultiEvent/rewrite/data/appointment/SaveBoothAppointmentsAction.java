/*
 * Unlike the shared singletons nearby, each instance is built by of() and holds one repository,
 * database and booth. A chain made for one booth therefore saves against that booth only. The
 * emitted value must be a String, or the cast fails before saveSyncedFavorite runs.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

/**
 * Binds a repository, a database and a booth so each emitted string is passed with them to
 * BoothRepository.saveSyncedFavorite.
 */
final class SaveBoothAppointmentsAction implements rx.functions.Action1 {

	private final BoothRepository repository;
	private final com.squareup.sqlbrite.BriteDatabase database;
	private final Booth booth;

	private SaveBoothAppointmentsAction(BoothRepository repository, com.squareup.sqlbrite.BriteDatabase database, Booth booth) {
		this.repository = repository;
		this.database = database;
		this.booth = booth;
	}

	public static rx.functions.Action1 of(BoothRepository repository, com.squareup.sqlbrite.BriteDatabase database, Booth booth) {
		return new SaveBoothAppointmentsAction(repository, database, booth);
	}

	@Override
	public void call(Object connection) {
		BoothRepository.saveSyncedFavorite(repository, database, booth, (String) connection);
	}
}
