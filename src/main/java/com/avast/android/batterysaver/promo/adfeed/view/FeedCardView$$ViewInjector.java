package com.avast.android.batterysaver.promo.adfeed.view;

import android.view.View;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

/**
 * Binds R.id.vImage to appImage, though errors name it 'vImgApp'. vCard is kept as a plain View
 * with no cast. Missing ids throw at inflation.
 */
public class FeedCardView$$ViewInjector<T extends FeedCardView> extends BaseFeedCardView$$ViewInjector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.vCard, "field 'vCard'");
    target.card = view;
    view = finder.findRequiredView(source, R.id.vImage, "field 'vImgApp'");
    target.appImage = finder.castView(view, R.id.vImage, "field 'vImgApp'");
    view = finder.findRequiredView(source, R.id.vTxtTitle, "field 'vTxtTitle'");
    target.titleText = finder.castView(view, R.id.vTxtTitle, "field 'vTxtTitle'");
    view = finder.findRequiredView(source, R.id.vTxtContent, "field 'vTxtContent'");
    target.contentText = finder.castView(view, R.id.vTxtContent, "field 'vTxtContent'");
  }

  /**
   * Clears the base class fields first, then the four views of this card.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.card = null;
    target.appImage = null;
    target.titleText = null;
    target.contentText = null;
  }
}
