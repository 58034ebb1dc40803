/*
 * Assigns seven views of the promotion pop-up to AmsPromoActivity fields when it is constructed,
 * and sets them back to null on unbind. Each view is found by its id in the given source view
 * through ViewFinder.findRequiredView and cast to the stated class. unbind can succeed only once:
 * a second call throws IllegalStateException.
 */
package com.avast.android.batterysaver.promo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Binds the views of the promotion pop-up (dialog_promo).
 */
public class AmsPromoActivity_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind; unbind also uses it as the marker that the bindings
   * are still live.
   */
  private AmsPromoActivity target;

  @UiThread
  public AmsPromoActivity_ViewBinding(AmsPromoActivity target, View source) {
    this.target = target;

    target.appNameTextView = ViewFinder.findRequiredView(source, R.id.appNameTextView, "field 'mAppNameTextView'", TextView.class);
    target.claimTextView = ViewFinder.findRequiredView(source, R.id.claimTextView, "field 'mClaimTextView'", TextView.class);
    // bigButton is bound as a LinearLayout container, not as a Button, so its type must match the
    // layout.
    target.bigButton = ViewFinder.findRequiredView(source, R.id.bigButton, "field 'mBigButton'", LinearLayout.class);
    target.installButton = ViewFinder.findRequiredView(source, R.id.installButton, "field 'mInstallButton'", TextView.class);
    target.cancelButton = ViewFinder.findRequiredView(source, R.id.cancelButton, "field 'mCancelButton'", TextView.class);
    target.promoLogo = ViewFinder.findRequiredView(source, R.id.promoLogo, "field 'mPromoLogo'", ImageView.class);
    target.promoCategory = ViewFinder.findRequiredView(source, R.id.promoCategory, "field 'mPromoCategory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmsPromoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so that any later unbind hits the check above.
    this.target = null;

    // Dropping these references lets the views be released while the activity object still exists.
    target.appNameTextView = null;
    target.claimTextView = null;
    target.bigButton = null;
    target.installButton = null;
    target.cancelButton = null;
    target.promoLogo = null;
    target.promoCategory = null;
  }
}
