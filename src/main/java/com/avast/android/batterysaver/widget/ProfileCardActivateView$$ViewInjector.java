/*
 * Fills a ProfileCardActivateView's title text and action button from the finder by resource id;
 * reset sets both fields back to null.
 */
package com.avast.android.batterysaver.widget;

import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife$Finder;

public class ProfileCardActivateView$$ViewInjector {
  public static void inject(ButterKnife$Finder finder, final com.avast.android.batterysaver.widget.ProfileCardActivateView target, Object source) {
    target.titleText = (TextView) finder.a(source, 2131427681, "field 'mText'");
    target.actionButton = (Button) finder.a(source, 2131427682, "field 'mButton'");
  }

  public static void reset(com.avast.android.batterysaver.widget.ProfileCardActivateView target) {
    target.titleText = null;
    target.actionButton = null;
  }
}
