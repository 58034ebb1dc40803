/*
 * Copies the master sync check box and the adapter RecyclerView of the developer sync screen into
 * SyncAdaptersActivity's fields, looking each up by id under source, and nulls both in unbind.
 * Each binding is single-use: unbind clears its target first, so calling it twice throws
 * IllegalStateException.
 */
package com.avast.android.batterysaver.app.dev.sync;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Binds the master sync switch and the adapter list of the developer sync screen.
 */
public class SyncAdaptersActivity_ViewBinding implements Unbinder {
  private SyncAdaptersActivity target;

  @UiThread
  public SyncAdaptersActivity_ViewBinding(SyncAdaptersActivity target, View source) {
    this.target = target;

    target.masterSyncCheckBox = ViewFinder.findRequiredView(source, R.id.dev_sync_master, "field 'masterSyncCheckBox'", CheckBox.class);
    target.adapterList = ViewFinder.findRequiredView(source, R.id.dev_sync_list, "field 'adapterList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyncAdaptersActivity target = this.target;
    // Null here means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.masterSyncCheckBox = null;
    target.adapterList = null;
  }
}
