package com.avast.android.batterysaver.app.rating;

import android.view.View;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

/**
 * Binds the activity's view fields by resource id when the activity is injected.
 */
public class ForceStopResultActivity$$ViewInjector<T extends ForceStopResultActivity>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.a(source, R.id.toolbar, "field 'mToolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.a(source, R.id.scrollview, "field 'mScrollView'");
    target.scrollView = finder.castView(view, R.id.scrollview, "field 'mScrollView'");
    view = finder.a(source, R.id.top, "field 'mTop'");
    target.topLayout = finder.castView(view, R.id.top, "field 'mTop'");
    view = finder.a(source, R.id.tv_top_title, "field 'mTitle'");
    target.titleView = finder.castView(view, R.id.tv_top_title, "field 'mTitle'");
    view = finder.a(source, R.id.feed, "field 'mFeed'");
    target.feedLayout = finder.castView(view, R.id.feed, "field 'mFeed'");
  }

  /**
   * Sets every bound view field to null, so code running after reset must not assume the views
   * exist.
   */
  @Override public void reset(T target) {
    target.toolbar = null;
    target.scrollView = null;
    target.topLayout = null;
    target.titleView = null;
    target.feedLayout = null;
  }
}
