package com.avast.android.batterysaver.app.settings;

import android.view.View;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;
import com.avast.android.batterysaver.view.ActionRow;
import com.avast.android.batterysaver.view.PremiumRow;
import com.avast.android.batterysaver.view.SwitchRow;

/**
 * Created by ButterKnife.bind for SettingsFragment by name. Each lookup must match an id in
 * fragment_settings.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    target.mNotifications = ViewFinder.findRequiredView(source, R.id.settings_notifications, "field 'mNotifications'", ActionRow.class);
    target.mChargingScreen = ViewFinder.findRequiredView(source, R.id.settings_charging_booster, "field 'mChargingScreen'", ActionRow.class);
    target.mProfiles = ViewFinder.findRequiredView(source, R.id.settings_profiles, "field 'mProfiles'", SwitchRow.class);
    target.mSounds = ViewFinder.findRequiredView(source, R.id.settings_sounds, "field 'mSounds'", SwitchRow.class);
    target.mShortcut = ViewFinder.findRequiredView(source, R.id.settings_shortcut, "field 'mShortcut'", ActionRow.class);
    target.mPrivacy = ViewFinder.findRequiredView(source, R.id.settings_privacy, "field 'mPrivacy'", ActionRow.class);
    target.mAbout = ViewFinder.findRequiredView(source, R.id.settings_about, "field 'mAbout'", ActionRow.class);
    // PremiumRow, SwitchRow and ActionRow are cast per field, so the layout's view classes must
    // match these.
    target.mAdFree = ViewFinder.findRequiredView(source, R.id.settings_ad_free, "field 'mAdFree'", PremiumRow.class);
    // The separator and the subscription row use the optional lookup and are typed as plain View.
    // Every other field uses the required lookup.
    target.mAdFreeSeparator = ViewFinder.findOptionalView(source, R.id.settings_ad_free_separator, "field 'mAdFreeSeparator'");
    target.mSubscription = ViewFinder.findOptionalView(source, R.id.settings_subscription, "field 'mSubscription'");
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared, whether it came from a required or an optional lookup.
    target.mNotifications = null;
    target.mChargingScreen = null;
    target.mProfiles = null;
    target.mSounds = null;
    target.mShortcut = null;
    target.mPrivacy = null;
    target.mAbout = null;
    target.mAdFree = null;
    target.mAdFreeSeparator = null;
    target.mSubscription = null;
  }
}
