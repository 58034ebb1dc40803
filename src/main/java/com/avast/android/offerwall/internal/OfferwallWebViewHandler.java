package com.avast.android.offerwall.internal;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.avast.android.offerwall.Offerwall;
import com.avast.android.offerwall.OfferwallClient;
import com.avast.android.offerwall.R;

import java.net.HttpURLConnection;

/**
 * Class responsible for:
 * <ul>
 * <li>configuring {@link android.webkit.WebView}</li>
 * <li>loading content and monitoring requested URL and result URL</li>
 * <li>handling Javascript interface calls</li>
 * <ul/>
 */
public class OfferwallWebViewHandler {

    /**
     * Client callbacks and WebView loads are posted to the main thread, whatever thread runs the
     * agent.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final OfferwallClient client;
    private Context context;
    private WebViewAgent agent;
    private WebView webView;
    /**
     * Written in postRequest and read in shouldOverrideUrlLoading, which can run on another
     * thread.
     */
    private volatile String offerwallUrl;

    /**
     * Constructor which saves parameters.
     *
     * @param client registered client with callback methods
     */
    public OfferwallWebViewHandler(OfferwallClient client) {
        this.client = client;
        Offerwall.getLogger().info("OfferwallWebViewHandler initialized");
    }

    /**
     * @param context Android Context used for theme attributes, toasts and package lookups
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Configures {@link WebView} with default settings.
     *
     * @param webView {@link WebView} instance for offerwall loading
     */
    public void configureWebView(WebView webView) {
        // setContext must be called first, because the theme and debug checks below read context.
        this.webView = webView;
        TypedValue outValue = new TypedValue();
        // If offerwall_style carries no background, getColor falls back to 0. The TypedArray is
        // recycled only after the color is read.
        context.getTheme().resolveAttribute(R.attr.offerwall_style, outValue, true);
        TypedArray attributes = context.obtainStyledAttributes(outValue.resourceId, new int[]{android.R.attr.background});
        int bgColor = attributes.getColor(0, 0);
        attributes.recycle();

        this.webView.setBackgroundColor(bgColor);
        this.webView.setVerticalScrollBarEnabled(true);
        this.webView.setHorizontalScrollBarEnabled(true);
        this.webView.getSettings().setSupportZoom(false);
        this.webView.getSettings().setSupportMultipleWindows(false);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setSaveFormData(false);
        this.webView.getSettings().setSavePassword(false);
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Page scripts reach JSInterface through the global name "Offerwall".
        this.webView.addJavascriptInterface(new JSInterface(), "Offerwall");
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links to the offerwall's own origin stay in the WebView. Any other link is
                // handed to an external activity.
                if (isOfferwallOrigin(url)) {
                    return false;
                }
                openExternally(url);
                return true;
            }
        });
        enableDebugging();
    }

    private boolean isOfferwallOrigin(String url) {
        String baseUrl = offerwallUrl;
        if (baseUrl == null || url == null) {
            return false;
        }
        Uri base = Uri.parse(baseUrl);
        Uri target = Uri.parse(url);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    private void openExternally(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the context start an activity even when it is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Offerwall.getLogger().warn("No activity to open url=" + url);
        }
    }

    /**
     * Posts the request to the offerwall URL and loads resulting HTML.
     *
     * @param url  offerwall URL from configuration
     * @param data Protobuffer data, sent Base64 encoded
     */
    public void postRequest(String url, byte[] data) {
        // Empty data is checked before an empty URL, so a call with both empty reports 400, not
        // 404.
        if (data == null || data.length == 0) {
            Offerwall.getLogger().warn("Post without query parameters!");
            reportError(HttpURLConnection.HTTP_BAD_REQUEST);
            return;
        } else if (TextUtils.isEmpty(url)) {
            Offerwall.getLogger().warn("Can't load empty url.");
            reportError(HttpURLConnection.HTTP_NOT_FOUND);
            return;
        } else {
            Offerwall.getLogger().info("Post request to url=" + url);
        }
        // Set before the request, so origin checks already apply while the response loads.
        offerwallUrl = url;

        agent = new WebViewAgent(url, data, new WebViewAgent.Callback() {

            @Override
            public void onCancelled(WebViewAgent requestTask) {
                if (requestTask.isCancelled()) {
                    notifyCancelled();
                }
            }

            @Override
            public void onSuccess(WebViewAgent requestTask) {
                if (!requestTask.isCancelled()) {
                    loadResponse(requestTask.getResponse());
                    notifyPackageCheck(requestTask.getUrl());
                }
            }

            @Override
            public void onError(WebViewAgent requestTask) {
                if (!requestTask.isCancelled()) {
                    reportError(requestTask.getResponse().getStatusCode());
                }
            }
        });
        // Posted before execute, so onPageStarted is queued ahead of any result callback.
        notifyActionClicked(url);
        // Runs the HTTP request synchronously and blocks the calling thread until the request
        // ends.
        agent.execute();
    }

    /**
     * Loads the last response again if a request has been made, does nothing
     * otherwise.
     */
    public void loadLastResponse() {
        // Error wrappers are reloaded too. They carry no URL and an empty body.
        if (agent != null) {
            loadResponse(agent.getResponse());
        }
    }

    /**
     * Cancels the request if one has been made.
     */
    public void cancelRequest() {
        if (agent != null) {
            // cancel only has an effect while execute is in progress.
            agent.cancel();
        }
    }

    @SuppressLint("NewApi")
    private void enableDebugging() {
        // setWebContentsDebuggingEnabled exists from KitKat on. It is enabled only for debuggable
        // apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if ((0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
    }

    /**
     * Loads string data with given mimetype and character set into the {@link WebView}.
     *
     * @param responseWrapper holding pre-parsed HTTP response
     */
    private void loadResponse(final WebViewAgent.ResponseWrapper responseWrapper) {
        // Without a configured WebView, the response is dropped.
        if (webView != null) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    final String url = responseWrapper.getUrl();
                    // The base URL lets relative links in the HTML resolve against the offerwall
                    // URL.
                    if (url != null) {
                        webView.loadDataWithBaseURL(url, responseWrapper.getBody(), responseWrapper.getContentType(), responseWrapper.getCharset(), null);
                    } else {
                        webView.loadData(responseWrapper.getBody(), responseWrapper.getContentType(), responseWrapper.getCharset());
                    }
                }
            });
        }
    }

    /**
     * All client callbacks below run on the main thread.
     */
    private void reportError(final int errorStatusCode) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                client.onError(errorStatusCode);
            }
        });
    }

    private void notifyPackageCheck(final String url) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                client.onComplete(url);
            }
        });
    }

    private void notifyActionClicked(final String url) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                client.onPageStarted(url);
            }
        });
    }

    private void notifyCancelled() {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                client.onFailure();
            }
        });
    }

    /**
     * Class that is exported into Javascript context and its methods can be called
     * from the Javascript. Methods must be annotated by JavascriptInterface.
     */
    public final class JSInterface {

        /**
         * Shows the given message as a short toast.
         */
        @JavascriptInterface
        public void showToast(String toast) {
            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
        }

        /**
         * Hands the URL and package name over to the client.
         */
        @JavascriptInterface
        public void safeOpen(String url, String packageName) {
            // The client's return value is not passed back to the script.
            client.shouldOverrideUrl(url, packageName);
        }

        @JavascriptInterface
        public boolean isAppInstalled(String packageName) {
            // A null or empty package name yields false.
            return Util.isPackageInstalled(context, packageName);
        }

        @JavascriptInterface
        public void trackAction(String category, String action, int value) {
            // The values from the page are passed to the tracker unchanged.
            Offerwall.getTracker().trackEvent(category, action, value);
        }

    }

}
