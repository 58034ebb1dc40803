package com.avast.android.ui.view.sidedrawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.core.ResourceIds;
import com.avast.android.batterysaver.core.ViewFinder;

public class DrawerItem_ViewBinding implements Unbinder {
  private DrawerItem target;

  public DrawerItem_ViewBinding(DrawerItem target, View source) {
    this.target = target;

    // Every view here must exist in ui_drawer_item, or binding fails.
    target.mTitle = ViewFinder.findRequiredViewAsType(source, ResourceIds.ViewIds.drawer_item_title, "field 'mTitle'", TextView.class);
    target.mIcon = ViewFinder.findRequiredViewAsType(source, ResourceIds.ViewIds.drawer_item_icon, "field 'mIcon'", ImageView.class);
    target.mSelectedStripe = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.drawer_item_select_stripe, "field 'mSelectedStripe'");
    target.mBadge = ViewFinder.findRequiredViewAsType(source, ResourceIds.ViewIds.drawer_item_badge, "field 'mBadge'", TextView.class);
    // The list holds the top separator, then the bottom one, in the order given in @BindViews.
    target.mSeparatorViews = ViewFinder.listOf(ViewFinder.findRequiredView(source, ResourceIds.ViewIds.drawer_item_separator_top, "field 'mSeparatorViews'"), ViewFinder.findRequiredView(source, ResourceIds.ViewIds.drawer_item_separator_bottom, "field 'mSeparatorViews'"));
  }

  @Override
  public void unbind() {
    DrawerItem target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIcon = null;
    target.mSelectedStripe = null;
    target.mBadge = null;
    // After unbind, the DrawerItem setters and setActivated would read null fields, so the item
    // must not be updated afterwards.
    target.mSeparatorViews = null;
  }
}
