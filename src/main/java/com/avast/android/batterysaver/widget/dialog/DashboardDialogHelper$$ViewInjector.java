package com.avast.android.batterysaver.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Sets the helper's package-private view fields. findRequiredView fails when an id is missing, so
 * the layout must contain both views.
 */
public class DashboardDialogHelper$$ViewInjector<T extends DashboardDialogHelper> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.dashboardDialogDim = (View) finder.findRequiredView(source, 2131689958, "field 'mDashboardDialogDim'");
        target.dashboardDialog = (View) finder.findRequiredView(source, 2131689959, "field 'mDashboardDialog'");
    }

    @Override public void reset(T target) {
        target.dashboardDialogDim = null;
        target.dashboardDialog = null;
    }
}
