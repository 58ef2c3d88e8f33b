/*
 * Presenter behind the map detail screen: it chooses the map and booth to show, builds JavaScript
 * for the map's web view and runs booth searches. attachView reads the screen arguments, loads a
 * missing map or booth by id with blocking reads, sends the floorplan URL to the view and records
 * the shown map's id. restoreState then queries the booths flagged for highlighting and lets
 * MapScriptAction inject the script from buildScript. showMessage filters a cached list of all
 * booths through BoothsToObservableFunc and BoothSearchFunc; showBooth either scripts a booth on
 * the current map or asks the view to switch maps. The Action1 helpers read the shared view field
 * when their results arrive.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.map.detail;

import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Map;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

class MapDetailPresenter implements MapContract.MapView {
    /**
     * Prefix for floorplan URLs: the base address has every "https" turned into "http" and its
     * service segment replaced by Floorplan, and then Images/ is appended.
     */
    private static final String imageBaseUrl;

    static {
        imageBaseUrl = "https://s31.expo.example/ExpoService/ExpoService.svc/".replace("https", "http").replace("ExpoService.svc", "Floorplan") + "Images/";
    }

    private final com.squareup.sqlbrite.BriteDatabase database;
    private final AppSettingsManager dataStore;
    /**
     * Holds the running search subscription; showMessage clears it before each new search and
     * onLoadStarted clears it on teardown.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Cached single read of every booth, created in the constructor and reused by every search.
     */
    private Observable<List<Booth>> boothsObservable;
    /**
     * Id of the map last sent to the view; it stays 0 until attachView sees a map, and showBooth
     * compares booth map ids against it.
     */
    private int currentMapId;

    /**
     * Package-private so the Action1 helpers can reach the view; attachView sets it and
     * onLoadStarted nulls it.
     */
    MapContract.MapPresenter view;

    MapDetailPresenter(com.squareup.sqlbrite.BriteDatabase database, AppSettingsManager dataStore) {
        this.database = database;
        this.dataStore = dataStore;
        // The field is still unset when this line runs, so the set used from here on is whatever
        // orEmpty returns for it.
        this.subscriptions = SubscriptionUtils.orEmpty(subscriptions);
        subscribeBooths();
    }

    private void subscribeBooths() {
        // take(1) ends after the first query result, replay caches that list for later
        // subscribers, and autoConnect starts the query on the first subscription. So the table is
        // read once, on the first search, and later searches filter the same list without querying
        // again.
        boothsObservable = database
                .createQuery("Booth", Booth.factory.selectAll().statement)
                .mapToList(Booth.cursorMapper)
                .take(1)
                .replay()
                .autoConnect();
    }

    @Override
    public void attachView(final MapContract.MapPresenter viewInterface, final Bundle bundle) {
        // Stored first so that the search and script actions started later reach this view.
        this.view = viewInterface;
        final Booth booth;
        // The bundle must be non-null. A parcelled booth is used as is; otherwise a boothid is
        // looked up with a blocking read; with neither, the map is shown without a booth.
        if (bundle.containsKey("booth")) {
            booth = bundle.getParcelable("booth");
        } else if (bundle.containsKey("boothid")) {
            booth = loadBooth(bundle.getInt("boothid"));
        } else {
            booth = null;
        }
        final Map map;
        if (bundle.containsKey("map")) {
            map = bundle.getParcelable("map");
        } else if (bundle.containsKey("mapid")) {
            map = loadMap(bundle.getInt("mapid"));
        } else {
            map = null;
        }
        if (null != map) {
            // boothId here holds the floorplan URL: the prefix, the DBGUID setting, an underscore,
            // and the image name with every "png" turned into "xml". For image "hall1.png" it ends
            // in "_hall1.xml".
            final String boothId = imageBaseUrl + dataStore.getSetting("DBGUID") + "_" + map.getImageName().replace("png", "xml");
            if (null != booth) {
                view.loadMapWithBooth(map, boothId, booth);
            } else {
                view.loadMap(map, boothId);
            }
            // Recorded only when a map was found; otherwise showBooth keeps comparing against the
            // earlier id.
            currentMapId = map.getId();
        }
    }

    @Override
    public void onLoadStarted() {
        // Drops the view and unsubscribes any running search, so its result is not delivered
        // afterwards.
        view = null;
        subscriptions.clear();
    }

    @Override
    public void onLoadReset() {
    }

    /**
     * Blocks the calling thread until the row is read on the io scheduler; null when no booth has
     * the id, so an unknown id shows the map alone.
     */
    private Booth loadBooth(final int boothId) {
        final com.squareup.sqldelight.SqlDelightStatement purchaseCodeQuery = Booth.factory.selectById(boothId);
        return database
                .createQuery("Booth", purchaseCodeQuery.statement, purchaseCodeQuery.args)
                .mapToOneOrDefault(Booth.cursorMapper, null)
                .take(1)
                .subscribeOn(Schedulers.io())
                .toBlocking()
                .first();
    }

    /**
     * Package-private so MapScriptAction can load the map when the arguments carry only "mapid";
     * null when no map has the id, and then nothing is loaded.
     */
    Map loadMap(int mapId) {
        final com.squareup.sqldelight.SqlDelightStatement purchaseCodeQuery = Map.factory.selectById(mapId);
        return database
                .createQuery("map", purchaseCodeQuery.statement, purchaseCodeQuery.args)
                .mapToOneOrDefault(Map.cursorMapper, null)
                .take(1)
                .subscribeOn(Schedulers.io())
                .toBlocking()
                .first();
    }

    @Override
    public void restoreState(Bundle arguments) {
        // Results are delivered on the main thread because MapScriptAction calls the view. Query
        // errors go to CrashReportAction, not to the plain printer used by searches.
        queryAllBooths()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(MapScriptAction.create(this, arguments), CrashReportAction.getInstance());
    }

    @Override
    public void showMessage(String query) {
        // Surrounding whitespace is ignored, so a query of only spaces counts as empty and shows
        // an empty list rather than all booths.
        query = query.trim();
        if (TextUtils.isEmpty(query)) {
            view.showBooths(new ArrayList<>());
        } else {
            // Unsubscribing the previous search first keeps a slower, earlier query from replacing
            // newer results.
            subscriptions.clear();
            subscriptions.add(boothsObservable
                .flatMap(BoothsToObservableFunc.getInstance()) // Flatten booth list
                .filter(BoothSearchFunc.create(query)) // Filter booth by query
                .toList() // Accumulate result to collection
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(BoothListDisplayAction.create(this), StackTraceAction.getInstance())
            );
        }
    }

    @Override
    public void showBooth(final Booth booth) {
        // getMapId returns a String; a value that is not numeric makes Integer.parseInt throw
        // NumberFormatException here.
        final int boothMapId = Integer.parseInt(booth.getMapId());

        // With no map attached, currentMapId is 0, so only a booth whose map id parses to 0 takes
        // this branch. Any other booth makes the view select it with the fixed code passed along.
        if (boothMapId == currentMapId) {
            // Searches booth for the current map
            final StringBuilder boothScript = new StringBuilder("javascript: ");
            boothScript.append(buildBoothScript(Integer.toString(booth.getBoothId())));

            if (null != view) {
                view.searchBooths(boothScript.toString());
            }
        } else {
            // The booth is located on another map.
            view.selectBooth(6511, booth);
        }
    }

    /**
     * Builds the JavaScript that marks the given booth or session position on the map
     * and highlights the flagged booths located on that map.
     *
     * @param boothId      the id of the booth to show, or empty.
     * @param xCoordinate  xCoordinate of a session
     * @param yCoordinate  yCoordinate of a session
     * @param currentBooth booths checked for highlighting
     * @param map          the map being displayed
     * @return the built script.
     */
    final String buildScript(String boothId, String xCoordinate, String yCoordinate,
                             List<Booth> currentBooth, Map map) {

        String boothScript = "";

        // A booth id takes precedence over session coordinates, and the session marker needs both
        // coordinates non-empty. With neither, the script holds only highlighting, or is empty.
        if (!TextUtils.isEmpty(boothId)) {
            boothScript = buildBoothScript(boothId);
        } else if (!TextUtils.isEmpty(xCoordinate) && !TextUtils.isEmpty(yCoordinate)) {
            // The coordinates are spliced in as JavaScript source and doubled when the canvas is
            // wider than 3000. The marker is then shifted 15 left and 45 up at scale 2.5, and
            // scrolling uses the unscaled coordinates.
            String sessionScript =
                    "var multiplier = document.getElementById('svgCanvas').width.baseVal.value > 3000" +
                            "  ?  2 : " +
                            " 1; " +
                            "var x = " + xCoordinate + " * multiplier; " +
                            "var y = " + yCoordinate + " * multiplier; " +
                            "var objMapIt = document.getElementById('mapItImage'); " +
                            "objMapIt.style.display='block'; " +
                            "y = y - 45; " +
                            "x = x - 15; " +
                            "objMapIt.setAttribute('transform', 'matrix(2.5,0,0,2.5,' + x + ', ' + y +')'); " +
                            "objMapIt.setAttribute('visibility', 'visible'); " +
                            "var width = window.innerWidth || document.documentElement.clientWidth || document.body.clientWidth;" +
                            "var height = window.innerHeight || document.documentElement.clientHeight || document.body.clientHeight; " +
                            "window.scrollTo(" + xCoordinate + " - width/4, " + yCoordinate + "- height/3);";
            boothScript = sessionScript;
        }
        // Only booths flagged as highlighted whose map id matches this map are outlined. map is
        // dereferenced for each highlighted booth, so it must be non-null whenever one is present.
        if (currentBooth.size() != 0) {
            List<String> mapBooths = new ArrayList<>();
            for (Booth booth : currentBooth)
                if (booth.isHighlighted() && map.getId() == Integer.parseInt(booth.getMapId())) {
                    mapBooths.add("booth_" + booth.getBoothId());
                }

            if (mapBooths.size() != 0) {
                String boothsScript = "var boothIds = [ ";

                // Every id but the last gets a trailing comma, and the last one closes the array.
                // For booths 12 and 40 this gives var boothIds = [ 'booth_12', 'booth_40' ]; and a
                // loop bound of 2.
                for (int i = 0; i < mapBooths.size() - 1; i++) {
                    boothsScript = boothsScript + "'" + mapBooths.get(i) + "', ";
                }
                boothsScript = boothsScript + "'" + mapBooths.get(mapBooths.size() - 1) + "' ]; ";

                String highlightAllBooth = boothsScript +
                        "for (var i=0;i<" + mapBooths.size() + ";i++) { " +
                        "var svgBooth = document.getElementById('' + boothIds[i] + ''); " +
                        "svgBooth.style.stroke='#FF6633'; " +
                        "svgBooth.style.strokeWidth=2; " +
                        "svgBooth.setAttribute('stroke', '#FF6633'); " +
                        "svgBooth.setAttribute('stroke-width', '2px'); } ";
                // Highlighting is appended after the marker script, so both run in one injection.
                boothScript = boothScript + highlightAllBooth;
            }
        }
        return boothScript;
    }

    /**
     * Used by showBooth and buildScript. It finds the SVG element booth_<id> and places the marker
     * at its x and y, raised by 15, at scale 1.5. It then scrolls to those coordinates divided by
     * the multiplier, so the booth sits about a quarter across and a third down the window.
     */
    private String buildBoothScript(String boothId) {
        String boothScript;
        final String boothIdName = "booth_" + boothId;
        boothScript = "var multiplier = document.getElementById('svgCanvas').width.baseVal.value > 3000" +
                "  ?  2 : " +
                " 1;" +
                "var svgBooth = document.getElementById('" + boothIdName + "'); " +
                "var x = parseInt(svgBooth.getAttribute('x')); " +
                "var y = parseInt(svgBooth.getAttribute('y')); " +
                "var objMapIt = document.getElementById('mapItImage'); " +
                "objMapIt.style.display='block'; " +
                "y = y - 15; " +
                "objMapIt.setAttribute('transform', 'matrix(1.5,0,0,1.5,' + x + ', ' + y +')'); " +
                "objMapIt.setAttribute('visibility', 'visible'); " +
                "var width = window.innerWidth || document.documentElement.clientWidth || document.body.clientWidth;" +
                "var height = window.innerHeight || document.documentElement.clientHeight || document.body.clientHeight; " +
                "window.scrollTo(x/multiplier - width/4, y/multiplier - height/3);";
        return boothScript;
    }

    /**
     * Reads only the rows selected for highlighting, once, on the io scheduler. Unlike
     * boothsObservable this is not cached, so each restoreState queries again.
     */
    private Observable<List<Booth>> queryAllBooths() {
        return database.createQuery("Booth", Booth.factory.selectForHighlight().statement)
                .mapToList(Booth.cursorMapper).take(1).subscribeOn(Schedulers.io());
    }
}
