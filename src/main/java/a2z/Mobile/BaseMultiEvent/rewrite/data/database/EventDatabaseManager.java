package a2z.Mobile.BaseMultiEvent.rewrite.data.database;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.data.EncryptedDatabaseHelper;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.BeaconMessageLog;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.Log;

import com.squareup.sqlbrite.BriteDatabase;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.sqlcipher.database.SQLiteOpenHelper;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import rx.schedulers.Schedulers;

public class EventDatabaseManager {
    private static final String TAG = EventDatabaseManager.class.getName();
    private static EventDatabaseManager instance;
    private final Context context;
    private LinkedHashMap<String, SQLiteOpenHelper> openHelpers = new LinkedHashMap<String, SQLiteOpenHelper>();
    private LinkedHashMap<String, BriteDatabase> openDatabases = new LinkedHashMap<String, BriteDatabase>();
    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Lazily creates one shared instance. Only the application context is kept, so passing an
     * Activity does not hold on to it.
     */
    public static EventDatabaseManager getInstance(final Context context) {
        if (instance == null) {
            instance = new EventDatabaseManager(context);
        }
        return instance;
    }

    private EventDatabaseManager(final Context context) {
        this.context = context.getApplicationContext();
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    /** Get the database for the event, copying it from assets if required */
    public BriteDatabase openEncryptedEvent(String eventID) throws IOException {
        final String password = "DATABASE_PASSWORD";
        //Check event ID is sensible
        if (TextUtils.isEmpty(eventID)) {
            // An empty ID falls back to the stored current event, and then to a fixed default, so
            // dbName below is never just ".sqlite".
            eventID = PreferenceStore.getInstance(context).getString2("chirpe", "current_event_id");
        }
        if (TextUtils.isEmpty(eventID)) {
            eventID = String.valueOf(4261);
        }

        //Copy the database file from assets to databases dir if not exists
        String dbName = String.format("%s.sqlite", eventID);
        File dbFile = new File(context.getDatabasePath(dbName).getAbsolutePath());
        boolean fileReady = true;
        // If the directory cannot be created, the asset copy is skipped and opening goes ahead on
        // whatever path exists.
        if (!dbFile.getParentFile().exists()) {
            fileReady = dbFile.getParentFile().mkdirs();
        }
        // The asset is copied only on first use. An existing file, including one replaced by
        // updateEncryptedEvent, is never overwritten here. If the asset does not exist, open()
        // throws IOException to the caller.
        if (fileReady && !dbFile.exists()) {
            try (
                    Source source = Okio.source(context.getAssets().open(dbName));
                    BufferedSink bufferedSink = Okio.buffer(Okio.sink(dbFile))
            ) {
                bufferedSink.writeAll(source);
            }
        }

        //Check whether a copy of the DB is open already
        if (openDatabases.containsKey(eventID)) {
            // Opening and committing an empty transaction tests whether the cached handle still
            // works; if it throws, the handle is treated as closed and dropped so a fresh one is
            // opened below.
            try (BriteDatabase.Transaction tx = openDatabases.get(eventID).newTransaction()) {
                tx.markSuccessful();
            } catch (Exception e) {
                //The database is closed, so remove it.
                openDatabases.remove(eventID);
            }
        }
        // Checked a second time because the probe above may have just removed a stale entry.
        if (openDatabases.containsKey(eventID)) {
            return openDatabases.get(eventID);
        }
        //Open the database and store the handle to avoid multiple handles
        SQLiteOpenHelper oh = new EncryptedDatabaseHelper(context, dbName, null, 1);
        BriteDatabase db = A2zApplication.getInstance().getSqlBrite().wrapDatabaseHelper(oh, Schedulers.io());
        db.setLoggingEnabled(false);
        // Only reachable if another handle for this ID was stored between the checks above and
        // here. The older handle is then replaced in the map without being closed.
        if (openDatabases.put(eventID, db) != null) {
            Log.w(TAG, "openEncryptedEvent: SQLite already opened for this event " + eventID + ". Old SQLiteOpenHelper lost.");
        }
        return db;
    }

    /** Overwrite the database file for the event, making sure to hold open a handle to the new database */
    public void updateEncryptedEvent(final String eventID) {
        // This only logs a warning; the update goes ahead either way.
        if (!openHelpers.containsKey(eventID)) {
            Log.w(TAG, "updateEncryptedEvent: SQLiteOpenHelper not open for eventID " + eventID);
        }
        // The replacement is built under a separate "_new" name next to the live file, so the live
        // file stays usable until the swap in step 3.
        final String dbLocalName = String.format("%s_new.sqlite", eventID);
        final String dbFileName = String.format("%s.sqlite", eventID);
        try {
            //1. Collect records to carry over from the existing database
            List<Appointment> appointments = loadAppointments(eventID);
            List<BeaconMessageLog> beaconMessageLogs = loadBeaconMessageLogs(eventID);
            List<Integer> boothIDs = loadBoothIds(eventID);
            List<Integer> sessionIDs = loadSessionIds(eventID);
            List<Pair<Integer, String>> boothIdValues = loadIdNamePairs(eventID, "Booth");
            List<Pair<Integer, String>> sessionIdValues = loadIdNamePairs(eventID, "Session");
            List<Integer> boothIdOnly = loadEntityIds(eventID, "Booth");
            List<Integer> sessionIdOnly = loadEntityIds(eventID, "Session");

            //2. Create a new database & copy over required records
            SQLiteOpenHelper oh = new EncryptedDatabaseHelper(context, dbLocalName, null, 1);

            // The new database is closed at the end of this block, before its file is renamed over
            // the current one.
            try (BriteDatabase db = A2zApplication.getInstance().getSqlBrite().wrapDatabaseHelper(oh, Schedulers.io())) {
                db.setLoggingEnabled(false);
                // All inserts and updates share one transaction, so the new file gets either every
                // carried-over record or none of them. The transaction only commits if
                // markSuccessful is reached before close.
                try (BriteDatabase.Transaction tx = db.newTransaction()) {
                    // The device's own entries and sent-message log replace any the download holds.
                    db.delete("Appointment", null);
                    db.delete("BeaconMessageLog", null);
                    insertAppointments(db, appointments);
                    insertBeaconMessageLogs(db, beaconMessageLogs);
                    updateBoothFlags(db, boothIDs);
                    updateSessionFlags(db, sessionIDs);
                    updateRowsWithValues(db, "Booth", boothIdValues);
                    updateRowsWithValues(db, "Session", sessionIdValues);
                    updateRowsByIds(db, "Booth", boothIdOnly);
                    updateRowsByIds(db, "Session", sessionIdOnly);
                    tx.markSuccessful();
                }
            }

            //3. Replace the current file with the new file
            File dbFile = new File(context.getDatabasePath(dbFileName).getAbsolutePath());
            File newDbFile = new File(context.getDatabasePath(dbLocalName).getAbsolutePath());

            //Release the held subscriptions before the file is replaced
            subscriptions.clear();

            //Close the currently open database
            openDatabases.get(eventID).close();

            //Replace the old DB & re-open it
            if (!dbFile.delete() || !newDbFile.renameTo(dbFile)) {
                throw new RuntimeException("Unable to delete/rename sqlite file");
            }
            openDatabases.remove(eventID);
            // Re-opening registers a new handle for the replaced file in openDatabases, so later
            // callers get the updated database rather than the closed one.
            openEncryptedEvent(eventID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the IDs of flagged rows. Any tableName other than "Booth" is handled as "Session".
     */
    private List<Integer> loadEntityIds(final String eventId, final String tableName) {
        List<Integer> entityIds = new ArrayList<>();
        try {
            if (tableName.equals("Booth")) {
                try (Cursor boothIdOnlyCursor = openEncryptedEvent(eventId).query(Booth.factory.selectFlaggedIds().statement)) {
                    while (boothIdOnlyCursor.moveToNext()) {
                        entityIds.add(Booth.query.map(boothIdOnlyCursor).boothId());
                    }
                }
            } else {
                try (Cursor sessionIdOnlyCursor = openEncryptedEvent(eventId).query(Session.factory.selectFlaggedIds().statement)) {
                    while (sessionIdOnlyCursor.moveToNext()) {
                        entityIds.add(Session.query.map(sessionIdOnlyCursor).sessionId());
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return entityIds;
    }

    /**
     * Reads ID and name pairs so names can be written back by ID into the new database. Any
     * tableName other than "Booth" is handled as "Session".
     */
    private List<Pair<Integer, String>> loadIdNamePairs(final String eventId, final String tableName) {
        List<Pair<Integer, String>> idNamePairs = new ArrayList<>();
        try {
            if (tableName.equals("Booth")) {
                try (Cursor boothIdValuesCursor = openEncryptedEvent(eventId).query(Booth.factory.selectIdsWithName().statement)) {
                    while (boothIdValuesCursor.moveToNext()) {
                        Booth booth = Booth.query.map(boothIdValuesCursor);
                        idNamePairs.add(new Pair<>(booth.boothId(), booth.name()));
                    }
                }
            } else {
                try (Cursor sessionIdValuesCursor = openEncryptedEvent(eventId).query(Session.factory.selectIdsWithName().statement)) {
                    while (sessionIdValuesCursor.moveToNext()) {
                        Session session = Session.query.map(sessionIdValuesCursor);
                        idNamePairs.add(new Pair<>(session.sessionId(), session.name()));
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return idNamePairs;
    }

    /** Load SessionIDs to duplicate */
    private List<Integer> loadSessionIds(final String eventId) {
        List<Integer> sessionIds = new ArrayList<>();
        try (Cursor sessionIDsCursor = openEncryptedEvent(eventId).query(Session.factory.selectMarkedIds().statement)) {
            while (sessionIDsCursor.moveToNext()) {
                sessionIds.add(Session.query.map(sessionIDsCursor).sessionId());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sessionIds;
    }

    /** Load BoothIDs to duplicate */
    private List<Integer> loadBoothIds(final String eventId) {
        List<Integer> boothIds = new ArrayList<>();
        try (Cursor boothIDsCursor = openEncryptedEvent(eventId).query(Booth.factory.selectMarkedIds().statement)) {
            while (boothIDsCursor.moveToNext()) {
                boothIds.add(Booth.query.map(boothIDsCursor).boothId());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return boothIds;
    }

    /** Load Appointments to duplicate */
    private List<Appointment> loadAppointments(final String eventId) {
        List<Appointment> appointments = new ArrayList<>();
        try (Cursor appointmentLogsCursor = openEncryptedEvent(eventId).query(Appointment.FACTORY.selectAll().statement)) {
            while (appointmentLogsCursor.moveToNext()) {
                appointments.add(Appointment.ITEM_FACTORY.map(appointmentLogsCursor));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return appointments;
    }

    /** Load BeaconMessageLogs to duplicate */
    private List<BeaconMessageLog> loadBeaconMessageLogs(final String eventId) {
        List<BeaconMessageLog> beaconMessageLogs = new ArrayList<>();
        try (Cursor beaconLogsCursor = openEncryptedEvent(eventId).query(BeaconMessageLog.factory.selectAll().statement)) {
            while (beaconLogsCursor.moveToNext()) {
                beaconMessageLogs.add(BeaconMessageLog.query.map(beaconLogsCursor));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return beaconMessageLogs;
    }

    /**
     * Update table rows with the provided ids
     *
     * @param db             please use {@code BriteDatabase#newTransaction()} to create a new transaction.
     * @param tableName      Booth or Session
     * @param filteredValues The filtered values to update
     * @return rows updated
     */
    private int updateRowsByIds(BriteDatabase db, String tableName, List<Integer> filteredValues) {
        // Sets flagged to true for each ID given. The total counts only IDs that match a row in
        // the new database. An empty list updates nothing and returns 0.
        int rowsInserted = 0;
        if (tableName.equals("Booth")) {
            for (int i = 0; i < filteredValues.size(); i++) {
                rowsInserted += db.update("Booth", Booth.factory.marshal()
                        .flagged(true)
                        .asContentValues(), "BoothID = ?", String.valueOf(filteredValues.get(i)));
            }
        } else {
            for (int i = 0; i < filteredValues.size(); i++) {
                rowsInserted += db.update("Session", Session.factory.marshal()
                        .flagged(true)
                        .asContentValues(), "SessionID = ?", String.valueOf(filteredValues.get(i)));
            }
        }
        return rowsInserted;
    }

    /**
     * Update table rows with the provided ids & values
     *
     * @param db             please use {@code BriteDatabase#newTransaction()} to create a new transaction.
     * @param tableName      Booth or Session
     * @param filteredValues The filtered values to update
     * @return rows updated
     */
    private int updateRowsWithValues(BriteDatabase db, String tableName, List<Pair<Integer, String>> filteredValues) {
        // Writes the name for each ID, one update per pair. Pairs whose ID is not in the new
        // database add 0 to the count.
        int rowsInserted = 0;
        if (tableName.equals("Booth")) {
            for (int i = 0; i < filteredValues.size(); i++) {
                rowsInserted += db.update("Booth", Session.factory.marshal()
                        .name(filteredValues.get(i).second)
                        .asContentValues(), "BoothID = ?", String.valueOf(filteredValues.get(i).first));
            }
        } else {
            for (int i = 0; i < filteredValues.size(); i++) {
                rowsInserted += db.update("Session", Session.factory.marshal()
                        .name(filteredValues.get(i).second)
                        .asContentValues(), "SessionID = ?", String.valueOf(filteredValues.get(i).first));
            }
        }
        return rowsInserted;
    }

    /**
     * Mark these sessions in the provided database
     *
     * @param db         please use {@code BriteDatabase#newTransaction()} to create a new transaction.
     * @param sessionIds the list of sessions to mark
     * @return rows updated
     */
    private int updateSessionFlags(BriteDatabase db, List<Integer> sessionIds) {
        // Adds the number of rows changed by each update. An ID that is absent adds 0, so the
        // result can be smaller than the list size.
        int rowId = 0;
        for (int i = 0; i < sessionIds.size(); i++) {
            rowId += db.update("Session", Session.factory.marshal()
                    .marked(true)
                    .asContentValues(), "SessionID = ?", String.valueOf(sessionIds.get(i)));
        }
        return rowId;
    }

    /**
     * Mark these booths in the provided database
     *
     * @param db      please use {@code BriteDatabase#newTransaction()} to create a new transaction.
     * @param boothIds the list of booths to mark
     * @return rows updated
     */
    private int updateBoothFlags(BriteDatabase db, List<Integer> boothIds) {
        // Adds the number of rows changed by each update. An ID that is absent adds 0, so the
        // result can be smaller than the list size.
        int rowId = 0;
        for (int i = 0; i < boothIds.size(); i++) {
            rowId += db.update("Booth", Booth.factory.marshal()
                    .marked(true)
                    .asContentValues(), "BoothID = ?", String.valueOf(boothIds.get(i)));
        }
        return rowId;
    }

    /**
     * Insert these beacon message logs into the provided database
     *
     * @param db      please use {@code BriteDatabase#newTransaction()} to create a new transaction.
     * @param beaconMessageLogs the list of beacon message logs to insert
     * @return rows inserted
     */
    private int insertBeaconMessageLogs(BriteDatabase db, List<BeaconMessageLog> beaconMessageLogs) {
        int rowsInserted = 0;
        for (int i = 0; i < beaconMessageLogs.size(); i++) {
            BeaconMessageLog beaconMessageLog = beaconMessageLogs.get(i);
            long rowId = db.insert("BeaconMessageLog", BeaconMessageLog.factory.marshal(beaconMessageLog).asContentValues());
            // An insert result of -1 means that row failed, for example on a constraint. It is
            // skipped rather than aborting the loop, so the count can be lower than the list size.
            if (rowId != -1) {
                rowsInserted++;
            }
        }
        return rowsInserted;
    }

    /**
     * Insert these appointments into the provided database
     *
     * @param db     please use {@code BriteDatabase#newTransaction()} to create a new transaction.
     * @param appointments the list of appointments to insert
     * @return rows inserted
     */
    private int insertAppointments(BriteDatabase db, List<Appointment> appointments) {
        int rowsInserted = 0;
        for (int i = 0; i < appointments.size(); i++) {
            Appointment appointment = appointments.get(i);
            long rowId = db.insert("Appointment", Appointment.FACTORY.marshal(appointment).asContentValues());
            // An insert result of -1 means that row failed. It is not counted, and the remaining
            // rows are still inserted.
            if (rowId != -1) {
                rowsInserted++;
            }
        }
        return rowsInserted;
    }

    /** Find a database file in the files directory, if it exists. */
    public File findDatabaseFile(String filename) {
        // This looks under files/databases, which is a different directory from getDatabasePath
        // used by the methods above. It returns null when either the directory or the file is
        // missing.
        final String dbFileDir = context.getFilesDir().getAbsolutePath() + File.separator + "databases";
        File dbFileDirHandle = new File(dbFileDir);
        if (dbFileDirHandle.exists() && new File(dbFileDirHandle, filename).exists()) {
            return new File(dbFileDirHandle, filename);
        } else {
            return null;
        }
    }
}
