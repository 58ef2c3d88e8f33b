package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zRootWrapper;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import android.text.TextUtils;

import java.net.UnknownHostException;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Singleton that syncs appointments between the event database and the server.
 */
public final class AppointmentRepository {

	private static AppointmentRepository instance;

	public static void initialize(A2ZExpoService expoService, AppSettingsManager settings) {
		// Only the first call takes effect; later calls with other arguments are ignored.
		// getInstance returns null until this has run.
		if (instance == null)
			instance = new AppointmentRepository(expoService, settings);
	}

	public static AppointmentRepository getInstance() {
		return instance;
	}

	private final A2ZExpoService expoService;
	private final AppSettingsManager settings;

	private AppointmentRepository(A2ZExpoService expoService, AppSettingsManager settings) {
		this.expoService = expoService;
		this.settings = settings;
	}

	/**
	 * Fetches the attendee's appointments from the server and stores them.
	 *
	 * @param db the event database
	 * @param sessionPrefs preferences holding the session id
	 * @param attendeePrefs preferences holding the contact id
	 * @return the appointments list as an observable
	 */
	Observable<List<Appointment>> loadAttendeeAppointments(com.squareup.sqlbrite.BriteDatabase db, SharedPreferences sessionPrefs, SharedPreferences attendeePrefs) {
		String sid = sessionPrefs.getString("session_id", "");
		// A missing contact id defaults to "0", so the attendee is 0. A value that is not a number
		// makes Long.valueOf throw.
		String attendeeId = attendeePrefs.getString("contact_id", "0");
		String deviceId = Settings.Secure.getString(A2zApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);

		String eventId = settings.getSetting("ExternalEventId");
		String coEventId = settings.getSetting("CoEventConnect");

		String fullEventId = eventId;
		// When a co-event is set, both ids are sent joined by a comma, for example "100,200".
		if (!TextUtils.isEmpty(coEventId))
			fullEventId += "," + coEventId;

		return expoService
				.getAttendeeAppointmentsRx(sid, deviceId, fullEventId, Long.valueOf(attendeeId))
				.map(ResultPayloadExtractor.getInstance())
				.doOnNext(SaveAllAction.create(this, db));
	}

	static List extractPayload(A2zRootWrapper response) {
		return (List) response.rootNode.result.payload;
	}

	static void persistAll(AppointmentRepository repository, com.squareup.sqlbrite.BriteDatabase db, List appointments) {
		// A null payload saves nothing.
		if (appointments != null) {
			repository.persistAppointments(db, appointments);
		}
	}

	/**
	 * Uploads the locally stored appointments and pairs each with the server's result.
	 *
	 * @param db the event database
	 * @param sessionPrefs preferences holding the session id
	 * @param attendeePrefs preferences holding the contact id
	 * @return the pairs of local and uploaded appointments as an observable
	 */
	private Observable<List<android.support.v4.util.Pair<Appointment, Appointment>>> queryAppointmentPairs(com.squareup.sqlbrite.BriteDatabase db, SharedPreferences sessionPrefs, SharedPreferences attendeePrefs) {
		// Takes a single emission of the unsynced rows, uploads each one and pairs the local row
		// with the server's copy.
		return db.createQuery("Appointment", Appointment.FACTORY.selectUnsynced().statement)
				.mapToList(Appointment.CURSOR_MAPPER)
				.take(1)
				.filter(ListMapFunc.getInstance())
				.flatMap(ListFlattenAltFunc.getInstance())
				.flatMap(AppointmentSyncFunc.create(this, sessionPrefs, attendeePrefs))
				.doOnNext(HandleResultAction.create(this, db))
				.toList();
	}

	static Boolean toModels(List appointments) {
		return appointments.size() > 0;
	}

	static Observable syncAppointment(AppointmentRepository repository, SharedPreferences sessionPrefs, SharedPreferences attendeePrefs,
			Appointment appointment) {
		return repository.saveAppointmentRemote(sessionPrefs, appointment, attendeePrefs).map(SaveAppointmentFunc.create(appointment));
	}

	static android.support.v4.util.Pair saveAppointment(Appointment appointment, Appointment result) {
		return new android.support.v4.util.Pair<>(appointment, result);
	}

	static void emitOrPass(AppointmentRepository repository, com.squareup.sqlbrite.BriteDatabase db, android.support.v4.util.Pair pair) {
		repository.updateAppointment(db, (Appointment) pair.first, (Appointment) pair.second);
	}

	/**
	 * Saves the given appointments to the database, deleting those with status 3.
	 *
	 * @param db the event database
	 * @param appointments list of appointments to save
	 * @return the number of appointments saved or deleted
	 */
	private Observable<Integer> persistAppointments(com.squareup.sqlbrite.BriteDatabase db, List<Appointment> appointments) {
		// All saves and deletes run in one transaction; if any step throws, it is ended without
		// being marked successful.
		com.squareup.sqlbrite.BriteDatabase.Transaction tx = db.newTransaction();
		int count = 0;
		try {
			for (int i = 0; i < appointments.size(); i++) {
				// A status of 3 deletes the matching row instead of saving it; a deleted row adds
				// the number of rows removed to the count.
				if (appointments.get(i).status().equals(3)) {
					count += deleteAppointments(db, appointments.get(i).id(), appointments.get(i).tableType());
					continue;
				}

				long rslt = saveAppointment(db, appointments.get(i), false, true);
				// A result of -1 marks a failed insert, which is not counted.
				if (rslt != -1)
					count++;
			}
			tx.markSuccessful();
		} finally {
			tx.end();
		}
		return Observable.just(count);
	}

