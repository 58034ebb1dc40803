package com.avast.android.batterysaver.app.tools.consumption;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Binds the single "show more" text view by id.
 */
public class AppRatingOverviewShowMoreViewHolder_ViewBinding implements Unbinder {
    private AppRatingOverviewShowMoreViewHolder target;

    public AppRatingOverviewShowMoreViewHolder_ViewBinding(AppRatingOverviewShowMoreViewHolder target, View source) {
        this.target = target;

        target.mRoot = ViewFinder.findRequiredView(source, R.id.row_show_more, "field 'mRoot'", TextView.class);
    }

    /**
     * Can be called only once, and a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        AppRatingOverviewShowMoreViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRoot = null;
    }
}
