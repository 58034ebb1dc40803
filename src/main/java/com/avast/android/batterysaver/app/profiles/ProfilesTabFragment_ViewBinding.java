/*
 * Binds and unbinds two views of a fragment: the constructor finds the profile text and the
 * profile list container in the source view and assigns them to the target's fields. unbind()
 * clears those fields and drops the target.
 */
package com.avast.android.batterysaver.app.profiles;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.common.BindingUtils;

public class ProfilesTabFragment_ViewBinding<T extends ProfilesTabFragment> implements Unbinder {
  protected T mTarget;

  public ProfilesTabFragment_ViewBinding(T target, View source) {
    mTarget = target;

    target.mProfileText = BindingUtils.findRequiredViewAsType(source, R.id.profile_list_text, "field 'mProfileText'", TextView.class);
    target.mProfileListContainer = BindingUtils.findRequiredViewAsType(source, R.id.profile_list_container, "field 'mProfileListContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = mTarget;
    // A second unbind() finds mTarget already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProfileText = null;
    target.mProfileListContainer = null;

    mTarget = null;
  }
}
