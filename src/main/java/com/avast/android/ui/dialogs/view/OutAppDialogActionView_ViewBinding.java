package com.avast.android.ui.dialogs.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.core.ResourceIds;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Fills the icon, title and subtitle fields from the inflated tree; unbind clears them again.
 */
public class OutAppDialogActionView_ViewBinding implements Unbinder {
  private OutAppDialogActionView target;

  public OutAppDialogActionView_ViewBinding(OutAppDialogActionView target, View source) {
    this.target = target;

    // All three ids must exist in the layout inflated by setupView.
    target.mIcon = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.action_icon, "field 'mIcon'", ImageView.class);
    target.mTitle = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.action_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.action_subtitle, "field 'mSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    OutAppDialogActionView target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding can't be reused.
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
    target.mSubtitle = null;
  }
}
