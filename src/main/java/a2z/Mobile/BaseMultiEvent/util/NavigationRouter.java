/*
 * Turns navigation entries and in-app content links into Intents, and switches the app to another
 * event. buildIntent stores the Navigation as the "navigation" extra and hands its destination and
 * url to routeToScreen, which picks a screen by destination title. A "Content" destination goes
 * through buildUriIntent, which parses the link with ContentLinkHandler's matcher and picks a list
 * or detail screen plus extras. An "Event" destination goes through launchEvent, which writes the
 * new event's preferences, resets analytics and booth data, starts background buzz-count and
 * push-token refreshes, and returns a splash-screen intent. Titles with no screen yield an intent
 * with only an "error" extra.
 */
package a2z.Mobile.BaseMultiEvent.util;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.beacon.list.BeaconListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.bloodhound.UniSearchActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.buzz.list.BuzzListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PushNotificationToken;
import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.BoothRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail.ExhibitorProfileActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list.ExhibitorListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.login.LoginActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.map.detail.MapActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.map.list.MapListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.EventInfoActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.meta.splash.SplashActivity2;
import a2z.Mobile.BaseMultiEvent.rewrite.notes.list.NoteListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.photobooth.PhotoboothActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.planner.PlannerListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.detail.PressReleaseDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list.PressReleaseListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.product.detail.ProductDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.product.list.ProductListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.qrscanner.QRScanner;
import a2z.Mobile.BaseMultiEvent.rewrite.session.detail.SessionDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.session.list.SessionListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.session.search.SessionSearchActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.session.track.TrackListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.showspecial.detail.ShowSpecialDetailActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.showspecial.list.ShowSpecialListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.speaker.detail.SpeakerProfileActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.speaker.list.SpeakerListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.twitter.TwitterFeedActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.video.VideoListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.walkingmap.WalkingMapActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.web.ContentPageActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.web.nativepage.NativeContentPageActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.web.p2p.P2PWebViewActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.regex.Matcher;

import rx.schedulers.Schedulers;

public class NavigationRouter {
    /**
     * Starts from an empty Intent so routeToScreen only has to set the target class and extras;
     * the caller gets back whichever intent routeToScreen returns, which is not always this one.
     */
    public static Intent buildIntent(Activity activity, Navigation nav) {
        Intent intent = new Intent();
        intent.putExtra("navigation", nav);

        // nav.url() is passed as the type argument: it is the link for "Content" and the event id
        // for "Event".
        return routeToScreen(activity, nav.destination(), intent, nav.url(), nav);
    }

    /**
     * Sets the target class on the given intent and returns it, except for "Content" with a
     * matching link and for "Event", which return new intents without the extras already put on
     * this one. Switching on a null title throws NullPointerException.
     */
    public static Intent routeToScreen(Context activity, String destinationTitle, Intent intent, String type, Navigation nav) {
        switch (destinationTitle) {
            case "QRReader":
                intent.setClass(activity, QRScanner.class);
                break;
            case "MyNotes":
                intent.setClass(activity, NoteListActivity.class);
                break;
            case "Exhibitors":
                intent.setClass(activity, ExhibitorListActivity.class);
                break;
            case "Products":
                intent.setClass(activity, ProductListActivity.class);
                break;
            case "Beacons":
                intent.setClass(activity, BeaconListActivity.class);
                break;
            case "Press Release":
                intent.setClass(activity, PressReleaseListActivity.class);
                break;
            case "Buzz":
                intent.setClass(activity, BuzzListActivity.class);
                break;
            case "Twitter":
                intent.setClass(activity, TwitterFeedActivity.class);
                break;
            // Leaderboard and Networking share one web screen; the peer_page_type extra tells it
            // which page to show.
            case "Leaderboard":
                intent.setClass(activity, P2PWebViewActivity.class);
                intent.putExtra("peer_page_type", "leaderboard");
                break;
            case "Networking":
                intent.setClass(activity, P2PWebViewActivity.class);
                intent.putExtra("peer_page_type", "peer_connect");
                break;
            case "PhotoBooth":
                intent.setClass(activity, PhotoboothActivity.class);
                break;
            case "Tracks":
                intent.setClass(activity, TrackListActivity.class);
                break;
            case "Schedule":
                intent.setClass(activity, SessionListActivity.class);
                break;
            case "Show Specials":
                intent.setClass(activity, ShowSpecialListActivity.class);
                break;
            case "Speakers":
                intent.setClass(activity, SpeakerListActivity.class);
                break;
            // Both spellings of the title reach the same screen.
            case "Event Info":
            case "EventInfo":
                intent.setClass(activity, EventInfoActivity.class);
                break;
            case "Maps":
                intent.setClass(activity, MapListActivity.class);
                break;
            case "Content":
                // Example: a link whose groups give type "speaker" and key "speakerid" yields a
                // SpeakerProfileActivity intent; an unmatched link gives null here because
                // closeOnFinish is false, so the original intent opens ContentPageActivity
                // instead.
                Intent uriIntent = buildUriIntent(type, activity, false, nav);
                if (uriIntent != null) {
                    intent = uriIntent;
                } else {
                    intent.setClass(activity, ContentPageActivity.class);
                }
                break;
            case "Planner":
                intent.setClass(activity, PlannerListActivity.class);
                break;
            case "WalkingMap":
                intent.setClass(activity, WalkingMapActivity.class);
                break;
            case "UniversalSearch":
                intent.setClass(activity, UniSearchActivity.class);
                break;
            case "Login":
                intent.setClass(activity, LoginActivity.class);
                break;
            case "VideoGallery":
                intent.setClass(activity, VideoListActivity.class);
                break;
            case "Event":
                // switch events
                intent = launchEvent(activity, type);
                break;
            // Documents, About and unknown titles set no target class, only an "error" extra
            // marking the intent as unroutable.
            case "Documents":
                intent.putExtra("error", true);
                break;
            case "NativeContentPage":
                intent.setClass(activity, NativeContentPageActivity.class);
                break;
            case "About":
                intent.putExtra("error", true);
                break;
            default:
                intent.putExtra("error", true);
                break;
        }
        return intent;
    }

