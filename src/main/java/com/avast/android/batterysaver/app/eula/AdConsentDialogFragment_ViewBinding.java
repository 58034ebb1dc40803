package com.avast.android.batterysaver.app.eula;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Assigns the four views of AdConsentDialogFragment from the inflated layout, and clears them
 * again on unbind.
 */
public class AdConsentDialogFragment_ViewBinding implements Unbinder {
  private AdConsentDialogFragment target;

  public AdConsentDialogFragment_ViewBinding(AdConsentDialogFragment target, View source) {
    this.target = target;

    target.vTitle = ViewFinder.findRequiredViewAsType(source, R.id.ad_consent_dialog_title, "field 'vTitle'", TextView.class);
    target.vPrivacyPolicy = ViewFinder.findRequiredViewAsType(source, R.id.ad_consent_dialog_privacy_policy, "field 'vPrivacyPolicy'", TextView.class);
    target.vContinueButton = ViewFinder.findRequiredViewAsType(source, R.id.ad_consent_continue, "field 'vContinueButton'", Button.class);
    target.vUpgradeButton = ViewFinder.findRequiredViewAsType(source, R.id.ad_consent_upgrade, "field 'vUpgradeButton'", Button.class);
  }

  @Override
  public void unbind() {
    AdConsentDialogFragment target = this.target;
    // Unbinding works only once. A second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields, so this binding no longer references the fragment.
    this.target = null;

    target.vTitle = null;
    target.vPrivacyPolicy = null;
    target.vContinueButton = null;
    target.vUpgradeButton = null;
  }
}
