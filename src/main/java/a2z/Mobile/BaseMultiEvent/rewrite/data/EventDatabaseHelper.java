package a2z.Mobile.BaseMultiEvent.rewrite.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Open helper that creates the chirpeevents table.
 */
public final class EventDatabaseHelper extends SQLiteOpenHelper {
	/** The file of the local events database; the first commit passed a null name (in memory). */
	static final String DATABASE_NAME = "chirpeevents.db";

	/**
	 * Opens the chirpeevents file at version 1 (the first commit passed a null context, a null name
	 * and version 0, which the framework rejects).
	 */
	public EventDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, 1);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every text column defaults to an empty string and only LastLaunch may be null. EventID
		// is unique, so inserting a duplicate id fails.
		db.execSQL("CREATE TABLE chirpeevents(\n" +
				"EventID INTEGER NOT NULL UNIQUE,\n" +
				"ExternalEventID INTEGER NOT NULL,\n" +
				"Name TEXT NOT NULL DEFAULT '',\n" +
				"Alias TEXT NOT NULL DEFAULT '',\n" +
				"Location TEXT NOT NULL DEFAULT '',\n" +
				"Description TEXT NOT NULL DEFAULT '',\n" +
				"Industry TEXT NOT NULL DEFAULT '',\n" +
				"City TEXT NOT NULL DEFAULT '',\n" +
				"State TEXT NOT NULL DEFAULT '',\n" +
				"Country TEXT NOT NULL DEFAULT '',\n" +
				"StartDate TEXT NOT NULL DEFAULT '',\n" +
				"EndDate TEXT NOT NULL DEFAULT '',\n" +
				"URL TEXT NOT NULL DEFAULT '',\n" +
				"IconURL TEXT NOT NULL DEFAULT '',\n" +
				"Favorited INTEGER NOT NULL DEFAULT 0,\n" +
				"LastLaunch INTEGER,\n" +
				"Downloaded INTEGER NOT NULL DEFAULT 0,\n" +
				"Keywords TEXT NOT NULL DEFAULT '')");
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade drops the table and every row in it, then recreates it empty.
		db.execSQL("DROP TABLE IF EXISTS chirpeevents");
		onCreate(db);
	}
}
