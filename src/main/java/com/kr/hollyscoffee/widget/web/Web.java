package com.kr.hollyscoffee.widget.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.nio.charset.StandardCharsets;

import membership.popup.WebViewDialog;

/**
 * WebView of the app's web pages. Pages send messages to the app through the JavaScript object
 * {@value #BRIDGE_NAME}: {@code AppBridge.postMessage(text)} hands the text to the action
 * listener on the main thread. Page loads are reported to the load listener, and a window opened
 * by a page (window.open) is shown in a WebViewDialog.
 */
public class Web extends WebView {

    /** Name of the JavaScript object pages call. */
    public static final String BRIDGE_NAME = "AppBridge";

    /**
     * Page load events; implement the ones needed.
     */
    public interface WebViewLoadListener {
        default void onPageStarted(String url) {
        }

        default void onPageFinished(String url) {
        }

        /** The new page's content is about to be drawn. */
        default void onPageLoaded(String url) {
        }

        /** Loading the main page failed. */
        default void onLoadError(String description) {
        }
    }

    /**
     * Receives the messages a page posts through the JavaScript bridge.
     */
    public interface OnActionListener {
        void onAction(String message);
    }

    private Activity activity;
    private OnActionListener onActionListener;
    private WebViewLoadListener loadListener;
    private final String defaultAgent;

    public Web(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public Web(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The WebView's own agent is kept before any change, so repeated setAgent calls do not
        // pile up suffixes.
        defaultAgent = getSettings().getUserAgentString();
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // With multiple windows on, window.open reaches onCreateWindow instead of loading in this
        // view.
        getSettings().setSupportMultipleWindows(true);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Pages can call only the Bridge methods marked @JavascriptInterface.
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
        setWebViewClient(new LoadClient());
        setWebChromeClient(new WindowClient());
    }

    /**
     * The activity that hosts the windows pages open.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Appends the given text to the WebView's own user agent.
     */
    public void setAgent(String agent) {
        // Each call replaces the previous suffix, since it always starts from the original agent.
        getSettings().setUserAgentString(defaultAgent + agent);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.onActionListener = listener;
    }

    public void setWebViewLoadListener(WebViewLoadListener listener) {
        this.loadListener = listener;
    }

    /**
     * Runs the script in the current page.
     */
    public void evaluateScript(String script) {
        // The script's result is discarded.
        evaluateJavascript(script, null);
    }

    /**
     * Posts the form text (already URL-encoded) as the request body, in UTF-8.
     */
    public void postUrl(String url, String postData) {
        // This hands the bytes to WebView's own postUrl(String, byte[]) overload.
        postUrl(url, postData.getBytes(StandardCharsets.UTF_8));
    }

    private class Bridge {
        @JavascriptInterface
        public void postMessage(final String message) {
            // Bridge calls arrive on a WebView thread; listeners run on the main thread.
            post(() -> {
                // The listener is read when the main thread runs this, so one cleared in the
                // meantime gets nothing.
                if (onActionListener != null)
                    onActionListener.onAction(message);
            });
        }
    }

    private class LoadClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (loadListener != null)
                loadListener.onPageStarted(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (loadListener != null)
                loadListener.onPageFinished(url);
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            if (loadListener != null)
                loadListener.onPageLoaded(url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failures of images, scripts or frames inside the page are not reported; only the
            // main page counts.
            if (loadListener != null && request.isForMainFrame())
                loadListener.onLoadError(String.valueOf(error.getDescription()));
        }
    }

    private class WindowClient extends WebChromeClient {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Returning false lets the WebView drop the window, and resultMsg is never sent.
            if (activity == null || activity.isFinishing())
                return false;
            // The dialog puts its own Web into the transport carried by resultMsg and sends it.
            new WebViewDialog(activity, resultMsg).show();
            return true;
        }
    }
}
