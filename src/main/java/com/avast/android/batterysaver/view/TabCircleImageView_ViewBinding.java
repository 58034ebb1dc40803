package com.avast.android.batterysaver.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Wires the views of a TabCircleImageView to its fields and clears them again on unbind.
 */
public class TabCircleImageView_ViewBinding implements Unbinder {
    private TabCircleImageView target;

    /**
     * Resolves each view by id in source; all five fields are set together here and nulled
     * together in unbind.
     */
    public TabCircleImageView_ViewBinding(TabCircleImageView target, View source) {
        this.target = target;

        target.vImgIcon = ViewFinder.findRequiredViewAsType(source, R.id.img_icon, "field 'vImgIcon'", ImageView.class);
        target.vImgBackgroundActive = ViewFinder.findRequiredViewAsType(source, R.id.img_active, "field 'vImgBackgroundActive'", ImageView.class);
        target.vImgBackgroundInactive = ViewFinder.findRequiredViewAsType(source, R.id.img_inactive, "field 'vImgBackgroundInactive'", ImageView.class);
        target.vImgBackgroundEmergency = ViewFinder.findRequiredViewAsType(source, R.id.img_emergency, "field 'vImgBackgroundEmergency'", ImageView.class);
        target.vProgress = ViewFinder.findRequiredViewAsType(source, R.id.progress, "field 'vProgress'", ProgressGaugeView.class);
    }

    @Override
    public void unbind() {
        // Unbinding is allowed once. A second call throws because target has already been cleared.
        TabCircleImageView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vImgIcon = null;
        target.vImgBackgroundActive = null;
        target.vImgBackgroundInactive = null;
        target.vImgBackgroundEmergency = null;
        target.vProgress = null;
    }
}
