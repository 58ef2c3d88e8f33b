package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.IntentFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.AppSettings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list.ExhibitorListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.EventInfoActivity;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.Menu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The drawer lists the event's visible Navigation rows, and an item opens its module. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Test
    public void drawerListsTheRowsAndOpensTheChosenModule() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = openBundledEvent(app);
        List<Navigation> rows = new ArrayList<>();
        // The selectVisible statement takes no arguments, so an empty argument array is passed.
        try (Cursor cursor = db.rawQuery(Navigation.factory.selectVisible().statement, new String[0])) {
            while (cursor.moveToNext()) {
                rows.add(Navigation.cursorMapper.call(cursor));
            }
        }
        List<AppSettings> settings = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT * FROM AppSettings", new String[0])) {
            while (cursor.moveToNext()) {
                settings.add(AppSettings.CURSOR_MAPPER.call(cursor));
            }
        }
        // The database can be closed here because every row has already been mapped into an
        // object.
        db.close();
        AppSettingsManager.getInstance().loadSettings(settings);
        IntentFactory.getInstance().setNavigations(rows);

        Navigation home = IntentFactory.getInstance().getNavigation();
        Intent open = new Intent(app, EventInfoActivity.class).putExtra("navigation", home);
        EventInfoActivity activity = Robolectric.buildActivity(EventInfoActivity.class, open).setup().get();

        Menu menu = ((AbsDrawerActivity) activity).parentNavigation.getMenu();
        // The menu holds one item for each visible row and nothing more.
        assertEquals(rows.size(), menu.size());

        // The last row named Exhibitors is kept; exhibitors stays null if no row has that name.
        Navigation exhibitors = null;
        for (Navigation row : rows) {
            if ("Exhibitors".equals(row.getName())) {
                exhibitors = row;
            }
        }
        activity.onNavigationItemSelected(menu.findItem(exhibitors.getId()));
        // The drawer starts the module after a 250 ms delay, while it closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExhibitorListActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * SQLiteDatabase opens a file by path and cannot open an asset stream, so the bundled asset is
     * first copied into the cache directory.
     */
    private static SQLiteDatabase openBundledEvent(Application app) throws Exception {
        // FileOutputStream truncates this file, so each run starts from a fresh copy of the asset.
        File file = new File(app.getCacheDir(), "drawer-test.sqlite");
        try (InputStream in = app.getAssets().open("4261.sqlite"); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // The loop copies 8192-byte chunks until read returns no more bytes.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        // Opened read-only, because the test only reads rows from it.
        return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }
}
