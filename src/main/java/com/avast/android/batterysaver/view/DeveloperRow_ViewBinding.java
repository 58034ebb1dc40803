package com.avast.android.batterysaver.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Assigns DeveloperRow's title and subtitle views from the source view by id; unbind clears them.
 */
public class DeveloperRow_ViewBinding implements Unbinder {
  private DeveloperRow target;

  public DeveloperRow_ViewBinding(DeveloperRow target, View source) {
    this.target = target;

    target.mTitle = ViewFinder.findRequiredView(source, R.id.developer_row_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = ViewFinder.findRequiredView(source, R.id.developer_row_subtitle, "field 'mSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DeveloperRow target = this.target;
    // Only one unbind is allowed; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
  }
}
