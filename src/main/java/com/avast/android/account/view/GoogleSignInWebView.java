/*
 * A LinearLayout that, on construction, creates a WebView filling the whole layout and turns on
 * JavaScript for it. The WebView is built on the application context rather than the view's own.
 * Password saving is switched off only on API 18 and lower.
 */
package com.avast.android.account.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class GoogleSignInWebView extends LinearLayout {

    private WebView webView;

    public GoogleSignInWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    private void initWebView() {

        webView = new WebView(getContext().getApplicationContext());

        addView(webView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webSettings.setSavePassword(false);
        }
    }

}
