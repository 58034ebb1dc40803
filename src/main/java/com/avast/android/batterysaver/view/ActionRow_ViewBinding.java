package com.avast.android.batterysaver.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Assigns ActionRow's icon, title and subtitle views from the source view by id; unbind clears
 * them again.
 */
public class ActionRow_ViewBinding implements Unbinder {
  private ActionRow target;

  public ActionRow_ViewBinding(ActionRow target, View source) {
    this.target = target;

    target.mIcon = ViewFinder.findRequiredView(source, R.id.action_row_icon, "field 'mIcon'", ImageView.class);
    target.mTitle = ViewFinder.findRequiredView(source, R.id.action_row_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = ViewFinder.findRequiredView(source, R.id.action_row_subtitle, "field 'mSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ActionRow target = this.target;
    // Only one unbind is allowed; a repeat throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
    target.mSubtitle = null;
  }
}
