package com.avast.android.batterysaver.app.home.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.view.ProfileCardSettingsView;
import com.avast.android.batterysaver.widget.ProfileDetectedAutoModeRow;
import com.avast.android.batterysaver.widget.ProfileTimeSelectRow;
import com.google.android.gms.maps.MapView;

/**
 * Binds the dialog's view fields by id. The fields are package-private so this class in the same
 * package can assign them.
 */
public class ProfileDetectedFragment$$ViewInjector<T extends com.avast.android.batterysaver.app.home.dialog.ProfileDetectedFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        // The label string identifies the field in the exception raised if the id is absent or of
        // the wrong type.
        target.name = (EditText) finder.a((View) finder.a(source, 2131689793, "field 'mProfileDetectedName'"), 2131689793, "field 'mProfileDetectedName'");
        target.subtitle = (TextView) finder.a((View) finder.a(source, 2131689792, "field 'mProfileDetectedSubtitle'"), 2131689792, "field 'mProfileDetectedSubtitle'");
        target.nameClearButton = (FrameLayout) finder.a((View) finder.a(source, 2131689794, "field 'mProfileDetectedNameClearButton'"), 2131689794, "field 'mProfileDetectedNameClearButton'");
        // visibleWifiContainer is typed as a plain View, so it takes a single call and no cast.
        target.visibleWifiContainer = (View) finder.a(source, 2131689796, "field 'mProfileDetectedVisibleWifiContainer'");
        target.visibleWifi = (EditText) finder.a((View) finder.a(source, 2131689797, "field 'mProfileDetectedVisibleWifi'"), 2131689797, "field 'mProfileDetectedVisibleWifi'");
        target.map = (MapView) finder.a((View) finder.a(source, 2131689798, "field 'mProfileDetectedMap'"), 2131689798, "field 'mProfileDetectedMap'");
        target.editButton = (Button) finder.a((View) finder.a(source, 2131689801, "field 'mProfileDetectedButtonEdit'"), 2131689801, "field 'mProfileDetectedButtonEdit'");
        target.confirmButton = (Button) finder.a((View) finder.a(source, 2131689802, "field 'mProfileDetectedButtonConfirm'"), 2131689802, "field 'mProfileDetectedButtonConfirm'");
        target.settings = (ProfileCardSettingsView) finder.a((View) finder.a(source, 2131689800, "field 'mProfileDetectedSettings'"), 2131689800, "field 'mProfileDetectedSettings'");
        target.autoModeRow = (ProfileDetectedAutoModeRow) finder.a((View) finder.a(source, 2131689795, "field 'mProfileDetectedAutoModeRow'"), 2131689795, "field 'mProfileDetectedAutoModeRow'");
        target.timeSelectRow = (ProfileTimeSelectRow) finder.a((View) finder.a(source, 2131689799, "field 'mProfileTimeSelectRow'"), 2131689799, "field 'mProfileTimeSelectRow'");
    }

    @Override
    public void reset(T target) {
        target.name = null;
        target.subtitle = null;
        target.nameClearButton = null;
        target.visibleWifiContainer = null;
        target.visibleWifi = null;
        target.map = null;
        target.editButton = null;
        target.confirmButton = null;
        target.settings = null;
        target.autoModeRow = null;
        target.timeSelectRow = null;
    }
}
