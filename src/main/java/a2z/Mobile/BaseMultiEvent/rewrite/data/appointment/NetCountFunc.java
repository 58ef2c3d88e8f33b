/*
 * Func1 step that ignores its input and returns BoothRepository's fetchExpoPlan result, using a
 * database and two SharedPreferences fixed at creation. SyncManager.fetchCount uses it as the last
 * flatMap of its chain.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import android.content.SharedPreferences;

import com.squareup.sqlbrite.BriteDatabase;

import rx.functions.Func1;

final class NetCountFunc implements Func1 {

    private final BriteDatabase database;
    private final SharedPreferences preferences;
    private final SharedPreferences sharedPreferences;

    private NetCountFunc(BriteDatabase database, SharedPreferences preferences, SharedPreferences sharedPreferences) {
        this.database = database;
        this.preferences = preferences;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Build one instance for each database and preference pair, because all three are captured in
     * final fields.
     */
    public static Func1 create(BriteDatabase database, SharedPreferences preferences, SharedPreferences sharedPreferences) {
        return new NetCountFunc(database, preferences, sharedPreferences);
    }

    @Override
    public Object call(Object param) {
        // The param is never read, so this step runs once for each upstream emission, whatever its
        // value.
        return BoothRepository.getInstance().fetchExpoPlan(database, preferences, sharedPreferences);
    }
}
