package com.avast.android.batterysaver.promo.adfeed.view;

import android.view.View;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

/**
 * Calls no superclass injector, because this container extends RelativeLayout rather than
 * BaseFeedCardView. All three cards are required in the layout, even though only one is shown at a
 * time.
 */
public class FacebookFeedCardView$$ViewInjector<T extends FacebookFeedCardView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vFacebookCardViewBig, "field 'vFacebookCardViewBig'");
    target.bigCardView = finder.castView(view, R.id.vFacebookCardViewBig, "field 'vFacebookCardViewBig'");
    view = finder.findRequiredView(source, R.id.vFacebookCardViewBigAlternative, "field 'vFacebookCardViewBigAlternative'");
    target.bigCardViewAlternative = finder.castView(view, R.id.vFacebookCardViewBigAlternative, "field 'vFacebookCardViewBigAlternative'");
    view = finder.findRequiredView(source, R.id.vFacebookCardViewSmall, "field 'vFacebookCardViewSmall'");
    target.smallCardView = finder.castView(view, R.id.vFacebookCardViewSmall, "field 'vFacebookCardViewSmall'");
  }

  /**
   * Drops the references to all three child cards.
   */
  @Override public void reset(T target) {
    target.bigCardView = null;
    target.bigCardViewAlternative = null;
    target.smallCardView = null;
  }
}
