package com.avast.android.ui.view.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.core.ResourceIds;
import com.avast.android.batterysaver.core.ViewFinder;

public class ActionCardRow_ViewBinding implements Unbinder {
    private ActionCardRow target;

    /**
     * Looks up the three views of the card row in source and stores them on target.
     */
    public ActionCardRow_ViewBinding(ActionCardRow target, View source) {
        this.target = target;

        target.mIcon = ViewFinder.findRequiredViewAsType(source, ResourceIds.ViewIds.action_card_row_icon, "field 'mIcon'", ImageView.class);
        target.mTitle = ViewFinder.findRequiredViewAsType(source, ResourceIds.ViewIds.action_card_row_title, "field 'mTitle'", TextView.class);
        target.mActionButton = ViewFinder.findRequiredViewAsType(source, ResourceIds.ViewIds.action_card_row_action, "field 'mActionButton'", TextView.class);
    }

    @Override
    public void unbind() {
        ActionCardRow target = this.target;
        // Bindings can be cleared only once; a second call throws IllegalStateException. Dropping
        // target first makes that check hold.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIcon = null;
        target.mTitle = null;
        target.mActionButton = null;
    }
}
