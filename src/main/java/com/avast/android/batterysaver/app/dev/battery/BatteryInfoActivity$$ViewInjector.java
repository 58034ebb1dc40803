package com.avast.android.batterysaver.app.dev.battery;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the views of {@link BatteryInfoActivity}.
 */
public class BatteryInfoActivity$$ViewInjector<T extends com.avast.android.batterysaver.app.dev.battery.BatteryInfoActivity> implements ButterKnife.Injector<T> {
  /**
   * This is the only place logView is assigned, and updateInfo dereferences it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.logView = (TextView) finder.a((View) finder.a(source, 2131689628, "field 'mLog'"), 2131689628, "field 'mLog'");
  }

  /**
   * Drops the view reference, so logView is null afterwards.
   */
  @Override public void reset(T target) {
    target.logView = null;
  }
}