    /**
     * Returns null only when the url does not match and closeOnFinish is false; an unmatched url
     * with closeOnFinish true becomes a file or web-page intent from buildFileIntent. A matched
     * url always yields an ACTION_VIEW intent carrying the link's keys as extras plus "fromURL",
     * even for a type with no case below, which leaves no target class set.
     */
    public static Intent buildUriIntent(String url, Context context, boolean closeOnFinish, Navigation nav) {
        Matcher m = ContentLinkHandler.getUriMatcher(url);
        Intent intent = null;
        if (null == m && !closeOnFinish) {
            return null;
        }
        else if (null == m) {
            intent = buildFileIntent(url, context);
        } else {
            // group 2 is the link type, 3/4 the first key and value, 6/7 an optional second key and value
            String scheme = m.group(2);
            String identifierKey = m.group(3);
            String identifierValue = m.group(4);
            String identifierKey2 = m.group(6);
            String identifierValue2 = m.group(7);

            intent = new Intent(Intent.ACTION_VIEW);
            // A null type group would throw NullPointerException in this switch, as a null first
            // key would in the equals and toLowerCase calls below.
            switch (scheme) {
                case "session":
                    // Example: key "keyword" with value "keynote" opens the search screen, an
                    // empty keyword opens the full session list, and any other key, such as a
                    // session id, opens the session detail screen.
                    if (identifierKey.equals("keyword")) {
                        if (!TextUtils.isEmpty(identifierValue)) {
                            intent.setClass(context, SessionSearchActivity.class);
                            // Detail and search screens get finish=false; list screens leave that
                            // extra unset.
                            intent.putExtra("finish", false);
                        } else {
                            intent.setClass(context, SessionListActivity.class);
                        }
                    } else {
                        intent.setClass(context, SessionDetailActivity.class);
                        intent.putExtra("finish", false);
                    }
                    break;
                case "speaker":
                    intent.setClass(context, SpeakerProfileActivity.class);
                    intent.putExtra("finish", false);
                    break;
                case "ebooth":
                    intent.setClass(context, ExhibitorProfileActivity.class);
                    intent.putExtra("finish", false);
                    break;
                case "track":
                case "sessions":
                    intent.setClass(context, SessionListActivity.class);
                    break;
                case "exhibitorlist":
                    intent.setClass(context, ExhibitorListActivity.class);
                    break;
                case "productlist":
                    intent.setClass(context, ProductListActivity.class);
                    break;
                case "product":
                    intent.setClass(context, ProductDetailActivity.class);
                    intent.putExtra("finish", false);
                    break;
                case "speakerlist":
                    intent.setClass(context, SpeakerListActivity.class);
                    break;
                case "photoboothgallery":
                    intent.setClass(context, PhotoboothActivity.class);
                    break;
                case "networking":
                    intent.setClass(context, P2PWebViewActivity.class);
                    intent.putExtra("go_back", true);
                    break;
                case "leaderboard":
                    intent.setClass(context, P2PWebViewActivity.class);
                    intent.putExtra("peer_page_type", "leaderboard");
                    intent.putExtra("go_back", true);
                    break;
                case "map":
                    // Only a "mapid" key picks a screen: an empty value lists all maps, a value
                    // opens that map; any other key leaves the intent without a target class.
                    if (identifierKey.equals("mapid")) {
                        if (TextUtils.isEmpty(identifierValue)) {
                            intent.setClass(context, MapListActivity.class);
                        } else {
                            intent.setClass(context, MapActivity.class);
                            intent.putExtra("finish", false);
                        }
                    }
                    break;
                case "nativepage":
                    intent.setClass(context, NativeContentPageActivity.class);
                    break;
                case "showspecial":
                    intent.setClass(context, ShowSpecialDetailActivity.class);
                    intent.putExtra("finish", false);
                    break;
                case "pressrelease":
                    intent.setClass(context, PressReleaseDetailActivity.class);
                    intent.putExtra("finish", false);
                    break;
                default:
                    break;
            }

            // The key itself becomes the extra name. Example: "sessionid" with "42" is stored as
            // Integer 42, "SpeakerID" with "abc" as the String "abc" because parsing fails, and
            // "keyword" with "keynote" always as a String.
            if (identifierKey.toLowerCase().endsWith("id")) {
                try {
                    intent.putExtra(identifierKey, Integer.valueOf(identifierValue));
                } catch(NumberFormatException nfe) {
                    intent.putExtra(identifierKey, identifierValue);
                }
            } else {
                intent.putExtra(identifierKey, identifierValue);
            }
            // The second pair is optional and is put only when its key group is non-empty.
            if (!TextUtils.isEmpty(identifierKey2)) {
                putIdentifier(intent, identifierKey2, identifierValue2);
            }

            // fromURL marks that the screen was opened from a link; the Navigation is attached
            // only when a caller passes one, as routeToScreen does.
            intent.putExtra("fromURL", true);
            if (nav != null) {
                intent.putExtra("navigation", nav);
            }

        }
        return intent;
    }

