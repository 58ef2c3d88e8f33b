// Stand-in for SQLCipher for Android's net.sqlcipher.database.SQLiteDatabase (net.zetetic:android-database-sqlcipher),
// whose native code cannot load on a JVM. It hands every call on to a plain android.database.sqlite database.
package net.sqlcipher.database;

import android.database.Cursor;

/** A database opened through {@link SQLiteOpenHelper}; the file is plain SQLite, not encrypted. */
public final class SQLiteDatabase {

    /** Makes cursors for queries; the same contract as the framework's factory. */
    public interface CursorFactory extends android.database.sqlite.SQLiteDatabase.CursorFactory {
    }

    private final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    /** The framework database every call is handed to. */
    android.database.sqlite.SQLiteDatabase unwrap() {
        return db;
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return db.rawQuery(sql, selectionArgs);
    }

    public boolean isOpen() {
        return db.isOpen();
    }

    public void close() {
        db.close();
    }
}
