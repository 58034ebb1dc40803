package com.avast.android.batterysaver.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class CustomTabsConnection implements ServiceConnection {

  /**
   * Final so subclasses always receive the wrapped CustomTabsClient, never the raw binder; they
   * still implement onServiceDisconnected themselves.
   */
  @Override
  public final void onServiceConnected(ComponentName name, final IBinder service) {
    onCustomTabsServiceConnected(name, new CustomTabsClient(ICustomTabsService.Stub.asInterface(service), name) {});
  }

  public abstract void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client);
}
