/*
 * Holds process-wide ad state: the ad list, refresh and rotate times in seconds, and an enabled
 * flag. loadAds reads the EnableAds and EventId settings from AppSettingsManager, so settings must
 * be loaded first. It then fetches the event's ad XML, stores its ads and times, and clears the
 * list on an error anywhere in the chain. setAds and setAdsEnabled let other code replace that
 * state directly.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.database;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.PhotoBoothService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zXMLRootAdNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton class to manage loading of ads
 */
public class AdManager {

    private static AdManager instance = new AdManager();
    List<A2zXMLRootAdNode.Ad> ads;
    /**
     * Both times stay at Integer.MIN_VALUE until a loadAds fetch parses them.
     */
    int refreshTime = Integer.MIN_VALUE;
    int rotateTime = Integer.MIN_VALUE;
    private boolean adsEnabled = true;

    public List<A2zXMLRootAdNode.Ad> getAds() {
        return ads;
    }

    public static AdManager getInstance() {

        return instance;

    }

    public boolean isAdsEnabled() { return adsEnabled; }

    private AdManager() {
    }

    /**
     * Converts seconds to milliseconds; a rotate time of 8 gives 8000.
     */
    public int getAdRotateTimeMillis() {

        return rotateTime * 1000;

    }

    public void loadAds(PhotoBoothService photoBoothService) {

        // Only the text true, in any case, enables ads; a missing setting reads as false and takes
        // the else branch.
        if (AppSettingsManager.getInstance().getBoolean("EnableAds")) {

            adsEnabled = true;

            photoBoothService.getAdsXML(String.format("https://ads.event-host.example/EventApp/%s/ads.xml", AppSettingsManager.getInstance().getSetting("EventId")))
                    // Returns A2zXMLRootAdNode
                    .map(adNode -> {

                        // Copied, so later changes to the parsed node's list do not reach the
                        // stored ads.
                        ads = new ArrayList<>(adNode.getEventData().getAdList());
                        return adNode;

                    })
                    .map(adNode -> {

                        // Integer.valueOf throws NumberFormatException on non-numeric text, which
                        // sends the chain to the error handler below.
                        refreshTime = Integer.valueOf(adNode.getEventData().getAdRefreshTime());
                        return adNode;

                    })
                    .map(adNode -> {

                        rotateTime = Integer.valueOf(adNode.getEventData().getAdRotateTime());
                        return adNode;

                    })
                    .flatMap(adNode -> photoBoothService.getAdsXML(
                            String.format(
                                    "https://ads.event-host.example/EventApp/%s/ads.xml",
                                    "default")))
                    // Returns A2zXMLRootAdNode
                    .map(adNode -> adNode)
                    .subscribe(
                            defaultXML -> {
                            },
                            throwable -> {

                                throwable.printStackTrace();

                                // Ads stored by an earlier step of the same chain are cleared as
                                // well, so a partly parsed reply leaves no ads.
                                if (ads != null) {

                                    ads.clear();

                                }

                            }
                    );

        } else {

            if (ads != null) {

                ads.clear();

            }

            adsEnabled = false;

        }

    }

    /** Replaces the loaded ads; null means none. */
    public void setAds(List<A2zXMLRootAdNode.Ad> ads) {
        // A copy is kept, so the caller can change its own list afterwards without affecting the
        // stored ads.
        this.ads = ads == null ? null : new ArrayList<>(ads);
    }

    public void setAdsEnabled(boolean enabled) {

        adsEnabled = enabled;

    }

}
