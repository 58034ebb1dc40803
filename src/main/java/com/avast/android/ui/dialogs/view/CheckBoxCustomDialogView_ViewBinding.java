package com.avast.android.ui.dialogs.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.core.ResourceIds;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Fills the two bound fields from the inflated tree; unbind clears them again.
 */
public class CheckBoxCustomDialogView_ViewBinding implements Unbinder {
  private CheckBoxCustomDialogView target;

  public CheckBoxCustomDialogView_ViewBinding(CheckBoxCustomDialogView target, View source) {
    this.target = target;

    // The ids must match the views in the layout inflated by setupView.
    target.mMessage = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.message, "field 'mMessage'", TextView.class);
    target.mCheckBox = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.checkbox, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    CheckBoxCustomDialogView target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding can't be reused.
    this.target = null;

    target.mMessage = null;
    target.mCheckBox = null;
  }
}
