package com.avast.android.batterysaver.app.profiles;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Binds the enable button. Unbind clears it and throws if called a second time.
 */
public class ProfilesMasterSwitchFragment_ViewBinding implements Unbinder {
  private ProfilesMasterSwitchFragment target;

  public ProfilesMasterSwitchFragment_ViewBinding(ProfilesMasterSwitchFragment target,
      View source) {
    this.target = target;

    target.mMasterSwitchEnableButton = ViewFinder.findRequiredViewAsType(source, R.id.profiles_master_switch_enable_button, "field 'mMasterSwitchEnableButton'", Button.class);
  }

  @Override
  public void unbind() {
    ProfilesMasterSwitchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMasterSwitchEnableButton = null;
  }
}
