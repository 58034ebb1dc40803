/*
 * Fills the four injected fields of a DataSenderHelper from providers held since construction:
 * context, key storage, persisted records manager and server interface. injectMembers assigns the
 * fields directly, so they must stay visible within this package. It asks every provider again on
 * each call, so injecting twice can hand out different objects. create wraps the constructor for
 * callers that only need the MembersInjector interface.
 */
package com.avast.android.burger.internal.server;

import android.content.Context;

import com.avast.android.burger.internal.storage.PersistedRecordsManager;
import com.avast.android.ffl.v1.KeyStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataSenderHelper_MembersInjector implements MembersInjector<DataSenderHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<KeyStorage> keyStorageProvider;

  private final Provider<PersistedRecordsManager> recordsManagerProvider;

  private final Provider<ServerInterface> serverInterfaceProvider;

  public DataSenderHelper_MembersInjector(Provider<Context> contextProvider,
      Provider<KeyStorage> keyStorageProvider,
      Provider<PersistedRecordsManager> recordsManagerProvider,
      Provider<ServerInterface> serverInterfaceProvider) {
    // These asserts only run with assertions enabled. Otherwise a null provider goes unnoticed
    // until injectMembers calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert keyStorageProvider != null;
    this.keyStorageProvider = keyStorageProvider;
    assert recordsManagerProvider != null;
    this.recordsManagerProvider = recordsManagerProvider;
    assert serverInterfaceProvider != null;
    this.serverInterfaceProvider = serverInterfaceProvider;
  }

  @Override
  public void injectMembers(DataSenderHelper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this fixed order. If a provider throws, the fields already assigned keep
    // their new values and the remaining ones keep whatever they held before.
    instance.mContext = contextProvider.get();
    instance.mKeyStorage = keyStorageProvider.get();
    instance.mPersistedRecordsManager = recordsManagerProvider.get();
    instance.mServerInterface = serverInterfaceProvider.get();
  }

  public static MembersInjector<DataSenderHelper> create(Provider<Context> contextProvider,
      Provider<KeyStorage> keyStorageProvider,
      Provider<PersistedRecordsManager> recordsManagerProvider,
      Provider<ServerInterface> serverInterfaceProvider) {
    return new DataSenderHelper_MembersInjector(contextProvider, keyStorageProvider, recordsManagerProvider, serverInterfaceProvider);
  }
}
