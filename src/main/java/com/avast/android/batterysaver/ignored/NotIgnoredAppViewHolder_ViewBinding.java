package com.avast.android.batterysaver.ignored;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

public class NotIgnoredAppViewHolder_ViewBinding implements Unbinder {
  private NotIgnoredAppViewHolder target;

  /**
   * Writes directly into the holder's fields, which is why they are package-private.
   */
  public NotIgnoredAppViewHolder_ViewBinding(NotIgnoredAppViewHolder target, View source) {
    this.target = target;

    target.rootView = ViewFinder.findRequiredView(source, R.id.row_not_ignored_app, "field 'rootView'", LinearLayout.class);
    target.icon = ViewFinder.findRequiredView(source, R.id.row_not_ignored_app_icon, "field 'icon'", ImageView.class);
    target.label = ViewFinder.findRequiredView(source, R.id.row_not_ignored_app_label, "field 'label'", TextView.class);
  }

  @Override
  public void unbind() {
    NotIgnoredAppViewHolder target = this.target;
    // Calling unbind twice throws. target is cleared first, then the view fields are nulled so the
    // holder stops referring to them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.icon = null;
    target.label = null;
  }
}
