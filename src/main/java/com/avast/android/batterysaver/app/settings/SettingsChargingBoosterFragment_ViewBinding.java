package com.avast.android.batterysaver.app.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.o.ga;
import com.avast.android.batterysaver.view.RadioRow;
import com.avast.android.batterysaver.view.SwitchRow;

/**
 * Assigns the fragment's view fields from the inflated layout, one lookup per field by its layout
 * id.
 */
public class SettingsChargingBoosterFragment_ViewBinding<T extends SettingsChargingBoosterFragment> implements Unbinder {
  protected T target;

  public SettingsChargingBoosterFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mDescription = ga.b(source, R.id.settings_charging_booster_desc, "field 'mDescription'", TextView.class);
    target.mHintOverlay = ga.a(source, R.id.charging_screen_overlay, "field 'mHintOverlay'");
    target.mActivateAlways = ga.b(source, R.id.settings_charging_booster_activate_always_radio, "field 'mActivateAlways'", RadioRow.class);
    target.mActivateWhenScreenOff = ga.b(source, R.id.settings_charging_booster_activate_when_screen_off_radio, "field 'mActivateWhenScreenOff'", RadioRow.class);
    target.mAutoBoost = ga.b(source, R.id.settings_charging_booster_autoboost, "field 'mAutoBoost'", SwitchRow.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws rather than passing silently. The target is cleared last, so this
    // check catches every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the fragment from holding the old view hierarchy after its view is
    // destroyed.
    target.mDescription = null;
    target.mHintOverlay = null;
    target.mActivateAlways = null;
    target.mActivateWhenScreenOff = null;
    target.mAutoBoost = null;

    this.target = null;
  }
}
