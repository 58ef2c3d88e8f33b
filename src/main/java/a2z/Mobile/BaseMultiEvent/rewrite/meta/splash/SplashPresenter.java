/*
 * Runs the splash countdown. On the first attach it starts an Rx timer for the configured splash
 * duration, and when the timer emits or fails it tells the view to navigate, unless
 * cancelNavigation has cleared autoNavigate. TimerOnNext and TimerOnError read autoNavigate
 * directly, which is why that field is package-visible. Building the presenter also asks the
 * account repository to sync contacts if they are stale.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.meta.splash;

import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.AccountRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

class SplashPresenter implements SplashContract.Presenter {
    private final AppSettingsManager settingsManager;
    private final com.squareup.sqlbrite.BriteDatabase eventDatabase;
    private final SharedPreferences eventPreferences;
    private Subscription subscription;
    /**
     * Starts true; once cancelNavigation clears it, nothing sets it back.
     */
    boolean autoNavigate;
    private boolean started;
    /**
     * Elapsed realtime when the timer was first scheduled, so a reattach can work out how much of
     * the duration is left.
     */
    private long startedAt;

    SplashPresenter(AppSettingsManager settingsManager, com.squareup.sqlbrite.BriteDatabase eventDatabase, SharedPreferences eventPreferences, final SharedPreferences mainEventPreferences) {
        this.settingsManager = settingsManager;
        this.eventDatabase = eventDatabase;
        this.eventPreferences = eventPreferences;
        AccountRepository repository = AccountRepository.getInstance();
        repository.syncContactsIfStale(eventDatabase, eventPreferences, mainEventPreferences);
        started = false;

        autoNavigate = true;
    }

    @Override
    public void attachView(SplashContract.SplashView source, Bundle savedState) {
        // The timer is scheduled only on the first attach, so reattaching does not restart the
        // countdown. A reattach while it is pending reschedules it for the remaining time with the
        // new view.
        if(!started) {
            startedAt = SystemClock.elapsedRealtime();
            // Results are observed on the main thread because the callbacks start an activity
            // through the view.
            subscription = Observable.timer(settingsManager.getSplashScreenDurationMillis(), TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(TimerOnNext.create(this, source), TimerOnError.create(this, source));
        } else if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            // For a 3000 ms duration, 1200 ms elapsed since the first attach gives 1800 ms; 3500
            // ms elapsed gives max(0, -500) = 0, and the timer fires at once.
            long remaining = Math.max(0, settingsManager.getSplashScreenDurationMillis() - (SystemClock.elapsedRealtime() - startedAt));
            subscription = Observable.timer(remaining, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(TimerOnNext.create(this, source), TimerOnError.create(this, source));
        }
        started = true;
    }

    @Override
    public void onLoadStarted() {

    }

    @Override
    public void onLoadReset() {
        // Stops a pending timer so no callback navigates after the loader is reset.
        SubscriptionUtils.unsubscribeSafely(subscription);
    }

    @Override
    public void cancelNavigation() {
        autoNavigate = false;
    }
}
