package a2z.Mobile.BaseMultiEvent;

/**
 * The app as the tests run it (robolectric.properties names it): the schedulers run in place
 * before onCreate, so the event list's database, wrapped there, queries in place too.
 */
public class TestApplication extends A2zApplication {
    @Override
    public void onCreate() {
        // Must come before super.onCreate, which wraps the databases on these schedulers.
        TestEvent.runInPlace();
        super.onCreate();
    }
}
