package com.avast.android.batterysaver.widget;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

public class ProfileTimeSelectRow$$ViewInjector<T extends com.avast.android.batterysaver.widget.ProfileTimeSelectRow> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the inflated layout, and castView fails if
    // the view found is not an EditText.
    view = finder.findRequiredView(source, 2131690031, "field 'mProfileAutoModeTimeFrom'");
    target.fromTimeView = (EditText) finder.castView(view, 2131690031, "field 'mProfileAutoModeTimeFrom'");
    view = finder.findRequiredView(source, 2131690032, "field 'mProfileAutoModeTimeTo'");
    target.toTimeView = (EditText) finder.castView(view, 2131690032, "field 'mProfileAutoModeTimeTo'");
  }

  /**
   * After reset, both fields are null until the next inject.
   */
  @Override public void reset(T target) {
    target.fromTimeView = null;
    target.toTimeView = null;
  }
}
