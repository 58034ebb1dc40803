package com.avast.android.batterysaver.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Binds ProfileButton fields to views by id. A missing view, or one of the wrong type, makes
 * findRequired throw.
 */
public class ProfileButton_ViewBinding implements Unbinder {
  private ProfileButton target;

  public ProfileButton_ViewBinding(ProfileButton target, View source) {
    this.target = target;

    target.mContainer = ViewFinder.findRequiredViewAsType(source, R.id.profile_button_container, "field 'mContainer'", RelativeLayout.class);
    target.mIcon = ViewFinder.findRequiredViewAsType(source, R.id.profile_button_icon, "field 'mIcon'", ImageView.class);
    target.mTitle = ViewFinder.findRequiredViewAsType(source, R.id.profile_button_title, "field 'mTitle'", TextView.class);
    target.mStatus = ViewFinder.findRequiredViewAsType(source, R.id.profile_button_status, "field 'mStatus'", TextView.class);
    target.mTrigger = ViewFinder.findRequiredViewAsType(source, R.id.profile_button_trigger, "field 'mTrigger'", TextView.class);
    target.mDelimiter = ViewFinder.findRequiredView(source, R.id.profile_button_delimiter, "field 'mDelimiter'");
    target.mActionsContainer = ViewFinder.findRequiredView(source, R.id.profile_button_actions_container, "field 'mActionsContainer'");
    target.mStart = ViewFinder.findRequiredViewAsType(source, R.id.profile_button_start, "field 'mStart'", TextView.class);
    target.mSettings = ViewFinder.findRequiredViewAsType(source, R.id.profile_button_settings, "field 'mSettings'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileButton target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the view references are released.
    target.mContainer = null;
    target.mIcon = null;
    target.mTitle = null;
    target.mStatus = null;
    target.mTrigger = null;
    target.mDelimiter = null;
    target.mActionsContainer = null;
    target.mStart = null;
    target.mSettings = null;
  }
}
