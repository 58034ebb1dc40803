package com.avast.android.ui.view.maintile;

import android.view.View;

import butterknife.Unbinder;

import com.avast.android.batterysaver.core.ResourceIds;
import com.avast.android.batterysaver.core.ViewFinder;

public class MainActionButtonSplashView_ViewBinding implements Unbinder {
  private MainActionButtonSplashView target;

  public MainActionButtonSplashView_ViewBinding(MainActionButtonSplashView target, View source) {
    this.target = target;

    // Binds the content view that takes the gradient background and the reveal.
    target.mSplashViewContent = ViewFinder.findRequiredView(source, ResourceIds.ViewIds.main_action_button_splash_content, "field 'mSplashViewContent'");
  }

  @Override
  public void unbind() {
    MainActionButtonSplashView target = this.target;
    // unbind may run only once; the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashViewContent = null;
  }
}
