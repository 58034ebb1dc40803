package com.avast.android.batterysaver.app.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the two views by id. Each quoted field name appears only in the error raised when its view
 * is missing.
 */
public class OnboardingActivity$$ViewInjector<T extends OnboardingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.a(source, 2131689707, "field 'mStartButton'");
    target.mStartButton = (Button) finder.a(view, 2131689707, "field 'mStartButton'");
    view = (View) finder.a(source, 2131689706, "field 'mEulaTextView'");
    target.mEulaTextView = (TextView) finder.a(view, 2131689706, "field 'mEulaTextView'");
  }

  /**
   * Nulls the bound views so they are not used after the layout is gone.
   */
  @Override public void reset(T target) {
    target.mStartButton = null;
    target.mEulaTextView = null;
  }
}
