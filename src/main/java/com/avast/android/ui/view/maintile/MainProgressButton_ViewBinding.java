package com.avast.android.ui.view.maintile;

import android.view.View;

import butterknife.Unbinder;

import com.avast.android.batterysaver.core.ResourceIds;
import com.avast.android.batterysaver.core.ViewFinder;
import com.avast.android.ui.view.BaseProgressCircle;

public class MainProgressButton_ViewBinding implements Unbinder {
    private MainProgressButton target;

    /**
     * Sets mProgressView and mActionButton on view from the children of source, looked up by their
     * ids.
     */
    public MainProgressButton_ViewBinding(MainProgressButton view, View source) {
        this.target = view;
        view.mProgressView = ViewFinder.findRequiredViewAsType(source, ResourceIds.ViewIds.main_progress_button_progress, "field 'mProgressView'", BaseProgressCircle.class);
        view.mActionButton = ViewFinder.findRequiredViewAsType(source, ResourceIds.ViewIds.main_progress_button_button, "field 'mActionButton'", MainActionButton.class);
    }

    /**
     * Clears the target and both of its fields. A second call throws IllegalStateException.
     */
    public void unbind() {
        MainProgressButton target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mProgressView = null;
            target.mActionButton = null;
        }
    }
}
