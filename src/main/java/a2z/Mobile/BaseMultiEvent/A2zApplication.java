/*
 * Builds, once per process in onCreate, the shared objects the rest of the app reaches through the
 * static instance: one OkHttp client whose interceptor can send every request to another server,
 * two Retrofit services on that client, a SqlBrite wrapper around the events database helper, and
 * a started-activity counter. Every getter and every AppComponent call reads fields that onCreate
 * fills, so onCreate must run first. The repositories are initialised after the expo service
 * exists because they take it as an argument. onDatabaseLoaded is the later hook that loads ads
 * and starts the offline downloads.
 */
package a2z.Mobile.BaseMultiEvent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.analytics.Tracker;
import com.google.gson.GsonBuilder;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.leakcanary.RefWatcher;
import com.squareup.picasso.Picasso;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import java.util.List;

import a2z.Mobile.BaseMultiEvent.rewrite.broadcast.AppLaunchBroadcaster;
import a2z.Mobile.BaseMultiEvent.rewrite.data.DownloadIntentService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.EventDatabaseHelper;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.PhotoBoothService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zXMLRootAdNode;
import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.AccountRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.AppointmentRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.BoothRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SessionRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.SyncManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AdManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.TypeAdapterFactories;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import rx.schedulers.Schedulers;

/**
 * The application: holds the HTTP clients, the expo and photo-booth services, the local events
 * database and the app-wide flags, and initialises the repositories.
 */
public class A2zApplication extends Application {

    /** The expo service's base URL, as its own absolute URLs name it. */
    static final String EXPO_SERVICE_URL = "https://expo.example/ExpoService/ExpoService.svc/";

    /** When set (e.g. http://127.0.0.1:8080), every request goes to this server instead. */
    public static final String SERVER_PROPERTY = "a2z.server";

    /**
     * Set as the first step of onCreate and null before that, so getInstance returns null and
     * getContext throws a NullPointerException if either is called earlier.
     */
    private static A2zApplication instance;

    private OkHttpClient httpClient;
    private A2ZExpoService expoService;
    private PhotoBoothService photoBoothService;
    private SqlBrite sqlBrite;
    private BriteDatabase localDataSource;
    private EventDatabaseHelper remoteDataSource;
    private Tracker tracker;
    private boolean launchEnabled = true;
    /**
     * Activities started minus activities stopped since ForegroundCounter was registered; only the
     * lifecycle callbacks change it.
     */
    private int startedActivities;

