package com.avast.android.batterysaver.app.dev;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

/**
 * Binds the three connection-type views by resource id into the activity's package-private fields.
 */
public class WifiNetworksActivity$$ViewInjector<T extends WifiNetworksActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.a(source, 2131689863, "field 'mWifiConnectTypeGroup'");
    target.connectTypeGroup = (RadioGroup) finder.a(view, 2131689863, "field 'mWifiConnectTypeGroup'");
    view = finder.a(source, 2131689864, "field 'mWifiConnectTypeDirect'");
    target.directRadio = (RadioButton) finder.a(view, 2131689864, "field 'mWifiConnectTypeDirect'");
    view = finder.a(source, 2131689865, "field 'mWifiConnectTypeReflection'");
    target.reflectionRadio = (RadioButton) finder.a(view, 2131689865, "field 'mWifiConnectTypeReflection'");
  }

  /**
   * Clears the bindings so the activity no longer holds the views.
   */
  @Override public void reset(T target) {
    target.connectTypeGroup = null;
    target.directRadio = null;
    target.reflectionRadio = null;
  }
}
