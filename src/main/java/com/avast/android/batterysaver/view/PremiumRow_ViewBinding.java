package com.avast.android.batterysaver.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Assigns title, subtitle and action views found under source to the row's fields.
 */
public class PremiumRow_ViewBinding implements Unbinder {
  private PremiumRow target;

  public PremiumRow_ViewBinding(PremiumRow target, View source) {
    this.target = target;

    target.mTitle = ViewFinder.findRequiredViewAsType(source, R.id.premium_row_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = ViewFinder.findRequiredViewAsType(source, R.id.premium_row_subtitle, "field 'mSubtitle'", TextView.class);
    target.mAction = ViewFinder.findRequiredViewAsType(source, R.id.premium_row_title_action, "field 'mAction'", TextView.class);
  }

  @Override
  public void unbind() {
    PremiumRow target = this.target;
    // Unbinding is allowed once; a second call throws. The reference is dropped before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
    target.mAction = null;
  }
}
