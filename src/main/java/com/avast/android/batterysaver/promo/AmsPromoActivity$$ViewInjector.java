package com.avast.android.batterysaver.promo;

import android.view.View;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

/**
 * Assigns all seven view fields of AmsPromoActivity. Each assignment pairs a field with its R.id
 * and a label. The ids must exist in the layout the activity has set, which is dialog_promo.
 */
public class AmsPromoActivity$$ViewInjector<T extends com.avast.android.batterysaver.promo.AmsPromoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.a(source, R.id.appNameTextView, "field 'mAppNameTextView'");
    target.appNameTextView = finder.a(view, R.id.appNameTextView, "field 'mAppNameTextView'");
    view = finder.a(source, R.id.claimTextView, "field 'mClaimTextView'");
    target.claimTextView = finder.a(view, R.id.claimTextView, "field 'mClaimTextView'");
    view = finder.a(source, R.id.bigButton, "field 'mBigButton'");
    target.bigButton = finder.a(view, R.id.bigButton, "field 'mBigButton'");
    view = finder.a(source, R.id.installButton, "field 'mInstallButton'");
    target.installButton = finder.a(view, R.id.installButton, "field 'mInstallButton'");
    view = finder.a(source, R.id.cancelButton, "field 'mCancelButton'");
    target.cancelButton = finder.a(view, R.id.cancelButton, "field 'mCancelButton'");
    view = finder.a(source, R.id.promoLogo, "field 'mPromoLogo'");
    target.promoLogo = finder.a(view, R.id.promoLogo, "field 'mPromoLogo'");
    view = finder.a(source, R.id.promoCategory, "field 'mPromoCategory'");
    target.promoCategory = finder.a(view, R.id.promoCategory, "field 'mPromoCategory'");
  }

  /**
   * Clears every field that inject assigns. Add or remove fields in both methods together, or the
   * activity keeps stale view references.
   */
  @Override public void reset(T target) {
    target.appNameTextView = null;
    target.claimTextView = null;
    target.bigButton = null;
    target.installButton = null;
    target.cancelButton = null;
    target.promoLogo = null;
    target.promoCategory = null;
  }
}
