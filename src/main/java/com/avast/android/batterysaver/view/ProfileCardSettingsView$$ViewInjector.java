package com.avast.android.batterysaver.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the layout views to the view fields. findRequiredView fails if the inflated layout lacks
 * any of these ids.
 */
public class ProfileCardSettingsView$$ViewInjector<T extends ProfileCardSettingsView> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup, each value being assigned before use.
    View view;
    view = (View) finder.findRequiredView(source, 2131690103, "field 'mProfileInternetLabel'");
    target.profileInternetLabel = (TextView) finder.castView(view, 2131690103, "field 'mProfileInternetLabel'");
    view = (View) finder.findRequiredView(source, 2131690104, "field 'mProfileInternet'");
    target.profileInternet = (TextView) finder.castView(view, 2131690104, "field 'mProfileInternet'");
    view = (View) finder.findRequiredView(source, 2131690106, "field 'mProfileBrightnessLabel'");
    target.profileBrightnessLabel = (TextView) finder.castView(view, 2131690106, "field 'mProfileBrightnessLabel'");
    view = (View) finder.findRequiredView(source, 2131690107, "field 'mProfileBrightness'");
    target.profileBrightness = (TextView) finder.castView(view, 2131690107, "field 'mProfileBrightness'");
    view = (View) finder.findRequiredView(source, 2131690109, "field 'mProfileTimeoutLabel'");
    target.profileTimeoutLabel = (TextView) finder.castView(view, 2131690109, "field 'mProfileTimeoutLabel'");
    view = (View) finder.findRequiredView(source, 2131690110, "field 'mProfileTimeout'");
    target.profileTimeout = (TextView) finder.castView(view, 2131690110, "field 'mProfileTimeout'");
    view = (View) finder.findRequiredView(source, 2131690105, "field 'mVerticalLine'");
    // The separator lines are plain Views and need no cast.
    target.verticalLine = view;
    view = (View) finder.findRequiredView(source, 2131690108, "field 'mHorizontalLine'");
    target.horizontalLine = view;
  }

  @Override 
  public void reset(T target) {
    // Clears every bound reference so the target no longer holds the views. This must list the
    // same fields that inject sets.
    target.profileInternetLabel = null;
    target.profileInternet = null;
    target.profileBrightnessLabel = null;
    target.profileBrightness = null;
    target.profileTimeoutLabel = null;
    target.profileTimeout = null;
    target.verticalLine = null;
    target.horizontalLine = null;
  }
}
