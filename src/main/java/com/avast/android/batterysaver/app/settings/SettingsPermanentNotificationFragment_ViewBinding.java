package com.avast.android.batterysaver.app.settings;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;
import com.avast.android.batterysaver.view.RadioRow;

/**
 * Assigns this fragment's radio rows, scroll view and separator from the layout, and clears them
 * on unbind.
 */
public class SettingsPermanentNotificationFragment_ViewBinding implements Unbinder {
    private SettingsPermanentNotificationFragment target;

    public SettingsPermanentNotificationFragment_ViewBinding(SettingsPermanentNotificationFragment target, View source) {
        this.target = target;

        // The scroll view is bound too, since the global layout listener scrolls it to the
        // selected row.
        target.mScrollView = ViewFinder.findRequiredViewAsType(source, R.id.settings_system_tray_scroll_view, "field 'mScrollView'", ScrollView.class);
        target.mBattery = ViewFinder.findRequiredViewAsType(source, R.id.settings_system_tray_battery, "field 'mBattery'", RadioRow.class);
        target.mAppsCount = ViewFinder.findRequiredViewAsType(source, R.id.settings_system_tray_apps, "field 'mAppsCount'", RadioRow.class);
        target.mProfile = ViewFinder.findRequiredViewAsType(source, R.id.settings_system_tray_profile, "field 'mProfile'", RadioRow.class);
        target.mNothing = ViewFinder.findRequiredViewAsType(source, R.id.settings_system_tray_nothing, "field 'mNothing'", RadioRow.class);
        target.mDisabled = ViewFinder.findRequiredViewAsType(source, R.id.settings_system_tray_disabled, "field 'mDisabled'", RadioRow.class);
        target.mDisabledSeparator = ViewFinder.findRequiredView(source, R.id.settings_system_tray_disabled_separator, "field 'mDisabledSeparator'");
    }

    @Override
    public void unbind() {
        SettingsPermanentNotificationFragment target = this.target;
        // A binding can be cleared once; a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null until the view is bound again.
        target.mScrollView = null;
        target.mBattery = null;
        target.mAppsCount = null;
        target.mProfile = null;
        target.mNothing = null;
        target.mDisabled = null;
        target.mDisabledSeparator = null;
    }
}
