/*
 * Wraps SQLCipher's SQLiteOpenHelper without doing any schema work. onCreate and onUpgrade are
 * empty, so a newly created file has no tables and a version change alters nothing. The
 * synchronized open and close methods pass a password straight to the superclass, and close logs
 * first.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data;

import android.content.Context;
import android.util.Log;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public final class EncryptedDatabaseHelper extends SQLiteOpenHelper {
    /**
     * version only decides whether the empty onCreate or onUpgrade runs, so its value changes no
     * tables.
     */
    public EncryptedDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override // net.sqlcipher.database.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase db) {
    }

    @Override // net.sqlcipher.database.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override // net.sqlcipher.database.SQLiteOpenHelper
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    @Override // net.sqlcipher.database.SQLiteOpenHelper
    public synchronized void close() {
        Log.d(getClass().getSimpleName(), "close ChirpeSQLiteOPenHelper");
        super.close();
    }

    @Override // net.sqlcipher.database.SQLiteOpenHelper
    public synchronized SQLiteDatabase getWritableDatabase(String password) {
        return super.getWritableDatabase(password);
    }

    @Override // net.sqlcipher.database.SQLiteOpenHelper
    public synchronized SQLiteDatabase getReadableDatabase(String password) {
        return super.getReadableDatabase(password);
    }
}
