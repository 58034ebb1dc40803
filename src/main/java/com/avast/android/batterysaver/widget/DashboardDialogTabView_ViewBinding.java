package com.avast.android.batterysaver.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

public class DashboardDialogTabView_ViewBinding implements Unbinder {
  private DashboardDialogTabView target;

  public DashboardDialogTabView_ViewBinding(DashboardDialogTabView target, View source) {
    this.target = target;

    // Fills both bound fields from the views found by id under source.
    target.mTitle = ViewFinder.findRequiredView(source, R.id.dashboard_dialog_tab_title, "field 'mTitle'", TextView.class);
    target.mValue = ViewFinder.findRequiredView(source, R.id.dashboard_dialog_tab_value, "field 'mValue'", TextView.class);
  }

  @Override
  public void unbind() {
    DashboardDialogTabView target = this.target;
    // A second unbind throws; the fields are nulled so the view keeps no bound child references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mValue = null;
  }
}
