// Stand-in for the QR reader screen: reading a code from the camera needs a scanning library this
// build cannot have. It hands the scan to an installed barcode scanner app when there is one, and
// otherwise takes the code's link as text; either way the link opens through NavigationRouter.
package a2z.Mobile.BaseMultiEvent.rewrite.qrscanner;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.BaseMultiEvent.util.NavigationRouter;
import a2z.Mobile.Event4261.R;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Reads a QR code and opens the link it holds.
 */
public class QRScanner extends AbsDrawerActivity {

    private static final int REQUEST_SCAN = 41;
    private static final String SCAN_ACTION = "com.google.zxing.client.android.SCAN";
    private static final String SCAN_RESULT = "SCAN_RESULT";

    private EditText qrText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultTitle(getString(R.string.qr_scanner_title));
        View layout = getLayoutInflater().inflate(R.layout.qr_scanner, parentCoordinatorLayout, true);
        qrText = ButterKnife.findById(layout, R.id.qr_text);
        ButterKnife.findById(layout, R.id.qr_open).setOnClickListener(view -> openLink(qrText.getText().toString()));

        Intent scan = new Intent(SCAN_ACTION);
        scan.putExtra("SCAN_MODE", "QR_CODE_MODE");
        if (savedInstanceState == null && scan.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(scan, REQUEST_SCAN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            qrText.setText(data.getStringExtra(SCAN_RESULT));
            openLink(data.getStringExtra(SCAN_RESULT));
        }
    }

    /**
     * A content link opens its screen; any other link opens as a file or a web page.
     */
    void openLink(String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Intent intent = NavigationRouter.buildUriIntent(link.trim(), this, true, null);
        try {
            startActivity(intent);
            overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.qr_scanner_no_target, Toast.LENGTH_LONG).show();
        }
    }
}
