/*
 * Drawer activity that hosts MapListFragment for one event and opens the chosen map. The base
 * class gets its presenter factory from onForgotPasswordClicked, which builds a
 * MapListPresenterFactory over the event's encrypted database, and hands the presenter back
 * through setPresenter. setupDrawer sets the screen title and adds the list fragment.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.PresenterDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Map;
import a2z.Mobile.BaseMultiEvent.rewrite.map.detail.MapActivity;
import a2z.Mobile.Event4261.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.io.IOException;

public class MapListActivity extends PresenterDrawerActivity<MapListPresenter, MapListActivityContract.MapListActivityView>
        implements MapListActivityContract.MapListActivityView {
    MapListPresenter presenter;

    @Override
    protected CallbackProvider<MapListPresenter> onForgotPasswordClicked() {
        // Stays null when opening the encrypted database throws IOException, so the base class
        // then receives no factory.
        MapListPresenterFactory factory = null;
        try {
            factory = new MapListPresenterFactory(EventDatabaseManager.getInstance(this).openEncryptedEvent(getEventId()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return factory;
    }

    @Override
    protected void setPresenter(MapListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setupDrawer() {
        setDefaultTitle(getLocalizedText(6409));
        MapListFragment content = MapListFragment.newInstance(getEventId());
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment manager keeps the tagged fragment across activity recreation, so a new one
        // is added only when none exists, which avoids a second stacked list. Otherwise the
        // instance built above is discarded.
        if (null == fragmentManager.findFragmentByTag("maplist_fragment")) {
            fragmentTransaction.replace(R.id.parent_coordinator, content, "maplist_fragment");
            fragmentTransaction.commit();
        }
    }

    @Override
    public void openMap(Map map) {
        final Intent mapIntent = new Intent(this, MapActivity.class);
        // The gohome flag travels with the parcelled map for MapActivity to read.
        mapIntent.putExtra("map", map);
        mapIntent.putExtra("gohome", true);
        startActivity(mapIntent);
    }

    @Override
    public void populateMenu() {
        // populateMenu closes this activity rather than building a menu.
        finish();
    }

    @Override
    public Bundle getBundle() {
        // Callers always get a new, empty Bundle.
        return new Bundle();
    }
}