    /**
     * Puts a link's second key as the first one is put: a key ending in "id" as an Integer when
     * its value parses (so "boothid" in "map?mapid=3&boothid=7" reaches getInt), else as text.
     */
    private static void putIdentifier(Intent intent, String key, String value) {
        if (key.toLowerCase().endsWith("id")) {
            try {
                intent.putExtra(key, Integer.valueOf(value));
                // Returning here keeps the Integer from being overwritten by the text form below.
                return;
            } catch (NumberFormatException nfe) {
                // not a number: kept as text below
            }
        }
        intent.putExtra(key, value);
    }

    private static Intent buildFileIntent(String filePath, Context context) {
        Uri uri = Uri.parse(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (filePath.toLowerCase().endsWith("mp4")) {
            intent.setDataAndType(uri, "video/*");
        } else if (filePath.toLowerCase().endsWith("pdf")) {
            intent.setDataAndType(uri, "application/pdf");
        } else {
            intent.setClass(context, ContentPageActivity.class);
            intent.putExtra("url", filePath);
        }
        return intent;
    }


    /**
     * Makes newEventId the current event and returns the splash intent that loads it; the caller
     * still has to start it. The network requests begun by the two refreshes run on the io
     * scheduler, so this method goes on to the writes below without waiting for replies. The
     * values copied into the event's preferences come from whatever AppSettingsManager holds when
     * this runs.
     */
    public static Intent launchEvent(Context context, String newEventId) {
        refreshBuzzCount(context, newEventId);
        refreshPushToken(context, newEventId);

        // make the new event current and store its settings under its id
        PreferenceStore.getInstance(context)
                .putString2("chirpe", "current_event_id", newEventId)
                .apply();
        PreferenceStore.getInstance(context)
                .putString2(newEventId, "theme_color", AppSettingsManager.getInstance().getColor("ThemeColor"))
                .apply();
        // ExternalEventId and AppName use the plain put methods rather than the per-event ones;
        // all three values are saved by the single apply().
        PreferenceStore.getInstance(context)
                .putString2(newEventId, "DBGUID", AppSettingsManager.getInstance().getSetting("DBGUID"))
                .putInt("ExternalEventId", AppSettingsManager.getInstance().getInt("ExternalEventId"))
                .putString("AppName", AppSettingsManager.getInstance().getSetting("AppName"))
                .apply();
        // The event's stored message_display setting is handed to LocalizedStrings once analytics
        // and booth data are reset.
        final String messageDisplay = PreferenceStore.getInstance(context).getString2(newEventId, "message_display");

        // With an analytics id, a new tracker replaces the application's and records an appstart
        // event that begins a new session; without one the application's tracker is set to null,
        // so the previous event's tracker does not stay active.
        String analyticsId = AppSettingsManager.getInstance().getSetting("GoogleAnalyticsID");
        if (!TextUtils.isEmpty(analyticsId)) {
            com.google.android.gms.analytics.Tracker tracker = com.google.android.gms.analytics.GoogleAnalytics.getInstance(context).newTracker(analyticsId);
            A2zApplication.getInstance().setTracker(tracker);
            tracker.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder().setCategory("UX").setAction("appstart").setNewSession().build());
        } else {
            A2zApplication.getInstance().setTracker(null);
        }

        // Cached booth data is dropped as part of leaving the previous event.
        BoothRepository.getInstance().clear();
        LocalizedStrings.getInstance(context).setMessageDisplay(messageDisplay);

        // The new id travels to the splash screen as the "chirpe_event_id" extra.
        return new Intent(context, SplashActivity2.class).putExtra("chirpe_event_id", newEventId);
    }

