package com.avast.android.ui.view.sidedrawer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.core.ResourceIds;
import com.avast.android.batterysaver.core.ViewFinder;

public class DrawerHeaderItem_ViewBinding implements Unbinder {
  private DrawerHeaderItem target;

  /**
   * Both views must exist in the inflated layout; the string names the field being bound.
   */
  public DrawerHeaderItem_ViewBinding(DrawerHeaderItem target, View source) {
    this.target = target;

    target.mSeparator = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.drawer_header_separator_top, "field 'mSeparator'");
    target.mTitle = ViewFinder.findRequiredViewAsType(source, ResourceIds.ViewIds.drawer_header_text, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DrawerHeaderItem target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeparator = null;
    target.mTitle = null;
  }
}
