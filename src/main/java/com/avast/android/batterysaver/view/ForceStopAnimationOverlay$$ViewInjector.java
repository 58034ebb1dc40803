package com.avast.android.batterysaver.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.widget.BatteryView3D;

/**
 * A {@code ButterKnife.Injector} for a <b>{@link com.avast.android.batterysaver.view.ForceStopAnimationOverlay}</b> view.
 *
 */
public class ForceStopAnimationOverlay$$ViewInjector<T extends ForceStopAnimationOverlay> implements ButterKnife.Injector<T> {
  /**
   * Assigns the five view fields in declaration order. The fields must stay non-private and in
   * this package.
   */
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    target.actionBarContainer = (android.view.View) (view = finder.a(source, 2131689946, "field 'mActionBarContainer'"));

    target.actionBarTitle = (android.widget.TextView) (view = finder.a(view = finder.a(source, 2131689947, "field 'mActionBarTitle'"), 2131689947, "field 'mActionBarTitle'"));

    target.batteryView = (com.avast.android.batterysaver.widget.BatteryView3D) (view = finder.a(view = finder.a(source, 2131689948, "field 'mBatteryView3D'"), 2131689948, "field 'mBatteryView3D'"));

    target.animationHolder = (android.view.ViewGroup) (view = finder.a(view = finder.a(source, 2131689949, "field 'mAnimationHolder'"), 2131689949, "field 'mAnimationHolder'"));

    target.cancelButton = (android.widget.TextView) (view = finder.a(view = finder.a(source, 2131689950, "field 'mCancelButton'"), 2131689950, "field 'mCancelButton'"));
  }

  /**
   * Nulls the same five fields that inject sets, so the target keeps no references to those views
   * afterwards.
   */
  @Override
  public void reset(final T target) {
    target.actionBarContainer = null;

    target.actionBarTitle = null;

    target.batteryView = null;

    target.animationHolder = null;

    target.cancelButton = null;
  }
}