    public static A2zApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        httpClient = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            // The property is read again on every request, so setting or clearing it at run time
            // affects the next call. When it does not parse as an HTTP URL, parse gives null and
            // the request goes out unchanged.
            HttpUrl server = HttpUrl.parse(System.getProperty(SERVER_PROPERTY, ""));
            if (server != null) {
                // Only the scheme, host and port are swapped, so the path and query stay. If the
                // property names http on port 8080 of some host, an https call to
                // ExpoService.svc/X goes over http to port 8080 of that host, still to
                // ExpoService.svc/X.
                request = request.newBuilder().url(request.url().newBuilder()
                        .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build();
            }
            return chain.proceed(request);
        }).build();
        try {
            // Images load through the same client, so they come from the server the setting names.
            Picasso.setSingletonInstance(new Picasso.Builder(this).downloader(new OkHttp3Downloader(httpClient)).build());
        } catch (IllegalStateException alreadySet) {
            // A host that creates the Application more than once per process (a test runner) keeps the first.
        }
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(EXPO_SERVICE_URL)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        // Retrofit tries converters in the order they were added. Scalar types such as String and
        // boxed primitives are handled first, and Gson, with the project's type adapter factory
        // registered, takes every other type.
        expoService = retrofit.addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .registerTypeAdapterFactory(TypeAdapterFactories.create()).create()))
                .build().create(A2ZExpoService.class);
        // A fresh builder keeps the Gson converter added above out of this service's chain.
        // Scalars are converted first and every other type goes to the converter from
        // A2zXMLRootAdNode.
        photoBoothService = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(EXPO_SERVICE_URL)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(A2zXMLRootAdNode.converterFactory())
                .build().create(PhotoBoothService.class);
        sqlBrite = new SqlBrite.Builder().build();
        remoteDataSource = new EventDatabaseHelper(this);
        // The wrapper delivers its query results on RxJava's io scheduler. The wrapped helper
        // stays reachable through getRemoteDataSource.
        localDataSource = sqlBrite.wrapDatabaseHelper(remoteDataSource, Schedulers.io());

        // These calls take the expo service, so they must stay after it is built. All of them
        // share the one settings singleton.
        AppSettingsManager settings = AppSettingsManager.getInstance();
        AccountRepository.init(expoService, settings);
        BoothRepository.init(expoService, settings);
        SessionRepository.init(expoService, settings);
        SyncManager.init(expoService, settings);
        AppointmentRepository.initialize(expoService, settings);

        // Only activities started after this registration are counted. Android runs these
        // callbacks on the main thread, so the counter is only changed there.
        registerActivityLifecycleCallbacks(new ForegroundCounter());
        AppLaunchBroadcaster.sendAppLaunchBroadcast(this);
    }

    /**
     * getApi, getApiService, getExpoService and getEventRepository all return the same expo
     * service, which is null until onCreate has built it.
     */
    public A2ZExpoService getApi() {
        return expoService;
    }

    public A2ZExpoService getApiService() {
        return expoService;
    }

    public A2ZExpoService getExpoService() {
        return expoService;
    }

    public A2ZExpoService getEventRepository() {
        return expoService;
    }

    /** The photo-booth and ads service (the callers name it so). */
    public PhotoBoothService getEventDatabase() {
        return photoBoothService;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public OkHttpClient getOkHttpClient() {
        return httpClient;
    }

    public SqlBrite getSqlBrite() {
        return sqlBrite;
    }

    /** The local chirpeevents database. */
    public BriteDatabase getLocalDataSource() {
        return localDataSource;
    }

    public EventDatabaseHelper getRemoteDataSource() {
        return remoteDataSource;
    }

    public void setLaunchEnabled(boolean launchEnabled) {
        this.launchEnabled = launchEnabled;
    }

    /** The settings of the event that is open. */
    public AppSettingsManager getAppConfig() {
        return AppSettingsManager.getInstance();
    }

    public List<A2zXMLRootAdNode.Ad> getAds() {
        return AdManager.getInstance().getAds();
    }

    public Tracker getTracker() {
        return tracker;
    }

    public void setTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    /** After an event's database is applied, its ads are loaded and its PDFs fetched for offline use. */
    public void onDatabaseLoaded() {
        // Ads are fetched through the photo-booth service. The download service is then started
        // with the open event's EventId setting as its extra, so the event's settings must be in
        // place before this is called.
        AdManager.getInstance().loadAds(photoBoothService);
        startService(new Intent(this, DownloadIntentService.class)
                .putExtra("chirpeevent", AppSettingsManager.getInstance().getSetting("EventId")));
    }

    public boolean isInForeground() {
        // True while any activity is between onStart and onStop. Moving from one screen to the
        // next keeps it true: the new activity starts (count 2) before the old one stops (back to
        // 1).
        return startedActivities > 0;
    }

    /** Downloaded files are kept between launches. */
    public static boolean shouldClearCache() {
        return false;
    }

    public static RefWatcher getRefWatcher(Context context) {
        // The context is ignored. Callers always get LeakCanary's disabled watcher, whose watch
        // does nothing.
        return RefWatcher.DISABLED;
    }

    public static AppComponent getComponent() {
        return AppComponent.INSTANCE;
    }

    public static AppComponent getComponent(Context context) {
        return AppComponent.INSTANCE;
    }

    public static AppComponent getAppComponent(Context context) {
        return AppComponent.INSTANCE;
    }

    public static AppComponent get(Context context) {
        return AppComponent.INSTANCE;
    }

    /** The application's services and its leak watcher, under the names the screens use. */
    public static final class AppComponent {
        static final AppComponent INSTANCE = new AppComponent();

        public A2ZExpoService getExpoService() {
            // Reads the field through the static instance, so this throws if it is called before
            // the application's onCreate has run.
            return instance.expoService;
        }

        public void inject(Object watched) {
            // Fills no fields: the object only goes to the disabled leak watcher, just as in
            // watchForLeaks.
            RefWatcher.DISABLED.watch(watched);
        }

        public void watchForLeaks(Object watched) {
            RefWatcher.DISABLED.watch(watched);
        }
    }

    /** Counts started activities, so the app knows when it is in the foreground. */
    private final class ForegroundCounter implements ActivityLifecycleCallbacks {
        /**
         * Each stop undoes one start, so the count returns to zero only when every counted
         * activity has stopped.
         */
        @Override public void onActivityStarted(Activity activity) { startedActivities++; }
        @Override public void onActivityStopped(Activity activity) { startedActivities--; }
        @Override public void onActivityCreated(Activity activity, Bundle state) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }
}
