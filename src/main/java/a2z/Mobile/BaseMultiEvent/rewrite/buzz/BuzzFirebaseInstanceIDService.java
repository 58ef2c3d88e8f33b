/*
 * Reacts to a Firebase instance ID token refresh by registering the new token with the app API
 * once per local event database. listDatabases finds database files whose names start with four
 * digits and end in .sqlite. resendTokens uses those digits as the event key, reads that event's
 * DBGUID and ExternalEventId from PreferenceStore, and saves the token only when both are set. On
 * a Success response, saveTokenForDatabase stores the token's creation time under
 * last_token_refresh for that event.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.buzz;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PushNotificationToken;

import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import rx.schedulers.Schedulers;

public class BuzzFirebaseInstanceIDService extends FirebaseInstanceIdService {

    /**
     * Called when the InstanceID token is updated; registers the new token for every event database.
     */
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        long creationTime = FirebaseInstanceId.getInstance().getCreationTime();

        resendTokens(refreshedToken, creationTime);
    }

    private void resendTokens(String refreshedToken, long creationTime) {
        List<String> dbList = listDatabases();

        for (int i = 0; i < dbList.size(); i++) {
            String dbFileName = dbList.get(i);

            // For "1234.sqlite" the event key is "1234", which is also parsed to eventId 1234 when
            // the token is built.
            String event = dbFileName.substring(0, 4);

            String dbGuid = PreferenceStore.getInstance(getApplicationContext()).getString2(event, "DBGUID");

            int externalEventId = PreferenceStore.getInstance(getApplicationContext()).getInt2(event, "ExternalEventId");

            // Events with no GUID, or with an ExternalEventId of zero or below, are skipped.
            if (!TextUtils.isEmpty(dbGuid) && externalEventId > 0) {
                saveTokenForDatabase(event, refreshedToken, creationTime, dbGuid, externalEventId);
            }
        }
    }

    private void saveTokenForDatabase(String event, String refreshedToken, long creationTime, String dbGuid, int externalEventId) {
        // The request and its result handling both run on the io scheduler. Non-Success responses
        // are filtered out, so the preference is left unchanged, and errors are only printed.
        PushNotificationToken token = PushNotificationToken.builder()
                .token(refreshedToken)
                .dbGuid(dbGuid)
                .eventId(Integer.parseInt(event))
                .externalEventId(externalEventId)
                .build();

        ((A2zApplication) getApplicationContext())
                .getApi()
                .savePushNotificationTokenRx(token)
                .filter(response -> response.meta.status.equals("Success"))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(response -> PreferenceStore.getInstance(getApplicationContext())
                                .putLong(event, "last_token_refresh", creationTime).apply(),
                        Throwable::printStackTrace);
    }

    private List<String> listDatabases() {
        List<String> databaseList = new ArrayList<>();
        // event databases are named with a four-digit event number and end in .sqlite
        FilenameFilter buzzFileFilter = (dir, name) ->
                name.toLowerCase(Locale.US).endsWith(".sqlite") && TextUtils.isDigitsOnly(name.substring(0, 4));
        // The "dummy" path only locates the directory holding the app databases. File.list returns
        // null if that directory cannot be listed.
        String[] databaseFiles = getApplicationContext().getDatabasePath("dummy").getParentFile().list(buzzFileFilter);
        if (databaseFiles == null) {
            return databaseList;
        }
        // Arrays.asList returns a fixed-size list backed by the file name array.
        return Arrays.asList(databaseFiles);
    }

}
