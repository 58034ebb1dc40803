package com.avast.android.batterysaver.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Assigns the four child views found under source to the row's fields.
 */
public class PermissionRow_ViewBinding implements Unbinder {
  private PermissionRow target;

  public PermissionRow_ViewBinding(PermissionRow target, View source) {
    this.target = target;

    target.mTitle = ViewFinder.findRequiredViewAsType(source, R.id.permission_row_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = ViewFinder.findRequiredViewAsType(source, R.id.permission_row_subtitle, "field 'mSubtitle'", TextView.class);
    target.mGrant = ViewFinder.findRequiredViewAsType(source, R.id.permission_row_grant, "field 'mGrant'", Button.class);
    target.mCheck = ViewFinder.findRequiredViewAsType(source, R.id.permission_row_check, "field 'mCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    PermissionRow target = this.target;
    // Unbinding is allowed once; a second call throws. The target reference is dropped before its
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
    target.mGrant = null;
    target.mCheck = null;
  }
}
