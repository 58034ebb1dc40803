package com.avast.android.batterysaver.core;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Reports a stream page's end of loading as the ad's load and a link the page opens as the ad's
 * click, to the stream's callback.
 */
public class StreamWebViewClient extends WebViewClient {

    private final StreamView streamView;

    public StreamWebViewClient(StreamView streamView) {
        this.streamView = streamView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (streamView.getStreamCallback() != null) {
            streamView.getStreamCallback().onAdLoad(url);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (streamView.getStreamCallback() != null) {
            streamView.getStreamCallback().onAdClick(url);
        }
        return true;
    }
}
