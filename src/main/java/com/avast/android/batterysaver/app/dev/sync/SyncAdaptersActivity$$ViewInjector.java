package com.avast.android.batterysaver.app.dev.sync;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

/**
 * Fills the activity's view fields from the inflated layout by id. Each castView throws when the
 * view with that id is not of the field's type.
 */
public class SyncAdaptersActivity$$ViewInjector<T extends com.avast.android.batterysaver.app.dev.sync.SyncAdaptersActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.a(source, R.id.dev_sync_master, "field 'mSyncMaster'");
    target.masterSyncCheckBox = finder.<CheckBox>castView(view, R.id.dev_sync_master, "field 'mSyncMaster'");
    view = finder.a(source, R.id.dev_sync_list, "field 'mList'");
    target.adapterList = finder.<RecyclerView>castView(view, R.id.dev_sync_list, "field 'mList'");
  }

  /**
   * Drops the view references so the target no longer holds the views.
   */
  @Override public void reset(T target) {
    target.masterSyncCheckBox = null;
    target.adapterList = null;
  }
}
