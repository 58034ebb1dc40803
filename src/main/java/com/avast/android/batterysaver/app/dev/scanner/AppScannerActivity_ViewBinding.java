/*
 * Binds the result text and the three action buttons of the developer app scanner screen into
 * fields of the activity. unbind nulls them again, and this works only once per binding object.
 */
package com.avast.android.batterysaver.app.dev.scanner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Binds the result text and the reload, clean and delete buttons of the developer app scanner screen.
 */
public class AppScannerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled only by unbind.
   */
  private AppScannerActivity target;

  @UiThread
  public AppScannerActivity_ViewBinding(AppScannerActivity target, View source) {
    this.target = target;

    // Each lookup passes the view id, a descriptive field name and the expected widget class,
    // which here is TextView for the result and Button for the rest.
    target.resultText = ViewFinder.findRequiredView(source, R.id.dev_scanner_result, "field 'mResultText'", TextView.class);
    target.reloadButton = ViewFinder.findRequiredView(source, R.id.dev_scanner_reload, "field 'mReloadStatisticsButton'", Button.class);
    target.cleanButton = ViewFinder.findRequiredView(source, R.id.dev_scanner_clean, "field 'mCleanStatisticsButton'", Button.class);
    target.deleteButton = ViewFinder.findRequiredView(source, R.id.dev_scanner_delete, "field 'mDeleteStatisticsButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppScannerActivity target = this.target;
    // A repeated unbind is reported as IllegalStateException instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four fields are released, so the activity keeps no views from the unbound layout.
    target.resultText = null;
    target.reloadButton = null;
    target.cleanButton = null;
    target.deleteButton = null;
  }
}
