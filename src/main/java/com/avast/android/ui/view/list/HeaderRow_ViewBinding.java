package com.avast.android.ui.view.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.core.ResourceIds;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Binds the header's children. Every one is required, so a layout missing any of them makes this
 * constructor throw.
 */
public class HeaderRow_ViewBinding implements Unbinder {
  private HeaderRow target;

  @UiThread
  public HeaderRow_ViewBinding(HeaderRow target, View source) {
    this.target = target;

    target.mEndMarginSpace = ViewFinder.<Space>findRequiredViewAsType(source, ResourceIds.ViewIds.header_row_end_margin_space, "field 'mEndMarginSpace'", Space.class);
    target.mTitle = ViewFinder.<TextView>findRequiredViewAsType(source, ResourceIds.ViewIds.header_row_title, "field 'mTitle'", TextView.class);
    target.mActionContainer = ViewFinder.<ViewGroup>findRequiredViewAsType(source, ResourceIds.ViewIds.header_row_action_container, "field 'mActionContainer'", ViewGroup.class);
    target.mActionText = ViewFinder.<TextView>findRequiredViewAsType(source, ResourceIds.ViewIds.header_row_action_text, "field 'mActionText'", TextView.class);
    target.mActionIcon = ViewFinder.<ImageView>findRequiredViewAsType(source, ResourceIds.ViewIds.header_row_action_icon, "field 'mActionIcon'", ImageView.class);
    target.mFocusedOverlay = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.header_row_focused_overlay, "field 'mFocusedOverlay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderRow target = this.target;
    // A second unbind fails here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the header's references to its children.
    target.mEndMarginSpace = null;
    target.mTitle = null;
    target.mActionContainer = null;
    target.mActionText = null;
    target.mActionIcon = null;
    target.mFocusedOverlay = null;
  }
}
