package com.avast.android.batterysaver.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.view.CheckMarkProgressView;
import com.avast.android.batterysaver.view.RoundedRectProgressView;

public class ClosingAppAnimView$$ViewInjector<T extends com.avast.android.batterysaver.widget.ClosingAppAnimView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131690091, "field 'mHolder'");
    target.mHolder = finder.castView(view, 2131690091, "field 'mHolder'");
    view = finder.findRequiredView(source, 2131690093, "field 'mIconView'");
    target.mIconView = finder.castView(view, 2131690093, "field 'mIconView'");
    view = finder.findRequiredView(source, 2131690092, "field 'mProgressView'");
    target.mProgressView = finder.castView(view, 2131690092, "field 'mProgressView'");
    view = finder.findRequiredView(source, 2131690094, "field 'mBgView'");
    // mBgView is a plain View, so no cast is needed.
    target.mBgView = view;
    view = finder.findRequiredView(source, 2131690095, "field 'mCheckMarkView'");
    target.mCheckMarkView = finder.castView(view, 2131690095, "field 'mCheckMarkView'");
    view = finder.findRequiredView(source, 2131690096, "field 'mLabelTextView'");
    target.mLabelTextView = finder.castView(view, 2131690096, "field 'mLabelTextView'");
  }

  /**
   * Clears every binding. The fields must not be used after this.
   */
  @Override public void reset(T target) {
    target.mHolder = null;
    target.mIconView = null;
    target.mProgressView = null;
    target.mBgView = null;
    target.mCheckMarkView = null;
    target.mLabelTextView = null;
  }
}
