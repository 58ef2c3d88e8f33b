/*
 * Process-wide key-value store of app settings, plus color state lists derived from them and from
 * an image palette. loadSettings or loadEventSettings refills the map and then rebuilds the theme
 * and focus colors, so those colors follow the last load. The getters parse values on demand and
 * fall back to 0, false or a default color. setPalette adds primary and secondary colors from the
 * first palette it is given, until reset clears them.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.database;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.EventDataRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.AppSettings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.graphics.Palette;
import android.text.TextUtils;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.List;

import rx.schedulers.Schedulers;

public final class AppSettingsManager {

    private static AppSettingsManager instance = new AppSettingsManager();

    public static AppSettingsManager getInstance() {

        return instance;
    }

    /**
     * Keeps insertion order; when a load has duplicate keys, the later value wins.
     */
    private LinkedHashMap<String, String> settings = new LinkedHashMap<>();
    private ColorStateList themeColors;
    private ColorStateList primaryColors;
    private ColorStateList secondaryColors;
    private ColorStateList focusColors;
    private Palette palette;
    private Palette.Swatch swatch;

    private AppSettingsManager() {
    }

    // Missing keys yield an empty string
    public String getSetting(String key) {

        // A key stored with a null value still returns null.
        return !settings.containsKey(key) ? "" : settings.get(key);

    }

    public AppSettingsManager loadSettings(List<AppSettings> appSettings) {
        // Cleared first, so keys absent from the new list do not survive from an earlier load.
        settings.clear();
        for (int x = 0; x < appSettings.size(); x++) {
            settings.put(appSettings.get(x).getKey(), appSettings.get(x).getValue());
        }

        // Runs after the map is filled, because both methods read ThemeColor from it.
        applyThemeColors();
        applyFocusColors();

        return this;
    }

    public AppSettingsManager loadEventSettings(List<AppSettings> appSettings, ChirpeEvent event) {
        settings.clear();
        for (int x = 0; x < appSettings.size(); x++) {
            settings.put(appSettings.get(x).getKey(), appSettings.get(x).getValue());
        }

        // Replace the default ThemeColor with the event's own color
        if (settings.get("ThemeColor") == null || settings.get("ThemeColor").equals("#C7C7CC")) {
            // Keeps the low 24 bits as six hex digits and drops alpha: an event color of
            // 0xFF3366CC becomes #3366CC.
            String themeColorHex = String.format("#%06X", (0xFFFFFF & event.getEventColor()));
            settings.put("ThemeColor", themeColorHex);
        }

        if (TextUtils.isEmpty(settings.get("AppName"))) {
            settings.put("AppName", event.getName());
        }

        // Overwritten on every event load, unlike ThemeColor and AppName, which are replaced only
        // when missing or default.
        settings.put("EventLocation", event.getLocation());

        applyThemeColors();
        applyFocusColors();

        return this;
    }

    private double getDouble(String key) {

        double number = 0;

        try {

            String text = getSetting(key);

            // Any text that does not parse as a double leaves the result at 0.
            number = Double.parseDouble(text);

        } catch (NumberFormatException e) {

        }

        return number;

    }

    public int getInt(String key) {

        int number = 0;

        try {

            String text = getSetting(key);

            // Text that does not parse as an int, such as 2.5 or an out-of-range number, leaves 0;
            // 12 gives 12.
            number = Integer.parseInt(text);

        } catch (NumberFormatException e) {

        }

        return number;

    }

    // COLORS
    public int getColor(String key) {

        // Fallback used when the setting does not parse as a color.
        int color = Color.parseColor("#607D8B");
        try {
            color = Color.parseColor(getSetting(key));
        } catch (IndexOutOfBoundsException e) {
            //% This is a fallback in case of app crashes due to this call
            Log.e("AppSettingsManager", "Possible crash detected. Trying to recover...", e);
            // On an IndexOutOfBoundsException, reloads the database of the stored current event on
            // the io scheduler, blocks until it emits, and then parses the setting again.
            String eventId = PreferenceStore.getInstance(A2zApplication.getInstance().getApplicationContext()).getString("chirpe", "current_event_id");
            color = EventDataRepository.getInstance(A2zApplication.getInstance().getApplicationContext()).loadDatabase(eventId).subscribeOn(Schedulers.io()).map(e2 -> Color.parseColor(getSetting(key))).toBlocking().first();
        } catch (IllegalArgumentException e) {
            // An unknown color string keeps the default.
            e.printStackTrace();
        }

        return color;

    }

    public boolean getBoolean(String key) {

        // Only true, ignoring case, gives true; a missing key gives false.
        return Boolean.parseBoolean(getSetting(key));

    }

    public long getSplashScreenDurationMillis() {

        // Converts seconds to milliseconds and truncates: 2.5 gives 2500, and a missing or bad
        // value gives 0.
        return Double.valueOf(getDouble("SplashScreenDuration") * 1000).longValue();

    }

    public void setSplashScreenDuration(double value) {
        // Stored as text so getDouble reads it back; colors are not rebuilt.
        settings.put("SplashScreenDuration", String.valueOf(value));
    }

    public ColorStateList getColorStateList(int type) {

//% Note, themeColors is used as the default when the others aren't initialized yet
        ColorStateList colorStateList;

        // Types 2 and 3 fall back to the theme colors until a palette has set them. Type 4 may be
        // null before any load, and any other type gives the theme colors.
        switch (type) {

            case 2:
                colorStateList = secondaryColors != null ? secondaryColors : themeColors;
                break;

            case 3:
                colorStateList = primaryColors != null ? primaryColors : themeColors;
                break;

            case 1:
                colorStateList = themeColors;
                break;

            case 4:
                colorStateList = focusColors;
                break;

            default:
                colorStateList = themeColors;

        }

        return colorStateList;

    }

    private void applyPaletteColors() {

//Preventing potential null pointer exceptions
        if (swatch == null) {

            return;

        }

        // An empty state set matches every state, so each list gives one color regardless of
        // state: the swatch color for primary and its body text color for secondary.
        primaryColors = new ColorStateList(
                new int[][]{
                        new int[]{}
                },
                new int[]{
                        swatch.getRgb()
                }
        );

        secondaryColors = new ColorStateList(
                new int[][]{
                        new int[]{}
                },
                new int[]{
                        swatch.getBodyTextColor()
                }
        );

    }

    private void applyThemeColors() {

        themeColors = new ColorStateList(
                new int[][]{
                        new int[]{}
                },
                new int[]{
                        getColor("ThemeColor")
                }
        );

    }

    private void applyFocusColors() {

        // ColorStateList takes the first matching entry, so focused views get the theme color and
        // all others a translucent black with alpha 34.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_focused},
                new int[]{-android.R.attr.state_focused}
        };

        int[] colors = new int[]{
                getColor("ThemeColor"),
                Color.argb(34, 0, 0, 0)
        };

        focusColors = new ColorStateList(states, colors);

    }

    public void setPalette(Palette palette) {

        // Only the first palette is applied
        if (this.palette == null) {

            this.palette = palette;

            resolvePaletteSwatch();

            applyPaletteColors();

        }

    }

    public void reset() {

        // focusColors and the settings map are left as they are.
        palette = null;
        swatch = null;
        themeColors = null;
        secondaryColors = null;
        primaryColors = null;

    }

    private void resolvePaletteSwatch() {
        //% Resolve which swatch will be primary

        if (palette == null) {

            return;

        }

        // Tries vibrant, dark vibrant, light vibrant, light muted and then muted. If none exists,
        // swatch stays null and applyPaletteColors sets no palette colors.
        if (palette.getVibrantSwatch() != null) {
            swatch = palette.getVibrantSwatch();
        } else if (palette.getDarkVibrantSwatch() != null) {
            swatch = palette.getDarkVibrantSwatch();
        } else if (palette.getLightVibrantSwatch() != null) {
            swatch = palette.getLightVibrantSwatch();
        } else if (palette.getLightMutedSwatch() != null) {
            swatch = palette.getLightMutedSwatch();
        } else if (palette.getMutedSwatch() != null) {
            swatch = palette.getMutedSwatch();
        } else if (palette.getLightVibrantSwatch() != null) {
            swatch = palette.getLightVibrantSwatch();
        }

    }

}
