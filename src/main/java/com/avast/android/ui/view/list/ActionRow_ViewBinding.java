package com.avast.android.ui.view.list;

import android.support.v4.widget.Space;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.core.ResourceIds;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Fills the ActionRow view fields from the inflated layout and clears them again on unbind.
 */
public class ActionRow_ViewBinding implements Unbinder {
    private ActionRow target;

    public ActionRow_ViewBinding(ActionRow target, View source) {
        this.target = target;

        target.mIconContainer = ViewFinder.findRequiredViewAsType(source, ResourceIds.ViewIds.action_row_icon_container, "field 'mIconContainer'", ViewGroup.class);
        target.mIcon = ViewFinder.findRequiredViewAsType(source, ResourceIds.ViewIds.action_row_icon, "field 'mIcon'", ImageView.class);
        target.mEndMarginSpace = ViewFinder.findRequiredViewAsType(source, ResourceIds.ViewIds.action_row_end_margin_space, "field 'mEndMarginSpace'", Space.class);
        target.mTitle = ViewFinder.findRequiredViewAsType(source, ResourceIds.ViewIds.action_row_title, "field 'mTitle'", TextView.class);
        // Subtitle and badge are looked up as optional and may stay null. ActionRow checks both
        // before use.
        target.mSubtitle = ViewFinder.findOptionalViewAsType(source, ResourceIds.ViewIds.action_row_subtitle, "field 'mSubtitle'", TextView.class);
        target.mLabel = ViewFinder.findRequiredViewAsType(source, ResourceIds.ViewIds.action_row_label, "field 'mLabel'", TextView.class);
        target.mBadge = ViewFinder.findOptionalViewAsType(source, ResourceIds.ViewIds.action_row_badge, "field 'mBadge'", TextView.class);
        target.mSecondaryActionContainer = ViewFinder.findRequiredViewAsType(source, ResourceIds.ViewIds.action_row_secondary_action_container, "field 'mSecondaryActionContainer'", ViewGroup.class);
        target.mSecondaryActionText = ViewFinder.findRequiredViewAsType(source, ResourceIds.ViewIds.action_row_secondary_action_text, "field 'mSecondaryActionText'", TextView.class);
        target.mSecondaryActionIcon = ViewFinder.findRequiredViewAsType(source, ResourceIds.ViewIds.action_row_secondary_action_icon, "field 'mSecondaryActionIcon'", ImageView.class);
        // Separator and focus overlay are only used as plain Views, so no type is requested.
        target.mSeparator = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.action_row_separator, "field 'mSeparator'");
        target.mFocusedOverlay = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.action_row_focused_overlay, "field 'mFocusedOverlay'");
    }

    @Override
    public void unbind() {
        ActionRow target = this.target;
        // Bindings can be cleared only once; a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is cleared, the optional ones included, so the row holds none of these
        // views afterwards.
        target.mIconContainer = null;
        target.mIcon = null;
        target.mEndMarginSpace = null;
        target.mTitle = null;
        target.mSubtitle = null;
        target.mLabel = null;
        target.mBadge = null;
        target.mSecondaryActionContainer = null;
        target.mSecondaryActionText = null;
        target.mSecondaryActionIcon = null;
        target.mSeparator = null;
        target.mFocusedOverlay = null;
    }
}
