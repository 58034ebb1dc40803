package com.avast.android.batterysaver.ignored;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

public final class HeaderRowViewHolder_ViewBinding implements Unbinder {
  private HeaderRowViewHolder target;

  public HeaderRowViewHolder_ViewBinding(HeaderRowViewHolder target, View source) {
    this.target = target;

    target.header = ViewFinder.findRequiredView(source, R.id.row_ignored_app_header, "field 'header'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderRowViewHolder target = this.target;
    // Calling unbind twice throws. target is nulled first, and the field is then cleared so the
    // holder no longer refers to the TextView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
  }
}
