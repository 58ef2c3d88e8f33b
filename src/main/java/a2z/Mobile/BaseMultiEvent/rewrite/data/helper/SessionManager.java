package a2z.Mobile.BaseMultiEvent.rewrite.data.helper;

import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;

/**
 * Singleton holding the settings of the event that was opened last.
 */
public final class SessionManager {

    private static final SessionManager instance = new SessionManager();

    /**
     * Null until the first applyConfig; each call replaces the previous event's settings.
     */
    private AppSettingsManager config;

    public static SessionManager getInstance() {
        return instance;
    }

    private SessionManager() {
    }

    /** Makes the given settings the current event's settings. */
    public void applyConfig(AppSettingsManager config) {
        this.config = config;
    }
}
