package com.avast.android.ui.view.maintile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.core.ResourceIds;
import com.avast.android.batterysaver.core.ViewFinder;

public class MainStatusView_ViewBinding implements Unbinder {
    private MainStatusView target;

    /**
     * Fills mTitle and mSubtitle on view from the children of source, looked up by their ids.
     */
    public MainStatusView_ViewBinding(MainStatusView view, View source) {
        this.target = view;
        view.mTitle = ViewFinder.findRequiredViewAsType(source, ResourceIds.ViewIds.main_status_title, "field 'mTitle'", TextView.class);
        view.mSubtitle = ViewFinder.findRequiredViewAsType(source, ResourceIds.ViewIds.main_status_subtitle, "field 'mSubtitle'", TextView.class);
    }

    /**
     * Clears the target and both of its fields. Calling it twice throws IllegalStateException.
     */
    public void unbind() {
        MainStatusView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTitle = null;
            target.mSubtitle = null;
        }
    }
}
