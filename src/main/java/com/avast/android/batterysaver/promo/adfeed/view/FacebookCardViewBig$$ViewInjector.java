package com.avast.android.batterysaver.promo.adfeed.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds this card's views after the base class binds actionButton; reset clears them after the
 * base field.
 */
public class FacebookCardViewBig$$ViewInjector<T extends FacebookCardViewBig> extends BaseFeedCardView$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Must run first so actionButton is bound together with the views below.
    super.inject(finder, target, source);
    target.image = (ImageView) finder.castView((View) finder.a(source, 2131689747, "field 'vImge'"), 2131689747, "field 'vImge'");
    target.title = (TextView) finder.castView((View) finder.a(source, 2131689748, "field 'vTxtTitle'"), 2131689748, "field 'vTxtTitle'");
    target.mediaView = (RoundedImageView) finder.castView((View) finder.a(source, 2131689756, "field 'vMedia'"), 2131689756, "field 'vMedia'");
    target.content = (TextView) finder.castView((View) finder.a(source, 2131689749, "field 'vTxtContent'"), 2131689749, "field 'vTxtContent'");
    target.progressBar = (ProgressBar) finder.castView((View) finder.a(source, 2131689755, "field 'vProgressBar'"), 2131689755, "field 'vProgressBar'");
    target.sponsoredLabel = (TextView) finder.castView((View) finder.a(source, 2131689757, "field 'vTxtSponsored'"), 2131689757, "field 'vTxtSponsored'");
  }

  /**
   * Clearing every field drops the references to the inflated views.
   */
  @Override public void reset(T target) {
    super.reset(target);
    target.image = null;
    target.title = null;
    target.mediaView = null;
    target.content = null;
    target.progressBar = null;
    target.sponsoredLabel = null;
  }
}
