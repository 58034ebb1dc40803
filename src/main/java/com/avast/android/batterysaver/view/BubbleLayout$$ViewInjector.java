package com.avast.android.batterysaver.view;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * A {@code ButterKnife.Injector} for a <b>{@link com.avast.android.batterysaver.view.BubbleLayout}</b> view.
 *
 */
public class BubbleLayout$$ViewInjector<T extends BubbleLayout> implements ButterKnife.Injector<T> {
  /**
   * Assigns the target's view fields directly, so those fields must stay non-private and in this
   * package.
   */
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    target.triangleUp = (android.view.View) (view = finder.a(source, 2131690086, "field 'mTriangleUp'"));

    target.triangleDown = (android.view.View) (view = finder.a(source, 2131690088, "field 'mTriangleDown'"));

    target.contentLayout = (android.widget.FrameLayout) (view = finder.a(view = finder.a(source, 2131690087, "field 'mContentLayout'"), 2131690087, "field 'mContentLayout'"));
  }

  /**
   * Clears exactly the three fields that inject sets.
   */
  @Override
  public void reset(final T target) {
    target.triangleUp = null;

    target.triangleDown = null;

    target.contentLayout = null;
  }
}
