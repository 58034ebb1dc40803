package com.avast.android.batterysaver.promo.adfeed.view;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

/**
 * Binds actionButton from the layout; reset clears it so the view reference is dropped.
 */
public class BaseFeedCardView$$ViewInjector<T extends BaseFeedCardView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.actionButton = (Button) finder.castView((View) finder.a(source, 2131689750, "field 'vBtnAction'"), 2131689750, "field 'vBtnAction'");
  }

  @Override public void reset(T target) {
    target.actionButton = null;
  }
}
