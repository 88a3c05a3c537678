/*
 * Shows an order receipt in a web view and lets the user save it as an image. onCreate runs
 * loadReceipt, which binds the close and save buttons and configures the web view. It then either
 * loads a URL passed in the intent or POSTs the order number and device registration number to the
 * order-view endpoint. Saving checks storage permission only before Android 10, captures the web
 * view to a PNG under the public DCIM folder, and asks the media scanner to index it. Page loads
 * and captures show the base loading dialog, and every finish reports RESULT_OK.
 */
package com.kr.hollyscoffee.ui.receipt;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.widget.Toast;

import capture.ImageCapture;
import com.jalbetro.framework.permission.PermissionRequest;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.ui.setting.SettingActivity;
import com.kr.hollyscoffee.widget.web.Web;
import app.config.ApiConfig;
import membership.popup.ConfirmDialog;
import app.util2.Logger;
import callback.PermissionCallback;
import com.kr.hollyscoffee.common.DeviceUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class ReceiptActivity extends BaseReceiptActivity implements MediaScannerConnection.MediaScannerConnectionClient {
    private final String TAG = ReceiptActivity.class.getSimpleName();

    private final int requestCode = 105;

    private String savedPath;
    private MediaScannerConnection scanner;

    @Override
    public void finish() {
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt);
        loadReceipt();
    }

    @Override
    public void onMediaScannerConnected() {
        // Scans only when a saved file path is pending; savedPath is null before any save and
        // after a completed scan.
        if (savedPath != null) {
            scanner.scanFile(savedPath, null);
        }

        Logger.logInfo(TAG, "onMediaScannerConnected");
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Disconnecting and clearing savedPath means a later connection will not rescan the same
        // file.
        scanner.disconnect();
        savedPath = null;

        Logger.logInfo(TAG, "onScanCompleted : " + path);
    }

    private void scanFile(String filename) {
        File file = new File(filename);
        // Uses the static one-shot scan with no MIME type and no completion callback, so it does
        // not go through the scanner field or its callbacks.
        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null, null);
    }

    /**
     * Null until setupWebView runs in loadReceipt; saveReceiptImage captures whatever this view
     * has rendered.
     */
    private Web webView = null;

    private void bindButtons() {
        View btnSave = findViewById(R.id.receipt_save);

        findViewById(R.id.receipt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClicked(v);
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClicked(v);
            }
        });
    }

    private void setupWebView() {
        webView = (Web) findViewById(R.id.receipt_webview);
        webView.setActivity(this);
        webView.setAgent("\\hollys_app");
        // Allows HTTP resources inside an HTTPS page so mixed receipt content still renders.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Clearing and then disabling the cache makes each opening fetch the receipt fresh from
        // the server.
        webView.clearCache(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setGeolocationEnabled(true);

        CookieManager.getInstance().setAcceptCookie(true);

        // The loading dialog spans each page load, from page start to page finish.
        webView.setWebViewLoadListener(new Web.WebViewLoadListener() {
            @Override
            public void onPageStarted(String url) {
                showLoadingDialog();
            }

            @Override
            public void onPageFinished(String url) {
                dismissDialog();
            }
        });
    }

    private void onCloseClicked(View v) {
        finish();
    }

    private void onSaveClicked(View v) {
        checkStoragePermission();
    }

    private void checkStoragePermission() {
        // From Android 10 (Q) on, no WRITE_EXTERNAL_STORAGE request is made and saving starts
        // directly; older versions go through the permission request first.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveReceiptImage();
        } else {
            new PermissionRequest.Builder(getActivity())
                    .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .setMessage("")
                    .setCallback(new PermissionCallback() {
                        @Override
                        public void onGranted(ArrayList<String> arrayList) {
                            // A grant reported by the request is rechecked through DeviceUtils; if
                            // storage access is still missing, the dialog's agree button leads to
                            // the app's own SettingActivity.
                            if (DeviceUtils.hasStoragePermission(getActivity())) {
                                saveReceiptImage();
                            } else {
                                ConfirmDialog dlg = new ConfirmDialog.Builder()
                                        .setButtonType(ConfirmDialog.ButtonType.TWO_BUTTON)
                                        .setTitle(getString(R.string.notification))
                                        .setMessage(getString(R.string.picture_permission_fail_des2))
                                        .setCancelable2(false)
                                        .setAgreeText(getString(R.string.setting))
                                        .setDisagreeText(getString(R.string.cancel))
                                        .setAgreeListener(view -> openSettingsActivity(view))
                                        .build(getActivity());
                                dlg.show();
                            }
                        }

                        private void openAppSettings(View view) {
                            // Opens the system app-details page for this package, then finishes
                            // this screen.
                            Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            settingsIntent.putExtra("KEY_INTENT_NAME", requestCode);
                            settingsIntent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                            startActivity(settingsIntent);
                            finish();
                        }

                        private void openSettingsActivity(View view) {
                            Intent intent = new Intent(getActivity(), SettingActivity.class);
                            // CLEAR_TOP with SINGLE_TOP reuses an existing SettingActivity in the
                            // task and removes activities above it instead of stacking a new copy.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onDenied(ArrayList<String> arrayList) {
                            // After a denial, the agree button sends the user to the system app
                            // settings through openAppSettings.
                            ConfirmDialog dlg = new ConfirmDialog.Builder()
                                    .setButtonType(ConfirmDialog.ButtonType.TWO_BUTTON)
                                    .setTitle(getString(R.string.notification))
                                    .setMessage(getString(R.string.picture_permission_fail_des2))
                                    .setCancelable2(false)
                                    .setAgreeText(getString(R.string.setting))
                                    .setDisagreeText(getString(R.string.cancel))
                                    .setAgreeListener(view -> openAppSettings(view))
                                    .build(getActivity());
                            dlg.show();
                        }
                    })
                    .build()
                    .show();
        }
    }

    private void saveReceiptImage() {
        try {
            showLoadingDialog();

            // savedPath holds only the directory here and becomes the full file path after a
            // successful capture, for example "<DCIM>/hollys_receipt/" plus "1234.png".
            savedPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() +
                    "/hollys_receipt/";
            // A millisecond timestamp name keeps saves made at different instants from overwriting
            // each other.
            String filename = System.currentTimeMillis() + ".png";

            ImageCapture capture = new ImageCapture();
            boolean bSuccess = capture.capture(webView, savedPath, filename);

            // The dialog is dismissed before either toast, so the success and failure paths both
            // leave no dialog open.
            dismissDialog();
            if (bSuccess) {
                Toast.makeText(ReceiptActivity.this, "영수증 저장 완료 " + savedPath + filename, Toast.LENGTH_LONG).show();
                // Appending the file name turns savedPath into the exact file that the scanner is
                // asked to index.
                savedPath += filename;
                scanFile(savedPath);
            } else {
                Toast.makeText(ReceiptActivity.this, "영수증 저장 실패", Toast.LENGTH_SHORT).show();
            }
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException thrown during the capture also closes the dialog and
            // shows the failure toast.
            dismissDialog();
            Toast.makeText(ReceiptActivity.this, "영수증 저장 실패", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadReceipt() {
        // Buttons and the web view must be set up before loading, because the load calls below
        // dereference webView.
        bindButtons();
        setupWebView();

        scanner = new MediaScannerConnection(this, this);

        // A "receipt_address" extra takes precedence; without it the receipt is fetched by order
        // number.
        String url = getIntent().getStringExtra("receipt_address");

        if (url != null) {
            Logger.logInfo("receiptAddr ", url);
            webView.loadUrl(url);
        } else {
            String orderNo = getIntent().getStringExtra("orderNo");
            try {
                // Both values are form-encoded in UTF-8 so that, for example, an order number "A
                // 1" is sent as "A+1" in the POST body.
                String postData = "regIntNum=" + URLEncoder.encode(String.valueOf(DeviceUtils.getRegIntNum(this)), "UTF-8") +
                        "&orderNo=" + URLEncoder.encode(orderNo, "UTF-8");
                String postUrl = ApiConfig.server.baseUrl() + "/hollys_api/dlvOrder/orderView.do";
                webView.postUrl(postUrl, postData);
            } catch (UnsupportedEncodingException e) {
                e.fillInStackTrace();
            }
        }
    }
}
