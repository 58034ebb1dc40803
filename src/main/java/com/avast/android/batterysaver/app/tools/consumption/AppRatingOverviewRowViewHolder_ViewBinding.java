package com.avast.android.batterysaver.app.tools.consumption;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Sets the row's view fields by id. The string names the field being looked up.
 */
public class AppRatingOverviewRowViewHolder_ViewBinding implements Unbinder {
    private AppRatingOverviewRowViewHolder target;

    public AppRatingOverviewRowViewHolder_ViewBinding(AppRatingOverviewRowViewHolder target, View source) {
        this.target = target;

        target.mStop = ViewFinder.findRequiredView(source, R.id.row_app_rating_force_stop, "field 'mStop'", TextView.class);
        target.icon = ViewFinder.findRequiredView(source, R.id.row_app_rating_app_icon, "field 'icon'", ImageView.class);
        target.label = ViewFinder.findRequiredView(source, R.id.row_app_rating_app_label, "field 'label'", TextView.class);
        target.percentage = ViewFinder.findRequiredView(source, R.id.row_app_rating_percentage, "field 'percentage'", TextView.class);
    }

    /**
     * Can be called only once, and a second call throws. It clears the four view fields.
     */
    @Override
    public void unbind() {
        AppRatingOverviewRowViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStop = null;
        target.icon = null;
        target.label = null;
        target.percentage = null;
    }
}
