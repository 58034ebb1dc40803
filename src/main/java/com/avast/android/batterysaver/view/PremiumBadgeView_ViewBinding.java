package com.avast.android.batterysaver.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Assigns the icon and subtitle views found under source to the badge's fields.
 */
public class PremiumBadgeView_ViewBinding implements Unbinder {
  private PremiumBadgeView target;

  public PremiumBadgeView_ViewBinding(PremiumBadgeView target, View source) {
    this.target = target;

    target.vIconView = ViewFinder.findRequiredViewAsType(source, R.id.premium_badge_icon, "field 'vIconView'", ImageView.class);
    target.vSubtitleView = ViewFinder.findRequiredViewAsType(source, R.id.premium_badge_subtitle, "field 'vSubtitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    PremiumBadgeView target = this.target;
    // Unbinding is allowed once; a second call throws. The fields are cleared after the reference
    // is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vIconView = null;
    target.vSubtitleView = null;
  }
}
