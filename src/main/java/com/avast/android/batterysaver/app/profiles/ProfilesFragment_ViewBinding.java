package com.avast.android.batterysaver.app.profiles;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Binds mProfileText and mProfileListContainer from the inflated profiles layout.
 */
public class ProfilesFragment_ViewBinding implements Unbinder {
  private ProfilesFragment target;

  public ProfilesFragment_ViewBinding(ProfilesFragment target, View source) {
    this.target = target;

    target.mProfileText = ViewFinder.findRequiredViewAsType(source, R.id.profile_list_text, "field 'mProfileText'", TextView.class);
    target.mProfileListContainer = ViewFinder.findRequiredViewAsType(source, R.id.profile_list_container, "field 'mProfileListContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProfilesFragment target = this.target;
    // Unbinding twice throws, so unbind must run exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfileText = null;
    target.mProfileListContainer = null;
  }
}
