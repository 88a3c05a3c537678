/*
 * Hosts a child browser window inside a dialog. It is given a Message carrying a
 * WebView.WebViewTransport, puts its own Web view into that transport and sends the message back,
 * so the new-window request completes into this dialog. onCreate sizes and dims the window, then
 * setupWebView wires the close button, the cancel and dismiss hooks, the user agent, the chrome
 * client, load logging and the handling of page action messages. The page can close the dialog
 * through window.close(), which reaches onCloseWindow, or through a "closeOpenWindow" action
 * message. Dismissing the dialog in turn runs window.close() in the page.
 */
package membership.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.kr.hollyscoffee.common.DeviceUtils;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.widget.web.Web;

import org.json.JSONObject;

import app.util2.AppUtils;
import app.util2.Logger;

/**
 * webView 팝업창 클래스
 */
public class WebViewDialog extends Dialog {
    private Web webView;
    /**
     * Its obj must be a WebView.WebViewTransport; setupWebView casts it unconditionally.
     */
    private final Message message;

    private final Activity activity;

    /**
     * 닫기 버튼에 따라 팝업창 숨기기
     */
    private void onCloseClick(View v) {
        WebViewDialog.this.dismiss();
    }

    /**
     * 뒤로 버튼에 따라 dialog 숨기기
     */
    @Override
    public void onBackPressed() {
        // With history, the back key does nothing at all; super is not called, and the page does
        // not go back. Without history, it closes the dialog.
        if (!webView.canGoBack()) {
            this.dismiss();
        }
    }

    /**
     * Cancel 시 window.close() 실행
     */
    private void onCancelClose(DialogInterface dialog) {
        // Dialog.cancel also dismisses, so a cancel runs both this hook and onDismissClose.
        webView.evaluateScript("window.close()");
    }

    /**
     * Dismiss 시 window.close() 실행
     */
    private void onDismissClose(DialogInterface dialog) {
        // Runs on every dismissal, including the ones caused by the page closing itself.
        webView.evaluateScript("window.close()");
    }

    /**
     * 웹 action 메세지 처리 함수
     */
    private void handleMessage(String message) {
        try {
            Logger.logWarning("WindowWebViewDialog3", "msg : " + message);

            // Expects JSON with a string "action". Malformed text or a missing key throws
            // JSONException, which is caught and logged.
            JSONObject jsonObj = new JSONObject(message);
            String action = jsonObj.getString("action");
            // Only "closeOpenWindow" closes the dialog; any other action is just logged.
            if ("closeOpenWindow".equals(action)) {
                Logger.logWarning("WindowWebViewDialog111", action);
                WebViewDialog.this.dismiss();
            } else {
                Logger.logWarning("WindowWebViewDialog111", action);
            }

        } catch (Exception e) {
            e.fillInStackTrace();
            Logger.logWarning("WindowWebViewDialog111", e.toString());
        }
    }

    /**
     * 웹 뷰 설정
     */
    private void setupWebView() {
        this.setCancelable(false);
        this.webView = findViewById(R.id.web_view);

        findViewById(R.id.close_view).setOnClickListener(this::onCloseClick);

        this.setOnCancelListener(this::onCancelClose);
        this.setOnDismissListener(this::onDismissClose);

        ((WebView.WebViewTransport) message.obj).setWebView(this.webView);
        final String appInfo = AppUtils.getAppVersionName(activity);
        final String deviceId = DeviceUtils.getDeviceId(activity);
        final String modelInfo = Build.MODEL;
        // Sends the app version name, the device id and the device model to the Web view's
        // setAgent.
        this.webView.setAgent("/example-app(android," + appInfo + "," + deviceId+ "," + modelInfo + ")");
        this.message.sendToTarget();
        this.webView.setWebChromeClient(
                new WebChromeClient() {
                    @Override
                    public void onCloseWindow(WebView window) {
                        // Closing from the page dismisses the dialog, and the dismiss hook then
                        // evaluates window.close() again.
                        WebViewDialog.this.dismiss();
                    }
                }
        );

        this.webView.setWebViewLoadListener(new Web.WebViewLoadListener() {
            @Override
            public void onPageLoaded(String url) {
                Logger.logWarning("WindowWebViewDialog1", url);
            }

            @Override
            public void onLoadError(String description) {
                Logger.logWarning("WindowWebViewDialog2", description);
            }
        });

        this.webView.setActivity(activity);
        this.webView.setOnActionListener(this::handleMessage);

        WebSettings settings = this.webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Together with the wide viewport, an initial scale of 1 asks for the smallest zoom, so
        // the page starts zoomed out to its width. Pinch zoom stays on, without the on-screen zoom
        // buttons.
        this.webView.setInitialScale(1);

    }

    /**
     * 생성자
     */
    public WebViewDialog(Activity activity, Message message) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        this.activity = activity;
        this.message = message;
    }

    /**
     * 팝업 dialog 창 실행
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.window_open_webview_dialog_layout);

        final Window dialogWindow = this.getWindow();
        final WindowManager.LayoutParams lpWindow = dialogWindow.getAttributes();

        // Full width, height fitted to the content, and centred. Assigning flags replaces the
        // existing window flags with just the dim flag.
        lpWindow.width = WindowManager.LayoutParams.MATCH_PARENT;
        lpWindow.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lpWindow.gravity = Gravity.CENTER;
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.5f;

        this.getWindow().setAttributes(lpWindow);

        // Resizes the dialog when the keyboard opens, so page inputs stay visible.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        this.setupWebView();

    }

    /**
     * 팝업창 생성
     */
    @Override
    public void show() {
        // Shows only while the host activity is alive and not finishing.
        if (this.activity != null && !activity.isFinishing()) {
            super.show();
        }
    }
}
