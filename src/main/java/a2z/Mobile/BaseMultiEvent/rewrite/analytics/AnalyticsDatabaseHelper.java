package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Open helper of the local analytics database, whose AnalyticsEvent table queues the hits until
 * the server accepts them. Its columns are named as in {@link AnalyticsEvent2} and ordered as the
 * parameters of {@link AnalyticsEventFactory#create}, so a row read with SELECT * maps by position.
 */
final class AnalyticsDatabaseHelper extends SQLiteOpenHelper {

    static final String DATABASE_NAME = "analytics.db";

    AnalyticsDatabaseHelper(Context context) {
        // Version 1. Raising it runs onUpgrade, which drops every queued hit that has not been
        // uploaded.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order must match the factory's parameters, because rows are mapped by position.
        // IsUploaded and TryCount start at 0 when an insert leaves them out, and AUTOINCREMENT
        // never reuses an _id.
        db.execSQL("CREATE TABLE AnalyticsEvent(\n" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "CurrentPage TEXT,\n" +
                "Activity TEXT,\n" +
                "ActivityValue TEXT,\n" +
                "ActivityCategory TEXT,\n" +
                "Referrer TEXT,\n" +
                "UserId TEXT,\n" +
                "SessionId TEXT,\n" +
                "EventId TEXT,\n" +
                "ApplicationId TEXT,\n" +
                "TimeStamp TEXT,\n" +
                "IsUploaded INTEGER DEFAULT 0,\n" +
                "TryCount INTEGER DEFAULT 0,\n" +
                "StrActivityValue TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Queued hits are not worth a migration: the table is made anew.
        db.execSQL("DROP TABLE IF EXISTS AnalyticsEvent");
        onCreate(db);
    }
}
