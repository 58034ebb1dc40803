package com.avast.android.batterysaver.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Web view that plays a streamed live ad (the feed's live ad card). The page's load and its
 * clicks reach the card through the {@link StreamCallback}; the stream plays only while the card
 * is in view.
 */
public class StreamView extends WebView {

    /**
     * What the card hears from the stream.
     */
    public interface StreamCallback {

        void onAdLoad(String urlString);

        void onAdClick(String urlString);
    }

    private StreamCallback streamCallback;

    private boolean showHeader;

    private String orientation;

    @SuppressLint("SetJavaScriptEnabled")
    public StreamView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public void setStreamWebViewClient(StreamWebViewClient client) {
        setWebViewClient(client);
    }

    public void setStreamCallback(StreamCallback streamCallback) {
        this.streamCallback = streamCallback;
    }

    public StreamCallback getStreamCallback() {
        return streamCallback;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    /**
     * "landscape" or "portrait": the orientation the stream is played in.
     */
    public void lockOrientation(String orientation) {
        this.orientation = orientation;
    }

    /**
     * Mutes or unmutes the media elements of the stream page.
     */
    public void mute(boolean muted) {
        loadUrl("javascript:(function(){var m=document.querySelectorAll('video,audio');"
                + "for(var i=0;i<m.length;i++){m[i].muted=" + muted + ";}})()");
    }

    /**
     * The user went for the advertised app: the stream stops.
     */
    public void onInstallClicked() {
        onPause();
    }

    public void onEnterView() {
        onResume();
    }

    public void onExitView() {
        onPause();
    }
}
