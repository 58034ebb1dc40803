package com.avast.android.batterysaver.app.dev.sync;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

/**
 * Fills the row holder's fields from the row layout by id. Every id must exist in
 * activity_dev_sync_item, and each view must have the declared widget type, or castView throws.
 */
public class SyncAdaptersActivity$SyncAdapterViewHolder$$ViewInjector<T extends com.avast.android.batterysaver.app.dev.sync.SyncAdaptersActivity.SyncAdapterViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Called from the holder's constructor through ButterKnife.inject(this, view). The source is
   * therefore the row view, not an activity.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string is only the label ButterKnife puts into its error message for this
    // binding.
    view = finder.a(source, R.id.dev_sync_item_provider, "field 'provider'");
    target.providerLabel = finder.<TextView>castView(view, R.id.dev_sync_item_provider, "field 'provider'");
    view = finder.a(source, R.id.dev_sync_item_packagename, "field 'packageName'");
    target.packageNameLabel = finder.<TextView>castView(view, R.id.dev_sync_item_packagename, "field 'packageName'");
    view = finder.a(source, R.id.dev_sync_item_authority, "field 'authority'");
    target.authorityLabel = finder.<TextView>castView(view, R.id.dev_sync_item_authority, "field 'authority'");
    view = finder.a(source, R.id.dev_sync_item_account_type, "field 'accountType'");
    target.accountTypeLabel = finder.<TextView>castView(view, R.id.dev_sync_item_account_type, "field 'accountType'");
    view = finder.a(source, R.id.dev_sync_item_account, "field 'account'");
    target.accountLabel = finder.<TextView>castView(view, R.id.dev_sync_item_account, "field 'account'");
    view = finder.a(source, R.id.dev_sync_item_user_visible, "field 'userVisible'");
    target.userVisibleCheck = finder.<CheckBox>castView(view, R.id.dev_sync_item_user_visible, "field 'userVisible'");
    view = finder.a(source, R.id.dev_sync_item_syncable, "field 'syncable'");
    target.syncableCheck = finder.<CheckBox>castView(view, R.id.dev_sync_item_syncable, "field 'syncable'");
    view = finder.a(source, R.id.dev_sync_item_auto_sync, "field 'autoSync'");
    target.autoSyncCheck = finder.<CheckBox>castView(view, R.id.dev_sync_item_auto_sync, "field 'autoSync'");
    view = finder.a(source, R.id.dev_sync_item_periodic_sync, "field 'periodicSyncs'");
    target.periodicSyncsLabel = finder.<TextView>castView(view, R.id.dev_sync_item_periodic_sync, "field 'periodicSyncs'");
  }

  /**
   * Nulls every bound field, leaving the holder with no references into the row views.
   */
  @Override public void reset(T target) {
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
