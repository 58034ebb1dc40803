/*
 * Wires the four radio rows of the tray icon settings dialog into SettingsTrayIconDialogFragment.
 * bind finds each id in source through the finder, casts the view and stores it in the matching
 * field. unbind nulls the same four fields. Because findRequiredView is used, a layout that lacks
 * any of these ids makes binding fail rather than leaving a field null.
 */
package com.avast.android.batterysaver.app.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

public class SettingsTrayIconDialogFragment$$ViewBinder<T extends SettingsTrayIconDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.settings_system_tray_battery, "field 'mBattery'");
        target.mBattery = finder.castView(view, R.id.settings_system_tray_battery, "field 'mBattery'");
        view = finder.findRequiredView(source, R.id.settings_system_tray_apps, "field 'mAppsCount'");
        target.mAppsCount = finder.castView(view, R.id.settings_system_tray_apps, "field 'mAppsCount'");
        view = finder.findRequiredView(source, R.id.settings_system_tray_profile, "field 'mProfile'");
        target.mProfile = finder.castView(view, R.id.settings_system_tray_profile, "field 'mProfile'");
        view = finder.findRequiredView(source, R.id.settings_system_tray_nothing, "field 'mNothing'");
        target.mNothing = finder.castView(view, R.id.settings_system_tray_nothing, "field 'mNothing'");
    }

    @Override
    public void unbind(T target) {
        // Called through ButterKnife.unbind from the fragment's onDestroyView, so the rows are not
        // referenced after their view hierarchy is torn down.
        target.mBattery = null;
        target.mAppsCount = null;
        target.mProfile = null;
        target.mNothing = null;
    }
}
