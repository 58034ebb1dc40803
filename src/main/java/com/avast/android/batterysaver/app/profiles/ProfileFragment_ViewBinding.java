package com.avast.android.batterysaver.app.profiles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;
import com.avast.android.batterysaver.view.DisableLinearLayout;
import com.avast.android.batterysaver.view.SwitchRow;
import com.avast.android.batterysaver.widget.HorizontalSelectorRow;
import com.avast.android.batterysaver.widget.HorizontalSelectorSeekerRow;
import com.avast.android.batterysaver.widget.LocationProfileAutoModeRow;
import com.avast.android.batterysaver.widget.ProfileAutoModeRow;
import com.avast.android.batterysaver.widget.SeekerRow;
import com.avast.android.batterysaver.widget.StyledToggleButtonRow;

/**
 * Binds ProfileFragment's view fields to one inflated layout. unbind clears them again when the
 * view goes away.
 */
public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    // Every lookup here is the required variant. Each passes the target field name as text so a
    // failed lookup can name the field.
    target.mSettingsContainer = ViewFinder.findRequiredViewAsType(source, R.id.settings_container, "field 'mSettingsContainer'", ViewGroup.class);
    target.mNameTextView = ViewFinder.findRequiredViewAsType(source, R.id.profile_detail_name, "field 'mNameTextView'", TextView.class);
    target.mDescriptionTextView = ViewFinder.findRequiredViewAsType(source, R.id.profile_detail_description, "field 'mDescriptionTextView'", TextView.class);
    target.mAutoModeRow = ViewFinder.findRequiredViewAsType(source, R.id.profile_detail_auto_mode, "field 'mAutoModeRow'", ProfileAutoModeRow.class);
    target.mAutoModeRowLocation = ViewFinder.findRequiredViewAsType(source, R.id.profile_detail_auto_mode_location, "field 'mAutoModeRowLocation'", LocationProfileAutoModeRow.class);
    // Separators are bound as plain View, with no type given.
    target.mAutoModeSeparator = ViewFinder.findRequiredView(source, R.id.profile_detail_auto_mode_separator, "field 'mAutoModeSeparator'");
    target.mDisableLinearLayout = ViewFinder.findRequiredViewAsType(source, R.id.profile_detail_greyable_container, "field 'mDisableLinearLayout'", DisableLinearLayout.class);
    target.mAutoActivateRow = ViewFinder.findRequiredViewAsType(source, R.id.profile_detail_auto_activate, "field 'mAutoActivateRow'", StyledToggleButtonRow.class);
    target.mNotifyRow = ViewFinder.findRequiredViewAsType(source, R.id.profile_detail_notify, "field 'mNotifyRow'", StyledToggleButtonRow.class);
    target.mInternetRow = ViewFinder.findRequiredViewAsType(source, R.id.profile_detail_internet, "field 'mInternetRow'", HorizontalSelectorRow.class);
    // Bound with the same row type as mInternetRow, although the name ends in View.
    target.mInternetTypeView = ViewFinder.findRequiredViewAsType(source, R.id.profile_detail_internet_type, "field 'mInternetTypeView'", HorizontalSelectorRow.class);
    target.mInternetTypeSeparator = ViewFinder.findRequiredView(source, R.id.profile_detail_internet_type_separator, "field 'mInternetTypeSeparator'");
    target.mSynchronizationRow = ViewFinder.findRequiredViewAsType(source, R.id.profile_detail_synchronization, "field 'mSynchronizationRow'", HorizontalSelectorRow.class);
    target.mSynchronizationSeparator = ViewFinder.findRequiredView(source, R.id.profile_detail_synchronization_separator, "field 'mSynchronizationSeparator'");
    target.mAutoSynchronizationRow = ViewFinder.findRequiredViewAsType(source, R.id.profile_detail_auto_synchronization, "field 'mAutoSynchronizationRow'", SwitchRow.class);
    target.mScreenRotationRow = ViewFinder.findRequiredViewAsType(source, R.id.profile_detail_screen_rotation, "field 'mScreenRotationRow'", SwitchRow.class);
    target.mBluetoothRow = ViewFinder.findRequiredViewAsType(source, R.id.profile_detail_bluetooth, "field 'mBluetoothRow'", SwitchRow.class);
    target.mVibrationRingerRow = ViewFinder.findRequiredViewAsType(source, R.id.profile_detail_vibration_ringer, "field 'mVibrationRingerRow'", SwitchRow.class);
    target.mScreenTimeoutRow = ViewFinder.findRequiredViewAsType(source, R.id.profile_detail_screen_timeout, "field 'mScreenTimeoutRow'", HorizontalSelectorRow.class);
    // The brightness selector and the brightness row are separate views with separate ids and
    // different types.
    target.mScreenBrightnessSelector = ViewFinder.findRequiredViewAsType(source, R.id.profile_detail_screen_brightness_selector, "field 'mScreenBrightnessSelector'", HorizontalSelectorSeekerRow.class);
    target.mScreenBrightnessRow = ViewFinder.findRequiredViewAsType(source, R.id.profile_detail_screen_brightness, "field 'mScreenBrightnessRow'", SeekerRow.class);
    target.mInternetWhenMusic = ViewFinder.findRequiredViewAsType(source, R.id.profile_detail_internet_when_music, "field 'mInternetWhenMusic'", SwitchRow.class);
    // The overlay, its title and its subtitle are bound on every bind, like the settings rows.
    target.mOverlay = ViewFinder.findRequiredViewAsType(source, R.id.profile_disabled_overlay, "field 'mOverlay'", ViewGroup.class);
    target.mOverlayTitle = ViewFinder.findRequiredViewAsType(source, R.id.profile_disabled_overlay_title, "field 'mOverlayTitle'", TextView.class);
    target.mOverlaySubtitle = ViewFinder.findRequiredViewAsType(source, R.id.profile_disabled_overlay_subtitle, "field 'mOverlaySubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind throws. The reference is cleared first, so a repeat call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the fragment holds no views after
    // unbinding. A field added above needs a matching line here.
    target.mSettingsContainer = null;
    target.mNameTextView = null;
    target.mDescriptionTextView = null;
    target.mAutoModeRow = null;
    target.mAutoModeRowLocation = null;
    target.mAutoModeSeparator = null;
    target.mDisableLinearLayout = null;
    target.mAutoActivateRow = null;
    target.mNotifyRow = null;
    target.mInternetRow = null;
    target.mInternetTypeView = null;
    target.mInternetTypeSeparator = null;
    target.mSynchronizationRow = null;
    target.mSynchronizationSeparator = null;
    target.mAutoSynchronizationRow = null;
    target.mScreenRotationRow = null;
    target.mBluetoothRow = null;
    target.mVibrationRingerRow = null;
    target.mScreenTimeoutRow = null;
    target.mScreenBrightnessSelector = null;
    target.mScreenBrightnessRow = null;
    target.mInternetWhenMusic = null;
    target.mOverlay = null;
    target.mOverlayTitle = null;
    target.mOverlaySubtitle = null;
  }
}
