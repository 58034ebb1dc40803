package com.avast.android.ui.dialogs.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.core.ResourceIds;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Fills five required fields and the optional close button; unbind clears them again.
 */
public class RichDialogContentView_ViewBinding implements Unbinder {
  private RichDialogContentView target;

  public RichDialogContentView_ViewBinding(RichDialogContentView target, View source) {
    this.target = target;

    // These five ids must exist in the layout; only btn_close may be missing.
    target.mImage = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.image, "field 'mImage'", ImageView.class);
    target.mTitle = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.title, "field 'mTitle'", TextView.class);
    target.mMessage = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.message, "field 'mMessage'", TextView.class);
    target.mBtnNegative = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.btn_negative, "field 'mBtnNegative'", Button.class);
    target.mBtnPositive = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.btn_positive, "field 'mBtnPositive'", Button.class);
    // The close button is optional in the layout
    target.mBtnClose = ViewFinder.findOptionalView(source, ResourceIds.ViewIds.btn_close, "field 'mBtnClose'", ImageButton.class);
  }

  @Override
  public void unbind() {
    RichDialogContentView target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding can't be reused.
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mMessage = null;
    target.mBtnNegative = null;
    target.mBtnPositive = null;
    // The close button may already be null when the layout lacks it; setting it to null again does
    // no harm.
    target.mBtnClose = null;
  }
}