    /**
     * Fetches the event's buzz list only while the stored buzz_count_so_far is below zero;
     * subscribing and delivery both use the io scheduler, so the count is saved off the main
     * thread. A successful reply goes to BuzzCountCallback and then saveBuzzCount; an error only
     * has its stack trace printed.
     */
    private static void refreshBuzzCount(Context context, String newEventId) {
        if (PreferenceStore.getInstance(context).getInt2(newEventId, "buzz_count_so_far") < 0) {
            ((A2zApplication)context.getApplicationContext())
                    .getApi()
                    .getBuzzForEventRx(newEventId)
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .subscribe(BuzzCountCallback.of(context, newEventId), StackTracePrinter.getInstance());
        }
    }

    /**
     * Keeps the highest count seen: with 5 stored, "3" leaves 5 and "8" stores 8. A count that is
     * not a whole number makes parseInt throw NumberFormatException. Package-private so
     * BuzzCountCallback can call it.
     */
    static void saveBuzzCount(Context context, String newEventId, String buzzCount) {
        int count = Integer.parseInt(buzzCount);
        if (count > PreferenceStore.getInstance(context).getInt2(newEventId, "buzz_count_so_far")) {
            PreferenceStore.getInstance(context).putInt2(newEventId, "buzz_count_so_far", count).apply();
        }
    }

    /**
     * Sends the device's push token for the event only when a non-empty token exists, Play
     * Services reports success, and the token's creation time is newer than the event's stored
     * last_token_refresh. Example: stored 1000 and creation time 1500 send the token; after a
     * "Success" reply TokenRefreshCallback stores 1500, so later switches to this event skip the
     * request until a newer token exists.
     */
    private static void refreshPushToken(Context context, String newEventId) {

        if (!TextUtils.isEmpty(FirebaseInstanceId.getInstance().getToken())) {
            Context appContext = context.getApplicationContext();
            if (isPlayServicesAvailable(context)) {
                long lastRefresh = PreferenceStore.getInstance(appContext).getLong2(newEventId, "last_token_refresh");
                long refreshTime = FirebaseInstanceId.getInstance().getCreationTime();

                // The payload is built before the time check, so a non-numeric event id or
                // ExternalEventId setting throws NumberFormatException even when nothing would be
                // sent.
                PushNotificationToken pushNotificationToken = PushNotificationToken.builder()
                        .token(FirebaseInstanceId.getInstance().getToken())
                        .dbGuid(AppSettingsManager.getInstance().getSetting("DBGUID"))
                        .eventId(Integer.parseInt(newEventId))
                        .externalEventId(Integer.valueOf(Integer.parseInt(AppSettingsManager.getInstance().getSetting("ExternalEventId"))))
                        .build();

                // Replies whose status is not "Success" are filtered out, so the stored refresh
                // time only advances after the server accepts the token.
                if (lastRefresh < refreshTime) {
                    ((A2zApplication)appContext)
                            .getApi()
                            .savePushNotificationTokenRx(pushNotificationToken)
                            .filter(SuccessChecker.getInstance())
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(TokenRefreshCallback.of(appContext, newEventId, refreshTime), ErrorLogger.getInstance());
                }
            }
        }
    }

    /**
     * 0 is the library's success result code.
     */
    private static boolean isPlayServicesAvailable(Context context) {
        return com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }
}
