package com.avast.android.batterysaver.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Fills the holder's fields from the item_popup_menu layout.
 */
public class ColoredPopupMenu$ListMenuItemHolder_ViewBinding implements Unbinder {
  private ColoredPopupMenu.ListMenuItemHolder target;

  public ColoredPopupMenu$ListMenuItemHolder_ViewBinding(ColoredPopupMenu.ListMenuItemHolder target,
      View view) {
    this.target = target;

    target.color = ViewFinder.findRequiredView(view, R.id.item_popup_menu_color, "field 'color'");
    target.title = ViewFinder.findRequiredViewAsType(view, R.id.item_popup_menu_title, "field 'title'", TextView.class);
    target.checkmark = ViewFinder.findRequiredView(view, R.id.item_popup_menu_checked, "field 'checkmark'");
  }

  @Override
  public void unbind() {
    ColoredPopupMenu.ListMenuItemHolder target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target reference is cleared first, then its view fields are nulled.
    target.color = null;
    target.title = null;
    target.checkmark = null;
  }
}
