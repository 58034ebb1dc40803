package com.avast.android.batterysaver.app.main;

import android.view.View;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The splash field is filled from the view with id main_splash in the source view.
    target.mSplash = ViewFinder.findRequiredView(source, R.id.main_splash, "field 'mSplash'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplash = null;
  }
}
