package com.avast.android.batterysaver.app.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Copies the views from the inflated layout into the fragment's bound fields.
 */
public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  @UiThread
  public HelpFragment_ViewBinding(HelpFragment target, View source) {
    this.target = target;

    target.mExpandableListView = ViewFinder.findRequiredView(source, R.id.settings_help_topics, "field 'mExpandableListView'", ExpandableListView.class);
    target.mLoadingProgress = ViewFinder.findRequiredView(source, R.id.settings_help_progress, "field 'mLoadingProgress'", FrameLayout.class);
    target.mOfflineLayout = ViewFinder.findRequiredView(source, R.id.settings_help_offline, "field 'mOfflineLayout'", LinearLayout.class);
    target.mConnectButton = ViewFinder.findRequiredView(source, R.id.settings_help_offline_connect, "field 'mConnectButton'", Button.class);
  }

  /**
   * Clears the fragment's view fields so a retained fragment does not keep destroyed views alive.
   * A second call throws, so each binding must be unbound exactly once.
   */
  @Override
  @CallSuper
  public void unbind() {
    HelpFragment target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandableListView = null;
    target.mLoadingProgress = null;
    target.mOfflineLayout = null;
    target.mConnectButton = null;
  }
}
