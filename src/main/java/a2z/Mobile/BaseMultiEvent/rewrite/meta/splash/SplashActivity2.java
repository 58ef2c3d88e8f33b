/*
 * Shows the event splash image, tints the screen from the image's colors, and leaves for the
 * launch screen when the user taps the background or when the presenter's timer fires. onCreate
 * first tries a bundled drawable named by the "Splash" page value. If there is none, it loads a
 * remote image URL that matches the current orientation, through Picasso with a palette transform.
 * createLoader builds the presenter factory from the event's database and preferences. The
 * presenter passed to setPresenter is kept so navigateToNextScreen can call cancelNavigation on it
 * before starting the next activity, and onLaunch records one analytics event.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.meta.splash;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventBuilder;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.PresenterBaseActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.EventDatabaseManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.IntentFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PageStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.util.PaletteTransformation;
import a2z.Mobile.Event4261.R;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.graphics.Palette;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;

public class SplashActivity2 extends PresenterBaseActivity<SplashPresenter, SplashContract.SplashView> implements SplashContract.SplashView {

    @BindView(R.id.event_splash_image)
    ImageView eventSplashImageView;
    @BindView(R.id.event_splash_background)
    View background;
    /**
     * Set through setPresenter and null until then, which navigateToNextScreen checks before
     * cancelling.
     */
    SplashContract.Presenter splashPresenter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);
        ButterKnife.bind(this);

        final Bundle extras = getIntent().getExtras();
        // The event id comes from the launching intent's extras and is used here only to build the
        // remote splash URL.
        final String eventId = extras.getString("chirpe_event_id");
        RequestCreator splash = null;
        if(!TextUtils.isEmpty(PageStore.getInstance().getValue("Splash"))){
            //GET THE SPLASH IMAGE IF IT EXISTS
            int splashRegistered = getResources().getIdentifier(PageStore.getInstance().getValue("Splash"), "drawable", getPackageName());

            // getIdentifier returns 0 when this package has no drawable of that name, so a name
            // with no matching resource leaves splash null and the remote image is used instead.
            if(splashRegistered != 0) {
                splash = Picasso.with(this).load(splashRegistered);
            }
        }

        if(splash == null){
            int orientation = getResources().getConfiguration().orientation;
            // A landscape screen asks for the "-landscape" image and any other orientation asks
            // for "-portrait".
            splash = Picasso.with(this).load(PageStore.getInstance().getImageUrl(eventId, "Splash", orientation == Configuration.ORIENTATION_LANDSCAPE ? "-landscape" : "-portrait"));
        }

        // The palette transform lets the target read colors from the loaded bitmap; if the load
        // fails, the bundled chirpe_splash drawable is shown instead.
        splash.transform(PaletteTransformation.getInstance()).error(R.drawable.chirpe_splash).into(eventSplashImageView, new PaletteTransformation.PaletteTarget(eventSplashImageView) {
            @Override
            public void onError() {

            }

            @Override
            public void onPaletteReady(Palette palette) {
                // Walk through the palette's colors until one differs from the white default
                int background = palette.getMutedColor(Color.WHITE);
                if(background == Color.WHITE)
                    background = palette.getDarkMutedColor(Color.WHITE);
                if(background == Color.WHITE)
                    background = palette.getLightMutedColor(Color.WHITE);
                if(background == Color.WHITE)
                    background = palette.getLightMutedColor(Color.WHITE);
                if(background == Color.WHITE)
                    background = palette.getLightVibrantColor(Color.WHITE);
                if(background == Color.WHITE)
                    background = palette.getDarkVibrantColor(Color.WHITE);
                if(background == Color.WHITE)
                    background = palette.getVibrantColor(Color.WHITE);

                // If every swatch is missing, the background stays white; the outer field is named
                // explicitly because the local int shadows it.
                SplashActivity2.this.background.setBackgroundColor(background);

                // A darkened shade of the same color tints the status bar.
                setStatusBarColor(darkenColor(background));
            }
        });
    }

    @Override
    protected CallbackProvider<SplashPresenter> createLoader() {
        try {
            // Opening the encrypted event database can throw IOException, in which case the trace
            // is printed and null is returned instead of a factory. Preferences for the same event
            // id fill both preference slots.
            final SplashPresenterFactory factory = new SplashPresenterFactory(
                    AppSettingsManager.getInstance(),
                    EventDatabaseManager.getInstance(this).openEncryptedEvent(getEventId()),
                    PreferenceStore.getInstance(this).getPrefs(getEventId()),
                    PreferenceStore.getInstance(this).getPrefs(getEventId())
            );
            return factory;
        }catch (IOException e){
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void setPresenter(SplashPresenter presenter) {
        // Kept so that a tap can cancel the presenter's automatic navigation.
        this.splashPresenter = presenter;
    }

    @Override
    public Bundle getBundle() {
        // Always a fresh, empty Bundle.
        return new Bundle();
    }

    @OnClick(R.id.event_splash_background)
    public void click(View view){
        // A tap on the background skips whatever splash time is left.
        navigateToNextScreen();
    }

    @Override
    public void navigateToNextScreen() {
        if(splashPresenter != null){
            // Clearing autoNavigate first stops the pending timer callback from calling this
            // method a second time after a tap.
            splashPresenter.cancelNavigation();
        }

        final Intent nextScreen = IntentFactory.getInstance().createLaunchIntent(this, AppSettingsManager.getInstance());
        // The OpenNavDrawer app setting is passed on to the next screen as the openNavDrawer
        // extra.
        if(AppSettingsManager.getInstance().getBoolean("OpenNavDrawer")){
            nextScreen.putExtra("openNavDrawer", true);
        }
        startActivity(nextScreen);
        // finish removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    @Override
    protected void onLaunch() {
        // Logs action Load, with SplashScreen as both category and label.
        AnalyticsTracker.getInstance(this).trackEvent(
                AnalyticsEventBuilder.builder()
                .action("Load")
                .category("SplashScreen")
                .label("SplashScreen")
                .build()
        );
    }


}
