package com.avast.android.batterysaver.app.rating;

import android.view.View;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

/**
 * Binds titleView to the header title view by resource id; reset sets it back to null.
 */
public class HeaderViewHolder$$ViewInjector<T extends HeaderViewHolder>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.a(source, R.id.tv_header_title, "field 'title'");
    target.titleView = finder.castView(view, R.id.tv_header_title, "field 'title'");
  }

  @Override public void reset(T target) {
    target.titleView = null;
  }
}
