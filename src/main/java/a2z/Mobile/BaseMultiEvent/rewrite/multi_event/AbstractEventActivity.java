package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.util.ContentLinkResolver;
import a2z.Mobile.BaseMultiEvent.util.EventIntents;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.PresenterAppCompatActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.EventDataRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.data.helper.AssetNameBuilder;
import a2z.Mobile.BaseMultiEvent.rewrite.data.helper.DownloadProgressTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.data.helper.SessionManager;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.view.View;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shared base for the list and search screens. It holds the presenter and adapters and handles
 * launching an event.
 */
abstract class AbstractEventActivity extends PresenterAppCompatActivity<EventListPresenter, EventListContract.View2> implements ChirpeEventAdapter.OnEventActionListener, EventListContract.View2 {
    EventListContract.Presenter presenter;
    ChirpeEventAdapter adapter;
    jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter alphaAdapter;
    jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter scaleAdapter;
    Snackbar snackbar;
    @Override
    protected CallbackProvider<EventListPresenter> createLoader() {
        return new PresenterFactory(A2zApplication.getInstance().getEventRepository(), A2zApplication.getInstance().getLocalDataSource(), A2zApplication.getInstance().getRemoteDataSource());
    }

    @Override
    protected void setPresenter(EventListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEventClick(ChirpeEvent event, int position) {
        launchEvent(event);
    }

    @Override
    public boolean onEventLongClick(ChirpeEvent event, int position) {
        // A long press shows the event's id as a message.
        showMessage(Integer.toString(event.getId()));
        return true;
    }

    @Override
    public void onEventStateChanged(ChirpeEvent event, boolean isChecked) {
        // The presenter is used without a null check, unlike the tab and search handlers.
        // The checkbox is the favourite star (bound from isFavorite, its diff payload is
        // "Favorited"); it wrote the Downloaded column, which the launch sync sets instead.
        presenter.setFavorite(event, isChecked);
    }

    protected abstract void showMessage(String msg);

    // Syncs the event and its splash asset, then opens it; the snackbar action cancels the sync
    protected void launchEvent(ChirpeEvent event) {
        // Only one launch at a time. Taps are ignored while the launching snackbar is visible.
        if(snackbar == null ||!snackbar.isShown()) {
            // Launching is turned back on only in the success runnable. The error and cancel paths
            // leave it off.
            A2zApplication.getInstance().setLaunchEnabled(false);
            String key = Integer.toString(event.getId());
            snackbar = createSnackbar(String.format("Launching %s", ContentLinkResolver.truncate(event.getName(), 50)));
            snackbar.show();
            Handler handler = new Handler(getMainLooper());
            Runnable runnable = () -> {
                snackbar.dismiss();
                startActivity(EventIntents.createLaunchIntent(this, key));
                A2zApplication.getInstance().setLaunchEnabled(true);
            };
            Subscription subscription = EventDataRepository.getInstance(this)
                    .syncWithEvent(key, true, event)
                    .flatMap(result -> EventDataRepository.getInstance(getApplicationContext())
                            .downloadAsset(AssetNameBuilder.getInstance().build(key, "Splash", "-portrait")))
                    .map(downloaded -> {
                        // A failed splash download resets the progress tracker to 0 but still
                        // continues the chain.
                        if(!downloaded) {
                            DownloadProgressTracker.getInstance().setProgress(0.0);
                        }
                        return downloaded;
                    })
                    .doOnNext(downloaded -> SessionManager.getInstance().applyConfig(A2zApplication.getInstance().getAppConfig()))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(downloaded -> {
                        if(presenter != null) {
                            presenter.setEventSynced(event, true);
                            presenter.openEvent(event);
                        }
                        // The launch intent starts only after sync succeeds, posted behind the
                        // presenter updates.
                        handler.post(runnable);
                    }, error -> {
                        if(presenter != null) {
                            presenter.setEventSynced(event, false);
                        }
                        error.printStackTrace();
                        showMessage(String.format("Unable to launch %s. Please retry.", ContentLinkResolver.truncate(event.getName(), 50)));
                    });
            // Cancel unsubscribes, so neither the success nor the error callback runs afterwards.
            snackbar.setAction("Cancel", view -> {
                subscription.unsubscribe();
                snackbar.dismiss();
            });
        }
    }

    protected abstract Snackbar createSnackbar(String msg);

    // The members below are launchEvent's steps in method form, for the callback classes that
    // carry each step's captured values (SearchMapper, BooleanMapper, BooleanConsumer,
    // FavoriteToggleHandler, EventErrorHandler, SubscriptionClickListener, SearchRunnable).

    /**
     * After the sync, downloads the event's portrait splash image; emits whether it arrived.
     */
    Observable<Boolean> search(String key, String syncResult) {
        return EventDataRepository.getInstance(getApplicationContext())
                .downloadAsset(AssetNameBuilder.getInstance().build(key, "Splash", "-portrait"));
    }

    /**
     * A failed splash download resets the progress tracker to 0; the value passes on unchanged.
     */
    static Boolean asBoolean(Boolean downloaded) {
        if(!downloaded) {
            DownloadProgressTracker.getInstance().setProgress(0.0);
        }
        return downloaded;
    }

    /**
     * Applies the app's configuration to the session once the event is in place; the value is not
     * used.
     */
    static void noop(Boolean downloaded) {
        SessionManager.getInstance().applyConfig(A2zApplication.getInstance().getAppConfig());
    }

    /**
     * The sync succeeded: marks the event synced and opened, then posts the runnable that opens it.
     */
    void onFavoriteToggled(ChirpeEvent event, Handler handler, Runnable runnable, Boolean downloaded) {
        if(presenter != null) {
            presenter.setEventSynced(event, true);
            presenter.openEvent(event);
        }
        handler.post(runnable);
    }

    /**
     * The sync failed: marks the event not synced and tells the user to retry.
     */
    void removeLocation(ChirpeEvent event, Throwable error) {
        if(presenter != null) {
            presenter.setEventSynced(event, false);
        }
        error.printStackTrace();
        showMessage(String.format("Unable to launch %s. Please retry.", ContentLinkResolver.truncate(event.getName(), 50)));
    }

    /**
     * The snackbar's Cancel: stops the sync, so neither outcome runs, and hides the snackbar.
     */
    void unSubscribe(Subscription subscription, View view) {
        subscription.unsubscribe();
        if(snackbar != null) {
            snackbar.dismiss();
        }
    }

    /**
     * Opens the synced event with the given id and turns launching back on.
     */
    void search(String key) {
        if(snackbar != null) {
            snackbar.dismiss();
        }
        startActivity(EventIntents.createLaunchIntent(this, key));
        A2zApplication.getInstance().setLaunchEnabled(true);
    }

    /**
     * By default there are no extras. EventListActivity overrides this to add deep-link
     * parameters.
     */
    @Override
    public Bundle getBundle() {
        return new Bundle();
    }

    @Override
    public void updateEvent(ChirpeEvent event, boolean launch) {

    }
}
