package com.avast.android.ui.view.sidedrawer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.core.ColorResources;
import com.avast.android.batterysaver.core.ResourceIds;
import com.avast.android.batterysaver.core.ViewFinder;

public class DrawerXPromoItem_ViewBinding implements Unbinder {
  private DrawerXPromoItem target;

  public DrawerXPromoItem_ViewBinding(DrawerXPromoItem target, View source) {
    this.target = target;

    // Every view here must exist in ui_drawer_xpromo_item, or binding fails.
    target.mTitle = ViewFinder.findRequiredViewAsType(source, ResourceIds.ViewIds.drawer_xpromo_item_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = ViewFinder.findRequiredViewAsType(source, ResourceIds.ViewIds.drawer_xpromo_item_subtitle, "field 'mSubtitle'", TextView.class);
    target.mIcon = ViewFinder.findRequiredViewAsType(source, ResourceIds.ViewIds.drawer_xpromo_item_icon, "field 'mIcon'", ImageView.class);

    // Both colours are read once at bind time from the inflated view's context and kept as plain
    // ints.
    Context context = source.getContext();
    target.mColorNormal = ColorResources.getColor(context, ResourceIds.ColorIds.ui_green);
    target.mColorAlert = ColorResources.getColor(context, ResourceIds.ColorIds.ui_red);
  }

  @Override
  public void unbind() {
    DrawerXPromoItem target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
    // Only the view references are cleared. The colour ints stay as they are.
    target.mIcon = null;
  }
}
