package com.avast.android.batterysaver.ignored;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;
import com.avast.android.batterysaver.view.NoAnimationSwitchCompat;

public class AppRowViewHolder_ViewBinding implements Unbinder {
  private AppRowViewHolder target;

  /**
   * Looks up each view by id and assigns it straight into the holder's fields, which is why those
   * fields are not private.
   */
  public AppRowViewHolder_ViewBinding(AppRowViewHolder target, View source) {
    this.target = target;

    target.ignoreSwitch = ViewFinder.findRequiredView(source, R.id.row_ignored_app_switch, "field 'ignoreSwitch'", NoAnimationSwitchCompat.class);
    target.icon = ViewFinder.findRequiredView(source, R.id.row_ignored_app_icon, "field 'icon'", ImageView.class);
    target.label = ViewFinder.findRequiredView(source, R.id.row_ignored_app_label, "field 'label'", TextView.class);
  }

  @Override
  public void unbind() {
    AppRowViewHolder target = this.target;
    // Calling unbind a second time throws instead of passing silently. target is cleared before
    // the fields so that any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ignoreSwitch = null;
    target.icon = null;
    target.label = null;
  }
}
