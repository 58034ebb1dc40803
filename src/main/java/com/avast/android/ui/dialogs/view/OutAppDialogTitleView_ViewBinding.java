package com.avast.android.ui.dialogs.view;

import android.support.v4.widget.Space;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.core.ResourceIds;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Fills all seven bound fields from the inflated tree; unbind clears them again.
 */
public class OutAppDialogTitleView_ViewBinding implements Unbinder {
  private OutAppDialogTitleView target;

  public OutAppDialogTitleView_ViewBinding(OutAppDialogTitleView target, View source) {
    this.target = target;

    // All seven ids must exist in the layout inflated by setupView.
    target.mAvastLogo = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.avast_logo, "field 'mAvastLogo'", ImageView.class);
    target.mBtnSettings = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.settings, "field 'mBtnSettings'", ImageButton.class);
    // The layout must use the support library Space class, or the type check here fails.
    target.mBtnSettingsSpace = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.settings_space, "field 'mBtnSettingsSpace'", Space.class);
    target.mBtnClose = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.close, "field 'mBtnClose'", ImageButton.class);
    target.mAppTitle = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.app_title, "field 'mAppTitle'", TextView.class);
    target.mAppIcon = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.app_icon, "field 'mAppIcon'", ImageView.class);
    target.mAppTitleLayout = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.app_title_layout, "field 'mAppTitleLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    OutAppDialogTitleView target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding can't be reused.
    this.target = null;

    // After this the fields are null, so the view's setters throw NullPointerException.
    target.mAvastLogo = null;
    target.mBtnSettings = null;
    target.mBtnSettingsSpace = null;
    target.mBtnClose = null;
    target.mAppTitle = null;
    target.mAppIcon = null;
    target.mAppTitleLayout = null;
  }
}
