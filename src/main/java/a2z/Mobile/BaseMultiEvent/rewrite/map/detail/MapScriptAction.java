/*
 * Subscriber for the highlighted-booth query started by MapDetailPresenter.restoreState. It reads
 * the booth, the session coordinates and the map from the screen arguments, asks the presenter to
 * build the script, and sends that script, prefixed with javascript:, to the presenter's view
 * through searchBooths.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Map;

import android.os.Bundle;

import java.util.List;

final class MapScriptAction implements rx.functions.Action1 {
    private final MapDetailPresenter presenter;
    private final Bundle arguments;

    private MapScriptAction(MapDetailPresenter presenter, Bundle arguments) {
        this.presenter = presenter;
        this.arguments = arguments;
    }

    public static rx.functions.Action1 create(MapDetailPresenter presenter, Bundle arguments) {
        return new MapScriptAction(presenter, arguments);
    }

    @Override
    public void call(Object booths) {
        final List<Booth> currentBooth = (List<Booth>) booths;
        final StringBuilder boothScript = new StringBuilder("javascript: ");

        String boothId = arguments.containsKey("boothid") ? String.valueOf(arguments.getInt("boothid")) : "";
        // A parcelled booth overrides a boothid entry. With neither, boothId stays empty and
        // buildScript falls back to the session coordinates.
        boothId = arguments.containsKey("booth") ? String.valueOf(((Booth) arguments.getParcelable("booth")).getBoothId()) : boothId;
        final String xCoordinate = arguments.containsKey("session_x") ? arguments.getString("session_x") : "";
        final String yCoordinate = arguments.containsKey("session_y") ? arguments.getString("session_y") : "";

        // Without a map entry the id comes from Bundle.getInt, which gives 0 for a missing key.
        // This runs on the main thread, so loadMap blocks it until the row is read.
        final Map map = arguments.containsKey("map") ?
                ((Map) arguments.getParcelable("map")) : presenter.loadMap(arguments.getInt("mapid"));

        boothScript.append(presenter.buildScript(boothId, xCoordinate, yCoordinate, currentBooth, map));
        presenter.view.searchBooths(boothScript.toString());
    }
}
