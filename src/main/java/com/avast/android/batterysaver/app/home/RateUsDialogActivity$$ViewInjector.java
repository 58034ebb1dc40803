package com.avast.android.batterysaver.app.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the dialog views by id. Each view is looked up in source and then cast, and the quoted
 * names appear only in error messages.
 */
public class RateUsDialogActivity$$ViewInjector<T extends RateUsDialogActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.a(source, 2131689657, "field 'mTitle'");
    target.title = (TextView) finder.a(view, 2131689657, "field 'mTitle'");
    view = (View) finder.a(source, 2131689658, "field 'mSubtitle'");
    target.subtitle = (TextView) finder.a(view, 2131689658, "field 'mSubtitle'");
    view = (View) finder.a(source, 2131689659, "field 'mStar1'");
    target.star1 = (ImageView) finder.a(view, 2131689659, "field 'mStar1'");
    view = (View) finder.a(source, 2131689660, "field 'mStar2'");
    target.star2 = (ImageView) finder.a(view, 2131689660, "field 'mStar2'");
    view = (View) finder.a(source, 2131689661, "field 'mStar3'");
    target.star3 = (ImageView) finder.a(view, 2131689661, "field 'mStar3'");
    view = (View) finder.a(source, 2131689662, "field 'mStar4'");
    target.star4 = (ImageView) finder.a(view, 2131689662, "field 'mStar4'");
    view = (View) finder.a(source, 2131689663, "field 'mStar5'");
    target.star5 = (ImageView) finder.a(view, 2131689663, "field 'mStar5'");
    // form stays a plain View, so no cast is needed.
    view = (View) finder.a(source, 2131689664, "field 'mForm'");
    target.form = view;
    view = (View) finder.a(source, 2131689665, "field 'mImprovement'");
    target.improvement = (EditText) finder.a(view, 2131689665, "field 'mImprovement'");
    // Lookups are independent, so binding emailError before email has no effect.
    view = (View) finder.a(source, 2131689667, "field 'mEmailError'");
    target.emailError = (TextView) finder.a(view, 2131689667, "field 'mEmailError'");
    view = (View) finder.a(source, 2131689666, "field 'mEmail'");
    target.email = (EditText) finder.a(view, 2131689666, "field 'mEmail'");
    view = (View) finder.a(source, 2131689668, "field 'mLaterButton'");
    target.laterButton = (TextView) finder.a(view, 2131689668, "field 'mLaterButton'");
    view = (View) finder.a(source, 2131689669, "field 'mDismissButton'");
    target.dismissButton = (TextView) finder.a(view, 2131689669, "field 'mDismissButton'");
    view = (View) finder.a(source, 2131689670, "field 'mConfirmButton'");
    target.confirmButton = (TextView) finder.a(view, 2131689670, "field 'mConfirmButton'");
  }

  /**
   * Nulls every bound view. The activity's listeners read these fields, so they must not run after
   * reset.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.subtitle = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.form = null;
    target.improvement = null;
    target.emailError = null;
    target.email = null;
    target.laterButton = null;
    target.dismissButton = null;
    target.confirmButton = null;
  }
}
