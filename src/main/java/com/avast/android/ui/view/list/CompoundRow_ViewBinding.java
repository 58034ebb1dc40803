package com.avast.android.ui.view.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.core.ResourceIds;
import com.avast.android.batterysaver.core.ViewFinder;
import com.avast.android.ui.view.list.internal.ProBadgeTextView;

/**
 * Binds the row's children by id. Required views throw when missing; subtitle and label are
 * optional and may stay null.
 */
public class CompoundRow_ViewBinding implements Unbinder {
  private CompoundRow target;

  @UiThread
  public CompoundRow_ViewBinding(CompoundRow target, View source) {
    this.target = target;

    target.mIconContainer = ViewFinder.<ViewGroup>findRequiredViewAsType(source, ResourceIds.ViewIds.compound_row_icon_container, "field 'mIconContainer'", ViewGroup.class);
    target.mIcon = ViewFinder.<ImageView>findRequiredViewAsType(source, ResourceIds.ViewIds.compound_row_icon, "field 'mIcon'", ImageView.class);
    target.mTitle = ViewFinder.<ProBadgeTextView>findRequiredViewAsType(source, ResourceIds.ViewIds.compound_row_title, "field 'mTitle'", ProBadgeTextView.class);
    target.mSubtitle = ViewFinder.<TextView>findOptionalViewAsType(source, ResourceIds.ViewIds.compound_row_subtitle, "field 'mSubtitle'", TextView.class);
    target.mLabel = ViewFinder.<TextView>findOptionalViewAsType(source, ResourceIds.ViewIds.compound_row_label, "field 'mLabel'", TextView.class);
    target.mCompoundButtonContainer = ViewFinder.<ViewGroup>findRequiredViewAsType(source, ResourceIds.ViewIds.compound_row_compound_button_container, "field 'mCompoundButtonContainer'", ViewGroup.class);
    target.mSeparator = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.compound_row_separator, "field 'mSeparator'");
    target.mFocusedOverlay = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.compound_row_focused_overlay, "field 'mFocusedOverlay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CompoundRow target = this.target;
    // A second unbind fails here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the row's references to its children.
    target.mIconContainer = null;
    target.mIcon = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.mLabel = null;
    target.mCompoundButtonContainer = null;
    target.mSeparator = null;
    target.mFocusedOverlay = null;
  }
}
