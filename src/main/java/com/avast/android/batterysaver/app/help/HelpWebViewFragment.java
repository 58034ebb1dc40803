package com.avast.android.batterysaver.app.help;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.BaseToolbarFragment;
import com.avast.android.batterysaver.core.IntentUtils;

/**
 * Shows a help page in a WebView. It expects a "url" argument and optionally a "title" argument.
 */
public class HelpWebViewFragment extends BaseToolbarFragment {
    /**
     * Null-safe check, meant for deciding whether this fragment can be shown for a given bundle.
     */
    public static boolean hasUrlArgument(Bundle bundle) {
        return bundle != null && bundle.containsKey("url");
    }

    @BindView(R.id.help_webview_content)
    WebView vWebView;

    @BindView(R.id.help_webview_progress)
    FrameLayout mLoadingProgress;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_help_webview, container, false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);
        vWebView.getSettings().setJavaScriptEnabled(true);
        vWebView.getSettings().setUserAgentString("aclwebview");
        // Requires arguments holding "url"; without arguments this throws.
        vWebView.loadUrl(getArguments().getString("url"));
        vWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Page callbacks can arrive after the fragment is detached, so the progress view
                // is touched only while it is added.
                if (isAdded()) {
                    mLoadingProgress.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (isAdded()) {
                    mLoadingProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean open = false;
                // A hit-test type above 0 (anything but UNKNOWN_TYPE) hands the URL to
                // IntentUtils.openUrl and stops the WebView loading it. Otherwise the WebView
                // loads it itself.
                if (view.getHitTestResult() != null && view.getHitTestResult().getType() > 0) {
                    IntentUtils.openUrl(getActivity(), url);
                    open = true;
                }

                return open;
            }
        });
    }

    @Override
    protected String getTitle() {
        // Falls back to the FAQ title when no "title" argument is given.
        return getArguments().getString("title", getString(R.string.help_faq_text));
    }

    @Override
    protected String getScreenName() {
        return "frequently_asked_questions";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }
}
