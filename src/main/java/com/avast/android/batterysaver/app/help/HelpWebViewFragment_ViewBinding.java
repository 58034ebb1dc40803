package com.avast.android.batterysaver.app.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Copies the views from the inflated layout into the web view fragment's bound fields.
 */
public class HelpWebViewFragment_ViewBinding implements Unbinder {
  private HelpWebViewFragment target;

  @UiThread
  public HelpWebViewFragment_ViewBinding(HelpWebViewFragment target, View source) {
    this.target = target;

    target.mLoadingProgress = ViewFinder.findRequiredView(source, R.id.help_webview_progress, "field 'mLoadingProgress'", FrameLayout.class);
    target.vWebView = ViewFinder.findRequiredView(source, R.id.help_webview_content, "field 'vWebView'", WebView.class);
  }

  /**
   * Nulls the fragment's view fields. The target is cleared first, so calling unbind a second time
   * throws instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    HelpWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingProgress = null;
    target.vWebView = null;
  }
}
