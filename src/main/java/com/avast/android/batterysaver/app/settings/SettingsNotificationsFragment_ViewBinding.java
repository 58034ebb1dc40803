package com.avast.android.batterysaver.app.settings;

import android.view.View;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;
import com.avast.android.batterysaver.view.ActionRow;
import com.avast.android.batterysaver.view.SwitchRow;

/**
 * Assigns the fragment's view fields from the inflated layout and nulls them again on unbind.
 */
public class SettingsNotificationsFragment_ViewBinding implements Unbinder {
    private SettingsNotificationsFragment target;

    public SettingsNotificationsFragment_ViewBinding(SettingsNotificationsFragment target, View source) {
        this.target = target;

        // Each lookup passes the layout id together with the field name it fills.
        target.mApps = ViewFinder.findRequiredViewAsType(source, R.id.settings_notifications_apps, "field 'mApps'", SwitchRow.class);
        target.mMassive = ViewFinder.findRequiredViewAsType(source, R.id.settings_notifications_massive, "field 'mMassive'", SwitchRow.class);
        target.mChargingScreen = ViewFinder.findRequiredViewAsType(source, R.id.settings_notifications_charging_booster, "field 'mChargingScreen'", SwitchRow.class);
        target.mPermanent = ViewFinder.findRequiredViewAsType(source, R.id.settings_notifications_permanent, "field 'mPermanent'", ActionRow.class);
        target.mProfiles = ViewFinder.findRequiredViewAsType(source, R.id.settings_notifications_profile, "field 'mProfiles'", ActionRow.class);
        target.mJunkDataMessaging = ViewFinder.findRequiredViewAsType(source, R.id.settings_notifications_junk_data, "field 'mJunkDataMessaging'", SwitchRow.class);
        target.mJunkSeparator = ViewFinder.findRequiredView(source, R.id.settings_notifications_junk_data_separator, "field 'mJunkSeparator'");
        target.mPromotions = ViewFinder.findRequiredViewAsType(source, R.id.settings_notifications_marketing, "field 'mPromotions'", SwitchRow.class);
        target.mPromotionsSeparator = ViewFinder.findRequiredView(source, R.id.settings_notifications_marketing_separator, "field 'mPromotionsSeparator'");
    }

    @Override
    public void unbind() {
        SettingsNotificationsFragment target = this.target;
        // A binding can be cleared once; target is dropped first so the binding no longer
        // references the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the view fields are null, so code touching them after onDestroyView must
        // not run.
        target.mApps = null;
        target.mMassive = null;
        target.mChargingScreen = null;
        target.mPermanent = null;
        target.mProfiles = null;
        target.mJunkDataMessaging = null;
        target.mJunkSeparator = null;
        target.mPromotions = null;
        target.mPromotionsSeparator = null;
    }
}
