// Stand-in for SQLCipher for Android's net.sqlcipher.database.SQLiteOpenHelper (net.zetetic:android-database-sqlcipher),
// whose native code cannot load on a JVM. It is a framework SQLiteOpenHelper, so SqlBrite's
// wrapDatabaseHelper(android.database.sqlite.SQLiteOpenHelper, Scheduler) accepts it.
package net.sqlcipher.database;

import android.content.Context;

/**
 * Opens a database file through the framework helper. The password is accepted and not used: the
 * file is read and written as plain SQLite.
 */
public abstract class SQLiteOpenHelper extends android.database.sqlite.SQLiteOpenHelper {
    private SQLiteDatabase current;

    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public void onOpen(SQLiteDatabase db) {
    }

    /**
     * The password is ignored in this stub, unlike SQLCipher, which uses it as the key to open the
     * file.
     */
    public synchronized SQLiteDatabase getWritableDatabase(String password) {
        return wrap(getWritableDatabase());
    }

    public synchronized SQLiteDatabase getReadableDatabase(String password) {
        return wrap(getReadableDatabase());
    }

    @Override
    public final void onCreate(android.database.sqlite.SQLiteDatabase db) {
        onCreate(wrap(db));
    }

    @Override
    public final void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(wrap(db), oldVersion, newVersion);
    }

    @Override
    public final void onOpen(android.database.sqlite.SQLiteDatabase db) {
        onOpen(wrap(db));
    }

    /** One wrapper per framework database, so repeated calls hand back the same object. */
    private synchronized SQLiteDatabase wrap(android.database.sqlite.SQLiteDatabase db) {
        if (current == null || current.unwrap() != db) {
            current = new SQLiteDatabase(db);
        }
        return current;
    }
}
