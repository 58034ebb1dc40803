package com.avast.android.batterysaver.app.home.dialog;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

/**
 * Binds the dialog's view fields from the content layout by id.
 */
public class ProfileLocationFragment$$ViewInjector<T extends ProfileLocationFragment> implements
        ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when an id is missing from the layout, and the quoted field name
        // appears in that error.
        target.cancelButton = finder.castView(finder.findRequiredView(source, R.id.profile_location_button_cancel,
                "field 'mProfileLocationButtonCancel'"), R.id.profile_location_button_cancel,
                "field 'mProfileLocationButtonCancel'");
        target.confirmButton = finder.castView(finder.findRequiredView(source, R.id.profile_location_button_confirm,
                "field 'mProfileLocationButtonConfirm'"), R.id.profile_location_button_confirm,
                "field 'mProfileLocationButtonConfirm'");
        target.titleView = finder.castView(finder.findRequiredView(source, R.id.profile_location_title,
                "field 'mProfileLocationTitle'"), R.id.profile_location_title,
                "field 'mProfileLocationTitle'");
        target.paneContent = finder.castView(finder.findRequiredView(source, R.id.profile_location_pane_content,
                "field 'mProfileLocationPaneContent'"), R.id.profile_location_pane_content,
                "field 'mProfileLocationPaneContent'");
        target.wifiTab = finder.castView(finder.findRequiredView(source, R.id.profile_location_tab_wifi,
                "field 'mProfileLocationTabWifi'"), R.id.profile_location_tab_wifi,
                "field 'mProfileLocationTabWifi'");
        target.addressTab = finder.castView(finder.findRequiredView(source, R.id.profile_location_tab_address,
                "field 'mProfileLocationTabAddress'"), R.id.profile_location_tab_address,
                "field 'mProfileLocationTabAddress'");
    }

    @Override
    public void reset(T target) {
        // Called via ButterKnife.reset in onDestroyView; afterwards every field is null until the
        // next inject.
        target.cancelButton = null;
        target.confirmButton = null;
        target.titleView = null;
        target.paneContent = null;
        target.wifiTab = null;
        target.addressTab = null;
    }
}
