package com.avast.android.batterysaver.app.dev.scanner;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Assigns the result text and the three buttons from views found by resource id. The quoted labels
 * name mResultText and similar fields, not the actual field names.
 */
public class AppScannerActivity$$ViewInjector<T extends com.avast.android.batterysaver.app.dev.scanner.AppScannerActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.a(source, 2131689641, "field 'mResultText'");
    target.resultText = (android.widget.TextView) finder.a(view, 2131689641, "field 'mResultText'");
    view = (View) finder.a(source, 2131689638, "field 'mReloadStatisticsButton'");
    target.reloadButton = (android.widget.Button) finder.a(view, 2131689638, "field 'mReloadStatisticsButton'");
    view = (View) finder.a(source, 2131689639, "field 'mCleanStatisticsButton'");
    target.cleanButton = (android.widget.Button) finder.a(view, 2131689639, "field 'mCleanStatisticsButton'");
    view = (View) finder.a(source, 2131689640, "field 'mDeleteStatisticsButton'");
    target.deleteButton = (android.widget.Button) finder.a(view, 2131689640, "field 'mDeleteStatisticsButton'");
  }

  /**
   * Clears all four view fields set by inject.
   */
  @Override public void reset(T target) {
    target.resultText = null;
    target.reloadButton = null;
    target.cleanButton = null;
    target.deleteButton = null;
  }
}