	/**
	 * Deletes appointments matching an ID and table type; Integer.MIN_VALUE with "DELETE" clears the table.
	 *
	 * @param db the event database
	 * @param id the ID of the appointment
	 * @param tableType the table the appointment is on
	 * @return the number of appointments deleted
	 */
	public int deleteAppointments(com.squareup.sqlbrite.BriteDatabase db, Integer id, String tableType) {
		// This sentinel pair, and no other, clears the whole table.
		if (id == Integer.MIN_VALUE && tableType.equals("DELETE")) {
			return db.delete("Appointment", null);
		} else {
			return db.delete("Appointment", String.format("%s = ? AND %s = ?", "ID", "TableType"), Integer.toString(id), tableType);
		}
	}

	/**
	 * Deletes an appointment from the database.
	 *
	 * @param db         the event database
	 * @param tableId the id of the appointment to delete
	 * @return the number of appointments deleted
	 */
	public int deleteAppointmentById(com.squareup.sqlbrite.BriteDatabase db, Integer tableId) {
		return db.delete("Appointment", String.format("%s = ?", "_id"), Integer.toString(tableId));
	}

	public long saveAppointment(com.squareup.sqlbrite.BriteDatabase db, Appointment appointment, boolean success, boolean needsSync) {
		// The insert replaces a row with the same key. The second statement then sets the sync
		// flags on the row id it returned.
		long id = db.insert("Appointment", Appointment.FACTORY.marshal(appointment).asContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
		db.update("Appointment", Appointment.FACTORY.marshal().needsSync(needsSync).success(success).asContentValues(), String.format("%s = ?", "_id"), Long.toString(id));
		return id;
	}

	private long updateAppointment(com.squareup.sqlbrite.BriteDatabase db, Appointment appointment, Appointment result) {
		// Keeps the local row and stores the id the server assigned, found by the local id.
		return db.update("Appointment", Appointment.FACTORY.marshal().needsSync(true).id(result.id()).asContentValues(), String.format("%s = ?", "_id"), Long.toString(appointment.localId()));
	}

	public Observable<Appointment> saveAppointmentRemote(
			SharedPreferences sessionPrefs, Appointment appointment, SharedPreferences attendeePrefs) {
		String sid = sessionPrefs.getString("session_id", "");
		String attendeeId = attendeePrefs.getString("contact_id", "0");
		String deviceId = Settings.Secure.getString(A2zApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);

		String eventId = settings.getSetting("ExternalEventId");
		String coEventId = settings.getSetting("CoEventConnect");

		String fullEventId = eventId;
		if (!TextUtils.isEmpty(coEventId))
			fullEventId += "," + coEventId;

		return expoService
				.saveAttendeeAppointmentRx(sid, deviceId, fullEventId, Long.valueOf(attendeeId), appointment.toItineraryItem())
				.map(ModelMapFunc.getInstance());
	}

	static Appointment toModel(A2zRootWrapper response) {
		return (Appointment) response.rootNode.result.payload;
	}

	/**
	 * Refresh appointments for current logged in user.
	 *
	 * @param db the event database
	 * @return appointments, if HTTP call and db save both succeed
	 */
	private Observable<List<Appointment>> refreshAppointments(com.squareup.sqlbrite.BriteDatabase db, SharedPreferences sessionPrefs, SharedPreferences attendeePrefs) {
		// After the upload, the full list is fetched from the server and saved again.
		return queryAppointmentPairs(db, sessionPrefs, attendeePrefs)
				.flatMap(PersistListFunc.create(this, db, sessionPrefs, attendeePrefs));
	}

	static Observable persistList(AppointmentRepository repository, com.squareup.sqlbrite.BriteDatabase db, SharedPreferences sessionPrefs,
			SharedPreferences attendeePrefs, List pairs) {
		return repository.loadAttendeeAppointments(db, sessionPrefs, attendeePrefs);
	}

	public void syncAppointments(com.squareup.sqlbrite.BriteDatabase db, SharedPreferences sessionPrefs, SharedPreferences attendeePrefs) {
		// Both subscribe and observe use the io scheduler, and the result is discarded; errors go
		// to the reporting action.
		refreshAppointments(db, sessionPrefs, attendeePrefs)
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.subscribe(ClearListAction.getInstance(), ReportErrorAction.getInstance());
	}

	static void clearList(List appointments) {
	}

	static void reportError(Throwable error) {
		// Unknown host errors are not printed.
		if (!(error instanceof UnknownHostException)) {
			error.printStackTrace();
		}
	}

	/**
	 * Reads the first column of the lowest-id query as an observable.
	 * @param db the event database
	 * @return one less than a value at or below zero, otherwise 0.
	 */
	public Observable<Integer> countAppointments(com.squareup.sqlbrite.BriteDatabase db) {
		return db.createQuery("Appointment", Appointment.FACTORY.selectMinId().statement)
				.map(UnwrapResponseFunc.getInstance())
				.firstOrDefault(0);
	}

	static Integer unwrapResponse(com.squareup.sqlbrite.SqlBrite.Query query) {
		try (Cursor cursor = query.run()) {
			if (cursor != null && cursor.moveToFirst()) {
				int value = cursor.getInt(0);
				// values at or below zero step one further down, anything else maps to 0
				return value <= 0 ? value - 1 : 0;
			}
			return 0;
		}
	}

	/**
	 * Deletes all appointments from the database.
	 *
	 * @param db         the event database
	 * @return the number of appointments deleted
	 */
	public int deleteAllAppointments(com.squareup.sqlbrite.BriteDatabase db) {
		return db.delete("Appointment", null);
	}

}
