package com.avast.android.batterysaver.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * A {@code ButterKnife.Injector} for a <b>{@link com.avast.android.batterysaver.view.ChartTextView}</b> view.
 *
 */
public class ChartTextView$$ViewInjector<T extends ChartTextView> implements ButterKnife.Injector<T> {
  /**
   * Assigns titleView and subtitleView in that order. Both fields must stay non-private and in
   * this package.
   */
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    target.titleView = (android.widget.TextView) (view = finder.a(view = finder.a(source, 2131690089, "field 'mTvTitle'"), 2131690089, "field 'mTvTitle'"));

    target.subtitleView = (android.widget.TextView) (view = finder.a(view = finder.a(source, 2131690090, "field 'mTvSubtitle'"), 2131690090, "field 'mTvSubtitle'"));
  }

  /**
   * Nulls the same two fields that inject sets.
   */
  @Override
  public void reset(final T target) {
    target.titleView = null;

    target.subtitleView = null;
  }
}
