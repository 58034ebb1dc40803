package com.avast.android.batterysaver.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

public class ToolsButton_ViewBinding implements Unbinder {
  private ToolsButton target;

  /**
   * Fills the three bound fields from the views found by id under source.
   */
  public ToolsButton_ViewBinding(ToolsButton target, View source) {
    this.target = target;

    target.mIcon = ViewFinder.findRequiredView(source, R.id.tools_button_icon, "field 'mIcon'", ImageView.class);
    target.mTitle = ViewFinder.findRequiredView(source, R.id.tools_button_title, "field 'mTitle'", TextView.class);
    target.mLabel = ViewFinder.findRequiredView(source, R.id.tools_button_label, "field 'mLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ToolsButton target = this.target;
    // A second unbind throws; target is cleared first, so this binding keeps no reference to the
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
    target.mLabel = null;
  }
}
