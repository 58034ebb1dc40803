package com.avast.android.batterysaver.app.eula;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Assigns the four consent views from the inflated layout, and unbind sets them back to null.
 */
public class AdConsentFragment_ViewBinding implements Unbinder {
  private AdConsentFragment target;

  public AdConsentFragment_ViewBinding(AdConsentFragment target, View source) {
    this.target = target;

    target.vAdConsentTitle = ViewFinder.findRequiredViewAsType(source, R.id.ad_consent_title, "field 'vAdConsentTitle'", TextView.class);
    target.vAdConsentPrivacyPolicy = ViewFinder.findRequiredViewAsType(source, R.id.ad_consent_privacy_policy, "field 'vAdConsentPrivacyPolicy'", TextView.class);
    target.vAdConsentContinue = ViewFinder.findRequiredViewAsType(source, R.id.ad_consent_continue, "field 'vAdConsentContinue'", Button.class);
    target.vAdconsentUpgrade = ViewFinder.findRequiredViewAsType(source, R.id.ad_consent_upgrade, "field 'vAdconsentUpgrade'", Button.class);
  }

  @Override
  public void unbind() {
    AdConsentFragment target = this.target;
    // A second unbind throws, because the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released first, so this binding stops referencing the fragment before the
    // fields are nulled.
    this.target = null;

    target.vAdConsentTitle = null;
    target.vAdConsentPrivacyPolicy = null;
    target.vAdConsentContinue = null;
    target.vAdconsentUpgrade = null;
  }
}
