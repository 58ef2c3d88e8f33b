/*
 * Screen that fetches a per-contact walking map PDF and hands it to a PDF viewer. onCreate
 * inflates placeholder views and warns when no viewer app exists. onResume reads the stored
 * contact id, and refreshContent calls downloadPdf only for a positive numeric id. downloadPdf
 * either enqueues a DownloadManager request whose completion broadcast opens the file, opens a
 * copy already on disk, or reports being offline. The downloadStarted flag, kept across recreation
 * under the "opened" key, makes later passes only reveal the open button instead of downloading
 * again. Without an id, the buttons lead to the login screen or to a bundled sample PDF, which
 * first needs storage permission.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.walkingmap;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventBuilder;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.PreferenceStore;
import a2z.Mobile.BaseMultiEvent.rewrite.login.LoginActivity;
import a2z.Mobile.BaseMultiEvent.util.NetworkUtils;
import a2z.Mobile.Event4261.R;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import butterknife.ButterKnife;

import com.mikepenz.iconics.view.IconicsTextView;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Serves as the click listener for its three buttons and as the permission callback. Request code
 * 1 is shared with PermissionClickListener and requestStoragePermission.
 */
public class WalkingMapActivity extends AbsDrawerActivity implements
        ActivityCompat.OnRequestPermissionsResultCallback, View.OnClickListener {

    private ProgressBar progressBar;
    private TextView progressText;
    private IconicsTextView pdfIcon;
    private AppCompatButton loginButton;
    private AppCompatButton sampleButton;
    private AppCompatButton openPdfButton;
    private LinearLayout loginActions;
    /**
     * Reread from the event preferences on every resume; only a positive all-digits value leads to
     * a download.
     */
    private String contactId;
    private BroadcastReceiver downloadReceiver;
    /**
     * Id returned by enqueue; the receiver only reacts to completions carrying this id.
     */
    private long downloadId;
    /**
     * Assigned only when a download is enqueued, and queried by the receiver afterwards.
     */
    private DownloadManager downloadManager;
    /**
     * Becomes true on the first downloadPdf pass and is saved as "opened", so a recreated activity
     * does not enqueue or register a receiver again.
     */
    private boolean downloadStarted;
    /**
     * Shared by the download destination, the existence checks and the open button, so all of them
     * point at the same file.
     */
    private String pdfFileName;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null bundle or a missing key both count as not started.
        downloadStarted = savedInstanceState != null
                && savedInstanceState.containsKey("opened")
                && savedInstanceState.getBoolean("opened");

        // Example: an AppName setting of "Expo" gives "Expo_walking_map.pdf".
        pdfFileName = String.format("%s_walking_map.pdf",
                AppSettingsManager.getInstance().getSetting("AppName"));
        initViews();

        // The check runs once at creation; the snackbar stays until dismissed and its action opens
        // the Play Store page.
        if (!isPdfViewerAvailable(this)) {
            Snackbar.make(parentCoordinatorLayout, getLocalizedString(6475), Snackbar.LENGTH_INDEFINITE)
                    .setAction(getLocalizedString(6476), PlayStoreClickListener.create(this))
                    .show();
        }
    }

    private void downloadPdf() {
        // contactId is the value refreshContent has already checked to be a positive number.
        String pdfWalkingMapLink = String.format("%s/Public/nz_ALMyShowGuide.aspx?Task=Download&Print=1&ContactID=%s&Mode=2",
                AppSettingsManager.getInstance().getSetting("PublicSiteUrl"), contactId);

        // Resolved before the branch because both the first pass and later passes test whether
        // this file exists.
        File downloadedFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                pdfFileName);
        if (!downloadStarted) {
            downloadStarted = true;

            // Inner receiver that reads the fields downloadManager, downloadId and the progress
            // views at the time a broadcast arrives.
            downloadReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                        // Id carried by the broadcast, 0 when absent. The query below filters on
                        // the field instead, and this local value is compared with it afterwards.
                        long downloadId = intent.getLongExtra(
                                DownloadManager.EXTRA_DOWNLOAD_ID, 0);

                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(WalkingMapActivity.this.downloadId);
                        Cursor cursor = downloadManager.query(query);
                        // An empty cursor, such as for a removed download, skips all handling.
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor
                                    .getColumnIndex(DownloadManager.COLUMN_STATUS);
                            int status = cursor.getInt(columnIndex);

                            // Completions of other downloads, or failed statuses, leave the screen
                            // unchanged.
                            if (downloadId == WalkingMapActivity.this.downloadId) {
                                if (DownloadManager.STATUS_SUCCESSFUL == status) {
                                    if (progressBar != null) {
                                        progressBar.setVisibility(View.GONE);
                                    }
                                    if (progressText != null) {
                                        progressText.setText(R.string.pdf_downloaded_text);
                                    }

                                    // The viewer receives the local URI reported by
                                    // DownloadManager rather than the File path built earlier.
                                    Intent openFileIntent = new Intent(Intent.ACTION_VIEW);
                                    openFileIntent.setDataAndType(
                                            Uri.parse(cursor.getString(cursor.getColumnIndex(
                                                    DownloadManager.COLUMN_LOCAL_URI))),
                                            "application/pdf"
                                    );
                                    try {
                                        startActivity(openFileIntent);
                                        // The load is logged only after the viewer has been
                                        // started.
                                        logLoadEvent();
                                    } catch (ActivityNotFoundException e) {
                                        e.printStackTrace();
                                        Toast.makeText(WalkingMapActivity.this, "\uD83D\uDE11 \uD83D\uDE11", Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }
                    }
                }
            };

            // Registered before the request is enqueued, so the receiver is already listening when
            // the completion broadcast arrives. onDestroy unregisters it.
            registerReceiver(downloadReceiver,
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

            // Drop the cached map so that a fresh copy gets downloaded.
            if (downloadedFile.exists() && A2zApplication.shouldClearCache()) {
                downloadedFile.delete();
            }

            // Online with no file: enqueue a download. File present: open the kept copy. Offline
            // with no file shows the combined message and the warning icon.
            if (!downloadedFile.exists() && NetworkUtils.isOnline()) {
                // The service is fetched here and kept in the field because the receiver needs it
                // to query the status.
                downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

                DownloadManager.Request request =
                        new DownloadManager.Request(Uri.parse(pdfWalkingMapLink))
                                .setDestinationInExternalFilesDir(this,
                                        Environment.DIRECTORY_DOWNLOADS, pdfFileName)
                                .setTitle(AppSettingsManager.getInstance()
                                        .getSetting("AppName") + " Walking Map")
                                .setDescription(pdfFileName);

                // enqueue returns at once; the file only becomes usable once the receiver sees a
                // successful completion.
                downloadId = downloadManager.enqueue(request);
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                if (progressText != null) {
                    progressText.setVisibility(View.GONE);
                }
            } else if (downloadedFile.exists()) {
                progressText.setVisibility(View.GONE);
                // A copy on disk is opened directly without any network access.
                openPdf(downloadedFile);
            } else {
                if (progressText != null) {
                    progressText.setVisibility(View.VISIBLE);
                    progressText.setText(String.format("%s. %s", getLocalizedString(6016), getLocalizedString(6055)));
                }
                setStatusIcon(pdfIcon, true);
            }
        } else {
            // Later passes, such as a resume after the first download, only reveal the open
            // button, which opens the same pdfFileName path.
            if (downloadedFile.exists()) {
                openPdfButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Because this runs on every resume, coming back from LoginActivity with a stored id
        // starts the download.
        contactId = PreferenceStore.getInstance(this)
                .getEventString(getEventId(), "contact_id");
        refreshContent();
    }

    private void initViews() {
        LayoutInflater inflater =
                (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the placeholder layout to the coordinator layout, which also
        // anchors the snackbars used on this screen.
        View inflatedView =
                inflater.inflate(R.layout.walkingmap_placeholder, parentCoordinatorLayout, true);

        progressBar = ButterKnife.findById(inflatedView, R.id.pdf_progress_bar);
        progressText = ButterKnife.findById(inflatedView, R.id.pdf_progress_text);
        pdfIcon = ButterKnife.findById(inflatedView, R.id.pdf_icon);
        loginButton = ButterKnife.findById(inflatedView, R.id.login_button);
        sampleButton = ButterKnife.findById(inflatedView, R.id.sample_button);
        loginActions = ButterKnife.findById(inflatedView, R.id.login_actions);
        openPdfButton = ButterKnife.findById(inflatedView, R.id.open_pdf_button);

        loginButton.setText(getLocalizedString(6246));
        sampleButton.setText(getLocalizedString(6098));
        openPdfButton.setText(getLocalizedString(6510));

        progressText.setText(getLocalizedString(6477));
        // Both steps need the buttons found just above, so they must run after the lookups.
        applyIcons();
        setClickListeners();
    }

    private void refreshContent() {
        // isDigitsOnly rules out signs and spaces, and values such as "0" or "000" parse to zero
        // and fail the > 0 test. Integer.valueOf throws NumberFormatException for digit strings
        // beyond int range.
        if (!TextUtils.isEmpty(contactId) && TextUtils.isDigitsOnly(contactId)
                && Integer.valueOf(contactId) > 0) {
            // Hides the login and sample actions once a contact id is known.
            loginActions.setVisibility(View.GONE);
            progressText.setText("");
            downloadPdf();
        }
    }

    private void applyIcons() {
        // All three buttons get the same tint from color state list 1 of the app settings.
        ViewCompat.setBackgroundTintList(loginButton, AppSettingsManager.getInstance().getColorStateList(1));
        ViewCompat.setBackgroundTintList(sampleButton, AppSettingsManager.getInstance().getColorStateList(1));
        ViewCompat.setBackgroundTintList(openPdfButton, AppSettingsManager.getInstance().getColorStateList(1));
    }

    private void setClickListeners() {
        loginButton.setOnClickListener(this);
        sampleButton.setOnClickListener(this);
        openPdfButton.setOnClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the flag that onCreate reads back under the same key.
        outState.putBoolean("opened", downloadStarted);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver exists only if a first downloadPdf pass ran, so screens that never
        // downloaded skip unregistering.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
    }

    // Copies the sample map bundled in the assets to the downloads folder on first use.
    private File createSamplePdf() {
        // Fixed name, kept apart from the per-app map file so the sample never replaces a
        // downloaded map.
        File filePath =
                new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                        "walkingMapSample.pdf");
        // An existing copy is reused without checking its content.
        if (!filePath.exists()) {
            // try-with-resources closes both the asset source and the file sink, even when
            // writeAll throws.
            try (Source source = Okio.source(getAssets().open("walkingMapSample.pdf"));
                 BufferedSink sink = Okio.buffer(Okio.sink(filePath))) {
                sink.writeAll(source);
            } catch (IOException e) {
                e.printStackTrace();
                // The path is still returned after a failure, so the caller goes on to try opening
                // it.
                Snackbar.make(parentCoordinatorLayout, getLocalizedString(6471), Snackbar.LENGTH_INDEFINITE)
                        .show();
            }
        }

        return filePath;
    }

    /**
     * Returns true when at least one activity can handle a PDF view intent with the default
     * category.
     */
    private static boolean isPdfViewerAvailable(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.setType("application/pdf");
        List<ResolveInfo> resolveInfos =
                packageManager.queryIntentActivities(viewIntent, PackageManager.MATCH_DEFAULT_ONLY);

        // Example: a device with no PDF app returns an empty list, which makes onCreate show the
        // Play Store snackbar.
        return resolveInfos.size() > 0;
    }

    @Override
    public void onClick(View v) {
        // The three ids match the buttons wired in setClickListeners; other ids are ignored.
        switch (v.getId()) {
            case R.id.login_button:
                // On return from the login screen, onResume rereads the contact id and may start
                // the download.
                Intent intent = new Intent(WalkingMapActivity.this, LoginActivity.class)
                        .putExtra("from_waling_map", true)
                        .putExtra("previous_navigation", getNavigation());
                startActivity(intent);
                WalkingMapActivity.this.overridePendingTransition(R.anim.activity_open_enter,
                        R.anim.activity_open_exit);
                break;
            case R.id.sample_button:
                showSample();
                break;
            case R.id.open_pdf_button:
                openPdf(new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                        pdfFileName));
                break;
        }
    }

    private void openPdf(File outputFile) {
        Intent openFileIntent = new Intent(Intent.ACTION_VIEW);
        openFileIntent.setDataAndType(
                Uri.parse("file://" + outputFile.getAbsolutePath()),
                "application/pdf"
        );
        try {
            startActivity(openFileIntent);
            // Logging is skipped when no viewer can be found, because the exception jumps past it.
            logLoadEvent();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "\uD83D\uDE11 \uD83D\uDE11", Toast.LENGTH_LONG).show();
        }
    }

    private void showSample() {
        // Without storage permission it asks for it and shows the warning icon.
        // onRequestPermissionsResult calls this method again once permission is granted.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission();
            setStatusIcon(pdfIcon, true);
        } else {
            setStatusIcon(pdfIcon, false);

            // Copies the asset on first use, then opens it; the sample open is not logged as a
            // load event.
            File filePath = createSamplePdf();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(filePath),
                    "application/pdf");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(this, "\uD83D\uDE11 \uD83D\uDE11", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void requestStoragePermission() {
        // After an earlier denial the system reports that a rationale should be shown, so a
        // snackbar explains first and its action asks again through PermissionClickListener.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Snackbar.make(parentCoordinatorLayout, getLocalizedString(6472),
                    Snackbar.LENGTH_INDEFINITE)
                    .setAction(getLocalizedString(6474), PermissionClickListener.create(this))
                    .setActionTextColor(
                            AppSettingsManager.getInstance().getColor("ThemeColor"))
                    .show();
        } else {
            ActivityCompat
                    .requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // One permission is requested, so exactly one result is expected. An empty array
                // from an interrupted request takes the denial branch.
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showSample();
                } else {
                    setStatusIcon(pdfIcon, true);
                    Snackbar.make(parentCoordinatorLayout, getLocalizedString(6473),
                            Snackbar.LENGTH_LONG).show();
                }
                break;
            default:
                // Other request codes are passed on to the base activity.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void setStatusIcon(TextView statusIconView, boolean isError) {
        if (isError) {
            // Icon tokens in braces are rendered by the Iconics text view: a warning triangle for
            // errors and a PDF file icon otherwise.
            statusIconView.setText("{faw-exclamation-triangle}");
        } else {
            statusIconView.setText("{faw-file-pdf-o}");
        }
    }

    /**
     * The localized text with the given id; the name this screen uses for getLocalizedText.
     */
    private String getLocalizedString(int key) {
        return getLocalizedText(key);
    }

    private void logLoadEvent() {
        // Records a "Load" row under the WalkingMap category, with the launching intent's referrer
        // extra or an empty string when none was given.
        AnalyticsTracker.getInstance(this).insertRow(
                AnalyticsEventBuilder.builder()
                        .action("Load")
                        .category("WalkingMap")
                        .label("WalkingMap")
                        .referrer(getIntent().hasExtra("referrer")
                                ? getIntent().getStringExtra("referrer") : "")
                        .build());
    }
}
