package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.util.NetworkUtils;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import rx.f_2;

/**
 * Checks if a URL is reachable for {@link EventDataRepository#isReachable(String)} and returns an
 * {@link rx.f_2} that emits the result. When offline the result depends on the theme color setting.
 */
final class DownloadCheckFunc implements rx.b.e {

    private DownloadCheckFunc() {
    }

    private static final DownloadCheckFunc INSTANCE = new DownloadCheckFunc();

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        String url = (String) o;
        Request request = new Request.Builder().url(url).build();
        Call call = A2zApplication.getInstance().getHttpClient().newCall(request);
        try {
            // The request is built whether or not the device is online, but it is executed only
            // when online.
            boolean isOnline = NetworkUtils.isOnline();
            if (isOnline) {
                Response response = call.execute();
                return f_2.a(response.isSuccessful());
            } else {
                String theme = AppSettingsManager.getInstance().getSetting("ThemeColor");
                // When offline, reachability depends only on the ThemeColor setting; a null
                // setting throws here.
                if (theme.equals("#424242"))
                    return f_2.a(false);
                else
                    return f_2.a(true);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return f_2.a(false);
        } finally {
            // The call is cancelled in every case, including after it has completed.
            if (call != null && !call.isCanceled()) {
                call.cancel();
            }
        }
    }
}
