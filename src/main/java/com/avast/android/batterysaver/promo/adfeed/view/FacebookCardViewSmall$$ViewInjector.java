package com.avast.android.batterysaver.promo.adfeed.view;

import android.view.View;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

/**
 * Binds this card's own fields after the base class fields. Each view is required, so inflating a
 * layout that lacks any of these ids throws.
 */
public class FacebookCardViewSmall$$ViewInjector
    <T extends FacebookCardViewSmall> extends BaseFeedCardView$$ViewInjector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.vImage, "field 'vImage'");
    target.thumbnail = finder.castView(view, R.id.vImage, "field 'vImage'");
    view = finder.findRequiredView(source, R.id.vTxtTitle, "field 'vTxtTitle'");
    target.title = finder.castView(view, R.id.vTxtTitle, "field 'vTxtTitle'");
    view = finder.findRequiredView(source, R.id.vTxtContent, "field 'vTxtContent'");
    target.content = finder.castView(view, R.id.vTxtContent, "field 'vTxtContent'");
  }

  /**
   * Clears the base class fields first, then this card's three views.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.thumbnail = null;
    target.title = null;
    target.content = null;
  }
}
