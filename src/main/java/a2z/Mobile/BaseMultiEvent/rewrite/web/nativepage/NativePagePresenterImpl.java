/*
 * Finds the page for a menu id and hands its URI to the view. A page file on disk is used directly
 * while it is newer than the event's last sync. Otherwise the PublicMenu row is queried off the
 * main thread, merged into the HTML template by MenuPageMapper and passed to LoadUrlAction. attach
 * must come before loadPage, and onLoadStarted detaches the view and cancels the query.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web.nativepage;

import a2z.Mobile.BaseMultiEvent.rewrite.data.database.DatabaseFileMover;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PublicMenu;
import a2z.Mobile.BaseMultiEvent.rewrite.web.nativepage.NativePageContract.NativePagePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.web.nativepage.NativePageContract.NativePageView;

import android.os.Bundle;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqldelight.SqlDelightStatement;

import java.io.File;
import java.io.IOException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class NativePagePresenterImpl implements NativePagePresenter {

    /**
     * Starts empty so onLoadStarted can unsubscribe even when no query ran, as on the cached-file
     * path.
     */
    private Subscription subscription = rx.subscriptions.Subscriptions.empty();
    final DatabaseFileMover fileStore;
    private final BriteDatabase database;
    private final PreferenceStore preferences;
    /**
     * Package-private so LoadUrlAction can check it; null before attach and after onLoadStarted.
     */
    NativePageView view;

    NativePagePresenterImpl(DatabaseFileMover fileStore, BriteDatabase database, PreferenceStore preferences, String eventId) {
        this.database = database;
        this.preferences = preferences;
        this.fileStore = fileStore;
    }

    @Override
    public void loadPage(String eventId, int menuId, boolean cachedFirst) {
        // For menu id 42 the page file name is "42.html".
        String url = String.format("%s.html", String.valueOf(menuId));
        try {
            File file = fileStore.getFile(eventId, url);
            // use the cached page unless the event was synced after it was written
            if (file.exists() && preferences.getLong2(eventId, "lastSync") <= file.lastModified()) {
                // For example, a lastSync of 1000 and a file modified at 1500 uses the file; a
                // sync at 2000 makes it stale and the database path runs.
                view.showUrl(file.toURI().toString());
            } else {
                SqlDelightStatement query = PublicMenu.factory.selectByMenuId(menuId);
                // take(1) ends the live query after its first emission, so later PublicMenu table
                // changes don't reload; a missing row maps to a default-built PublicMenu.
                subscription = database.createQuery("PublicMenu", query.statement, query.args)
                        .mapToOneOrDefault(PublicMenu.cursorMapper, PublicMenu.builder().build())
                        .take(1).flatMap(MenuPageMapper.create(this)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(LoadUrlAction.create(this, eventId, url), CrashLogAction.getInstance());
            }

        } catch (IOException e) {
            e.printStackTrace();
            // A failure resolving the page file is reported to the view as onLoginStarted.
            view.onLoginStarted();
        }
    }

    @Override
    public void attach(NativePageView view, Bundle savedInstance) {
        this.view = view;
    }

    @Override
    public void onLoadStarted() {
        this.view = null;
        subscription.unsubscribe();
    }

    @Override
    public void onLoadReset() {
    }
}
