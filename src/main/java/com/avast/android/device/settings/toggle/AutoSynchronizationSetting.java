package com.avast.android.device.settings.toggle;

import android.content.ContentResolver;

import javax.inject.Inject;

/**
 * Backed by the master auto-sync flag of ContentResolver, which covers all accounts and providers
 * at once.
 */
public class AutoSynchronizationSetting implements AutoSynchronization {
  @Inject
	public AutoSynchronizationSetting() {

	}

  @Override
  public void setAutoSynchronization(boolean enabled) {
    ContentResolver.setMasterSyncAutomatically(enabled);
  }

  @Override
  public boolean isAutoSynchronization() {
    return ContentResolver.getMasterSyncAutomatically();
  }
}
