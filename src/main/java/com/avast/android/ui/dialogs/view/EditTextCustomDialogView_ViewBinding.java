package com.avast.android.ui.dialogs.view;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.core.ResourceIds;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Fills mEditText and mMessage from the inflated tree; unbind clears them again.
 */
public class EditTextCustomDialogView_ViewBinding implements Unbinder {
  private EditTextCustomDialogView target;

  public EditTextCustomDialogView_ViewBinding(EditTextCustomDialogView target, View source) {
    this.target = target;

    target.mEditText = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.edit, "field 'mEditText'", AppCompatEditText.class);
    target.mMessage = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.message, "field 'mMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    EditTextCustomDialogView target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fields are null, so the view's setters throw NullPointerException.
    target.mEditText = null;
    target.mMessage = null;
  }
}
