/*
 * Shows the per-event settings screen, with its values stored in shared preferences named after
 * the event id passed to newInstance. onResume registers this fragment as click and change
 * listener and fills in the analytics summary, which a click on that entry splits into a share
 * message. Seven quick taps on the app version throw a deliberate RuntimeException, and a
 * five-second timer restarts the count. Message display changes are forwarded to LocalizedStrings.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.meta;

import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;
import a2z.Mobile.Event4261.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.widget.Toast;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class EventPreferenceFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

    /**
     * Holds the five-second reset timer started by the first app_version tap; it stays null until
     * that tap.
     */
    Subscription subscription;
    /**
     * Taps left before the deliberate crash; each app_version tap decrements it before the switch.
     */
    int crashCountdown = 0;

    public static EventPreferenceFragment newInstance(String eventId) {
        EventPreferenceFragment eventPreferenceFragment = new EventPreferenceFragment();
        Bundle args = new Bundle();
        args.putString("chirpeevent", eventId);
        eventPreferenceFragment.setArguments(args);
        return eventPreferenceFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Naming the preference file after the event before loading the XML keeps each event's
        // settings in a file of their own.
        getPreferenceManager().setSharedPreferencesName(getArguments().getString("chirpeevent"));
        addPreferencesFromResource(R.xml.preferences);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceScreen().findPreference("app_version").setOnPreferenceClickListener((Preference.OnPreferenceClickListener) this);
        getPreferenceScreen().findPreference("message_display").setOnPreferenceClickListener((Preference.OnPreferenceClickListener) this);
        getPreferenceScreen().findPreference("message_display").setOnPreferenceChangeListener((Preference.OnPreferenceChangeListener) this);
        getPreferenceScreen().findPreference("analytics_values").setOnPreferenceClickListener((Preference.OnPreferenceClickListener) this);
        // "user::session", as the analytics tracker stored them: the user id for the app, the session id for this event;
        // an id not stored, or stored empty, reads "unknown".
        PreferenceStore store = PreferenceStore.getInstance(getContext());
        String user = store.getPrefs("chirpe").getString("a2z_analytics_user_id", "");
        String session = store.getPrefs(getArguments().getString("chirpeevent")).getString("a2z_analytics_session_id", "");
        getPreferenceScreen().findPreference("analytics_values").setSummary((user.isEmpty() ? "unknown" : user)
                + "::" + (session.isEmpty() ? "unknown" : session));
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
        // PreferenceFragmentCompat.onCreate calls this, so the countdown is set to 7 each time the
        // fragment is created.
        crashCountdown = 7;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (preference.getKey() ) {

            case "app_version":
                // Worked count: tap one leaves 6 and starts the reset timer, taps two and three
                // leave 5 and 4 silently, taps four to six show the 3, 2, 1 toasts, and tap seven
                // reaches 0 and throws below. All seven must land within five seconds of the
                // first, or the timer puts the count back to 7.
                switch ( --crashCountdown ) {
                    case 6:
                        // restart the countdown five seconds after the first tap
                        subscription = Observable.interval(5, TimeUnit.SECONDS).take(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe( new Action1() {
                                    @Override
                                    public void call(Object o) {
                                        // interval(5, SECONDS).take(1) fires once after five
                                        // seconds and completes; the reset runs on the main
                                        // thread, where taps also read the count.
                                        crashCountdown = 7;
                                    }
                                });
                        break;
                    case 3:
                        Toast.makeText(getActivity(), "Crashing in 3 " + new String(Character.toChars(0x1F4A3)) + new String(Character.toChars(0x1F4A5)), Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getActivity(), "Crashing in 2 " + new String(Character.toChars(0x1F4A3)) + new String(Character.toChars(0x1F4A5)), Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(getActivity(), "Crashing in 1 " + new String(Character.toChars(0x1F4A3)) + new String(Character.toChars(0x1F4A5)), Toast.LENGTH_SHORT).show();
                        break;
                }
                if (crashCountdown == 0) {
                    throw new RuntimeException("This is a crash. You asked for it.");
                }
                break;
            case "message_display":
                if(getView() != null) {
                    Snackbar.make(getView(), "You have to reload activity to see changes",
                            Snackbar.LENGTH_LONG).show();
                }
                break;
            case "analytics_values":
                // The summary was built in onResume as user, two colons, session, so for
                // u42::unknown s[0] is u42 and s[1] is unknown.
                String[] s = preference.getSummary().toString().split("::");
                String message = String.format("UserID : %s \n\nSessionID : %s", s[0], s[1]);

                // ACTION_SEND with text/plain hands both ids to whichever app the user picks to
                // share them.
                final Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, message);
                intent.setType("text/plain");
                startActivity(intent);
                break;

        }
        // Returning false leaves each click unconsumed, so the preference's own click handling
        // still runs after this listener.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The reset timer's subscription is handed to SubscriptionUtils.unsubscribeSafely here; it
        // is null if app_version was never tapped.
        SubscriptionUtils.unsubscribeSafely(subscription);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if(preference.getKey().equals("message_display")) {
            LocalizedStrings.getInstance(getContext()).setMessageDisplay((String)newValue);
        }
        // Returning true lets the preference keep the new value after it has been passed to
        // LocalizedStrings.
        return true;
    }
}
