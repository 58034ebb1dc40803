package com.avast.android.batterysaver.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Binds ProfileListRow fields by id. A missing view, or one of the wrong type, makes findRequired
 * throw.
 */
public class ProfileListRow_ViewBinding implements Unbinder {
  private ProfileListRow target;

  public ProfileListRow_ViewBinding(ProfileListRow target, View source) {
    this.target = target;

    target.mTitle = ViewFinder.findRequiredViewAsType(source, R.id.profile_list_row_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = ViewFinder.findRequiredViewAsType(source, R.id.profile_list_row_subtitle, "field 'mSubtitle'", TextView.class);
    target.mIcon = ViewFinder.findRequiredViewAsType(source, R.id.profile_list_row_icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfileListRow target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
    target.mIcon = null;
  }
}
