/*
 * Copies the nine views of one sync adapter row, six text labels and three check boxes, from the
 * row layout into a SyncAdaptersActivity.SyncAdapterViewHolder, and clears them again. The
 * constructor looks each view up by id under the given row view and writes it straight into the
 * holder's field, so those fields must be visible from this package. A binding serves one holder:
 * unbind drops the holder reference before clearing the fields, so a second call throws.
 */
package com.avast.android.batterysaver.app.dev.sync;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Binds one sync adapter row.
 */
public class SyncAdaptersActivity$SyncAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset by unbind; null marks the binding as already cleared.
   */
  private SyncAdaptersActivity.SyncAdapterViewHolder target;

  @UiThread
  public SyncAdaptersActivity$SyncAdapterViewHolder_ViewBinding(SyncAdaptersActivity.SyncAdapterViewHolder target, View source) {
    this.target = target;

    target.providerLabel = ViewFinder.findRequiredView(source, R.id.dev_sync_item_provider, "field 'providerLabel'", TextView.class);
    target.packageNameLabel = ViewFinder.findRequiredView(source, R.id.dev_sync_item_packagename, "field 'packageNameLabel'", TextView.class);
    target.authorityLabel = ViewFinder.findRequiredView(source, R.id.dev_sync_item_authority, "field 'authorityLabel'", TextView.class);
    target.accountTypeLabel = ViewFinder.findRequiredView(source, R.id.dev_sync_item_account_type, "field 'accountTypeLabel'", TextView.class);
    target.accountLabel = ViewFinder.findRequiredView(source, R.id.dev_sync_item_account, "field 'accountLabel'", TextView.class);
    target.userVisibleCheck = ViewFinder.findRequiredView(source, R.id.dev_sync_item_user_visible, "field 'userVisibleCheck'", CheckBox.class);
    target.syncableCheck = ViewFinder.findRequiredView(source, R.id.dev_sync_item_syncable, "field 'syncableCheck'", CheckBox.class);
    target.autoSyncCheck = ViewFinder.findRequiredView(source, R.id.dev_sync_item_auto_sync, "field 'autoSyncCheck'", CheckBox.class);
    target.periodicSyncsLabel = ViewFinder.findRequiredView(source, R.id.dev_sync_item_periodic_sync, "field 'periodicSyncsLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyncAdaptersActivity.SyncAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a repeated call hits the check above instead of running
    // again.
    this.target = null;

    target.providerLabel = null;
    target.packageNameLabel = null;
    target.authorityLabel = null;
    target.accountTypeLabel = null;
    target.accountLabel = null;
    target.userVisibleCheck = null;
    target.syncableCheck = null;
    target.autoSyncCheck = null;
    target.periodicSyncsLabel = null;
  }
}
