/*
 * Answers whether a URL responds successfully, returning an Observable of one Boolean per URL
 * string so the caller can flatten it. Online, the request runs synchronously and its HTTP success
 * flag is emitted; offline, no request is made and the answer comes from the ThemeColor setting.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.util.NetworkUtils;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;

/**
 * Checks if a URL is reachable for {@link EventDataRepository#isReachable(String)} and returns an
 * {@link rx.Observable} that emits the result. When offline the result depends on the theme color setting.
 */
final class DownloadCheckFunc implements rx.functions.Func1 {

    private DownloadCheckFunc() {
    }

    private static final DownloadCheckFunc INSTANCE = new DownloadCheckFunc();

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        String url = (String) o;
        Request request = new Request.Builder().url(url).build();
        // The call is built before the online check so the finally block can cancel it on every
        // path, including the offline one where it never runs.
        Call call = A2zApplication.getInstance().getHttpClient().newCall(request);
        try {
            boolean isOnline = NetworkUtils.isOnline();
            if (isOnline) {
                Response response = call.execute();
                // Any 2xx code gives true; other codes give false rather than an error.
                return Observable.just(response.isSuccessful());
            } else {
                String theme = AppSettingsManager.getInstance().getSetting("ThemeColor");
                // Equal to "#424242" reports unreachable; any other value reports reachable.
                if (theme.equals("#424242"))
                    return Observable.just(false);
                else
                    return Observable.just(true);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // I/O failures become a false emission, so the stream does not error on them.
            return Observable.just(false);
        } finally {
            if (call != null && !call.isCanceled()) {
                call.cancel();
            }
        }
    }
}
