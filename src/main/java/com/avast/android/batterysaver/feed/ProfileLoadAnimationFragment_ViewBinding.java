/*
 * Binds three required views of the profile loading screen to the fragment's fields at
 * construction and clears them again in unbind. Each lookup throws IllegalStateException if the
 * view is missing or is not of the requested class, and a second unbind throws because the stored
 * target is already null.
 */
package com.avast.android.batterysaver.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import com.avast.android.batterysaver.view.IndeterminateProgressView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Binds the header, the rotating sub-label and the progress icon of the profile loading screen.
 */
public class ProfileLoadAnimationFragment_ViewBinding implements Unbinder {
  private ProfileLoadAnimationFragment target;

  @UiThread
  public ProfileLoadAnimationFragment_ViewBinding(ProfileLoadAnimationFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message of a failed lookup or cast.
    target.mHeader = ViewFinder.findRequiredView(source, R.id.profile_loading_header, "field 'mHeader'", TextView.class);
    target.mSubLabel = ViewFinder.findRequiredView(source, R.id.profile_loading_sublabel, "field 'mSubLabel'", TextView.class);
    target.mProgressView = ViewFinder.findRequiredView(source, R.id.profile_loading_progress_view, "field 'mProgressView'", IndeterminateProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileLoadAnimationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mSubLabel = null;
    target.mProgressView = null;
  }
}
