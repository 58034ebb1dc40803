package com.avast.android.ui.dialogs.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.core.ResourceIds;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Fills all eight bound fields from the inflated tree; unbind clears them again.
 */
public class OutAppDialogContentView_ViewBinding implements Unbinder {
  private OutAppDialogContentView target;

  public OutAppDialogContentView_ViewBinding(OutAppDialogContentView target, View source) {
    this.target = target;

    // All eight ids must exist in the layout inflated by setupView; mCustomViewContainer must be a
    // FrameLayout there, the other containers any ViewGroup.
    target.mTxtContainer = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.txt_container, "field 'mTxtContainer'", ViewGroup.class);
    target.mTitle = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.title, "field 'mTitle'", TextView.class);
    target.mMessage = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.message, "field 'mMessage'", TextView.class);
    target.mBtnContainer = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.btn_container, "field 'mBtnContainer'", ViewGroup.class);
    target.mBtnPositive = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.btn_positive, "field 'mBtnPositive'", Button.class);
    target.mBtnNegative = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.btn_negative, "field 'mBtnNegative'", Button.class);
    target.mCustomViewContainer = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.custom_view_container, "field 'mCustomViewContainer'", FrameLayout.class);
    target.mActionsContainer = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.actions_container, "field 'mActionsContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    OutAppDialogContentView target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding can't be reused.
    this.target = null;

    // After this the fields are null, so the view's setters throw NullPointerException.
    target.mTxtContainer = null;
    target.mTitle = null;
    target.mMessage = null;
    target.mBtnContainer = null;
    target.mBtnPositive = null;
    target.mBtnNegative = null;
    target.mCustomViewContainer = null;
    target.mActionsContainer = null;
  }
}
