package a2z.Mobile.BaseMultiEvent.rewrite.data.database;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;

import android.app.Activity;
import android.content.Intent;

import a2z.Mobile.BaseMultiEvent.rewrite.archaic.Home365Activity;
import a2z.Mobile.BaseMultiEvent.util.NavigationRouter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Process-wide store of the event's navigation rows, keyed by navigation id, and the intents built from them.
 */
public final class IntentFactory {

    private static final IntentFactory instance = new IntentFactory();

    /** Navigation images live beside the event's other page images. */
    private static final String ICON_URL = "https://ads.event-host.example/EventApp/%s/%s";

    /** The navigation rows of the loaded event, keyed by id, in the order the database gave them. */
    final LinkedHashMap<Integer, Navigation> navigations = new LinkedHashMap<>();

    public static IntentFactory getInstance() {
        return instance;
    }

    private IntentFactory() {
    }

    // ---- data part -------------------------------------------------------------------------

    /**
     * Replaces the stored navigation rows with the given ones.
     */
    public void setNavigations(List<Navigation> navigationList) {
        // Cleared first so rows of a previously loaded event never survive; a null list leaves the
        // store empty.
        navigations.clear();
        if (navigationList == null) {
            return;
        }
        for (Navigation navigation : navigationList) {
            // A duplicate id replaces the earlier row but keeps its first position, since
            // LinkedHashMap keeps insertion order on a re-put.
            navigations.put(navigation.getId(), navigation);
        }
    }

    // ---- screen part -----------------------------------------------------------------------

    /** The navigation rows of the loaded event, keyed by id, in the order the database gave them. */
    public LinkedHashMap<Integer, Navigation> getNavigations() {
        // The live map is returned, not a copy, so changes made by callers alter the store.
        return navigations;
    }

    /** The home row: the row marked default, else the first one; null when none is loaded. */
    public Navigation getNavigation() {
        // The first row marked default, in map order, wins.
        for (Navigation navigation : navigations.values()) {
            if (navigation.isDefault()) {
                return navigation;
            }
        }
        return navigations.isEmpty() ? null : navigations.values().iterator().next();
    }

    /** The id of the home row, or -1 when none is loaded. */
    public int getHomeId() {
        Navigation home = getNavigation();
        return home == null ? -1 : home.getId();
    }

    /** The position of a row in the drawer's menu, or 0 when it is not there. */
    public int getPosition(int navigationId) {
        int position = 0;
        for (Integer id : navigations.keySet()) {
            // The Integer key is unboxed, so ids compare by value, not by identity.
            if (id == navigationId) {
                return position;
            }
            position++;
        }
        // An unknown id gives 0, the same as the first row.
        return 0;
    }

    /** The row that opens the buzz list, or null. */
    public Navigation getBuzzNavigation() {
        for (Navigation navigation : navigations.values()) {
            if ("Buzz".equals(navigation.getKind())) {
                return navigation;
            }
        }
        return null;
    }

    /** The name of a bundled drawable for the row's image: "My-Icon.png" is looked up as "my_icon". */
    public String getIconName(Navigation navigation) {
        String name = navigation.getImageName() == null ? "" : navigation.getImageName();
        int dot = name.lastIndexOf('.');
        // Only the last extension is cut, and only after a leading character: "a.b.png" gives
        // "a.b", ".png" stays ".png". Locale.US keeps lowercasing independent of the device
        // language.
        return (dot > 0 ? name.substring(0, dot) : name).toLowerCase(Locale.US).replace("-", "_");
    }

    /** The URL of the row's image on the event's server. */
    public String getIconUrl(String eventId, Navigation navigation) {
        String name = navigation.getImageName() == null ? "" : navigation.getImageName();
        if (name.startsWith("http://") || name.startsWith("https://")) {
            return name;
        }
        // For event 123 and "nav.png" this gives .../EventApp/123/nav.png; a null image name ends
        // the URL at the event id and a slash.
        return String.format(ICON_URL, eventId, name);
    }

    /** The first screen of the event: the 365 home, or the screen of its home row. */
    public Intent createLaunchIntent(Activity activity, AppSettingsManager settings) {
        return createHomeIntent(activity, settings);
    }

    /** The home screen, on top of a cleared task. */
    public Intent createHomeIntent(Activity activity, AppSettingsManager settings) {
        return buildHomeIntent(activity, settings).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** The home screen: Home365Activity for a 365 event, else the home row's screen with its row. */
    public Intent buildHomeIntent(Activity activity, AppSettingsManager settings) {
        Navigation home = getNavigation();
        // The 365 setting wins even when a home row exists; with no rows loaded the 365 home is
        // used too.
        if (settings.getBoolean("Is365Event") || home == null) {
            return new Intent(activity, Home365Activity.class);
        }
        return NavigationRouter.buildIntent(activity, home);
    }
}
