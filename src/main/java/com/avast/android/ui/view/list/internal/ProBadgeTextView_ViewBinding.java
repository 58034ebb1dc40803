package com.avast.android.ui.view.list.internal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.core.ResourceIds;
import com.avast.android.batterysaver.core.ViewFinder;

public final class ProBadgeTextView_ViewBinding implements Unbinder {
  private ProBadgeTextView target;

  public ProBadgeTextView_ViewBinding(ProBadgeTextView target, View view) {
    this.target = target;

    // Fields are filled from the view that was inflated into the target.
    target.mTitle = ViewFinder.findRequiredViewAsType(view, ResourceIds.ViewIds.ui_textview_pro_title, "field 'mTitle'", TextView.class);
    target.mBadge = ViewFinder.findRequiredViewAsType(view, ResourceIds.ViewIds.ui_textview_pro_badge, "field 'mBadge'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind may run only once: the target is cleared first, so a second call throws instead of
    // nulling the fields again.
    ProBadgeTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBadge = null;
  }
}
