package com.avast.android.account.internal.account;

import android.content.Context;

import com.avast.android.account.AccountConfig;
import com.avast.android.account.internal.api.ApiFactory;
import com.avast.android.account.internal.identity.EmailAuthenticator;
import com.avast.android.account.internal.identity.FacebookSignIn;
import com.avast.android.account.internal.identity.GoogleSignIn;
import com.avast.android.account.internal.identity.SignInState;
import com.avast.android.account.internal.legacy.LegacyAccountBroadcaster;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get call builds a new AccountConnector from the current provider values. This class itself
 * keeps no instance between calls.
 */
public final class AccountConnectorFactory implements Factory<AccountConnector> {
  
  private final Provider<Context> contextProvider;
  
  private final Provider<AccountConfig> accountProvider;
  
  private final Provider<ApiFactory> apiProvider;
  
  private final Provider<EmailAuthenticator> avastIdentityProvider;
  
  private final Provider<GoogleSignIn> googleIdentityProvider;
  
  private final Provider<FacebookSignIn> facebookIdentityProvider;
  
  private final Provider<SignInState> identityRegistryProvider;
  
  private final Provider<LegacyAccountBroadcaster> legacyBridgeProvider;
  
  private final Provider<AccountStorage> accountStorageProvider;
  
  private final Provider<AccountBroadcaster> broadcasterProvider;

  /**
   * The null checks are assert statements, so they run only when assertions are enabled. Otherwise
   * a null provider fails later, inside get.
   */
  public AccountConnectorFactory(Provider<Context> contextProvider,
      Provider<AccountConfig> accountProvider,
      Provider<ApiFactory> apiProvider,
      Provider<EmailAuthenticator> avastIdentityProvider,
      Provider<GoogleSignIn> googleIdentityProvider,
      Provider<FacebookSignIn> facebookIdentityProvider,
      Provider<SignInState> identityRegistryProvider,
      Provider<LegacyAccountBroadcaster> legacyBridgeProvider,
      Provider<AccountStorage> accountStorageProvider,
      Provider<AccountBroadcaster> broadcasterProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert avastIdentityProvider != null;
    this.avastIdentityProvider = avastIdentityProvider;
    assert googleIdentityProvider != null;
    this.googleIdentityProvider = googleIdentityProvider;
    assert facebookIdentityProvider != null;
    this.facebookIdentityProvider = facebookIdentityProvider;
    assert identityRegistryProvider != null;
    this.identityRegistryProvider = identityRegistryProvider;
    assert legacyBridgeProvider != null;
    this.legacyBridgeProvider = legacyBridgeProvider;
    assert accountStorageProvider != null;
    this.accountStorageProvider = accountStorageProvider;
    assert broadcasterProvider != null;
    this.broadcasterProvider = broadcasterProvider;
  }

  @Override public AccountConnector get() {  
    // Argument order must match the AccountConnector constructor: context, config, API factory,
    // the three authenticators, sign-in state, legacy bridge, storage, broadcaster. A new
    // constructor parameter needs a provider field here, in the constructor and in create.
    return new AccountConnector(contextProvider.get(), accountProvider.get(), apiProvider.get(), avastIdentityProvider.get(), googleIdentityProvider.get(), facebookIdentityProvider.get(), identityRegistryProvider.get(), legacyBridgeProvider.get(), accountStorageProvider.get(), broadcasterProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, passing the providers through
   * unchanged.
   */
  public static Factory<AccountConnector> create(
      Provider<Context> contextProvider,
      Provider<AccountConfig> accountProvider,
      Provider<ApiFactory> apiProvider,
      Provider<EmailAuthenticator> avastIdentityProvider,
      Provider<GoogleSignIn> googleIdentityProvider,
      Provider<FacebookSignIn> facebookIdentityProvider,
      Provider<SignInState> identityRegistryProvider,
      Provider<LegacyAccountBroadcaster> legacyBridgeProvider,
      Provider<AccountStorage> accountStorageProvider,
      Provider<AccountBroadcaster> broadcasterProvider) {  
    return new AccountConnectorFactory(contextProvider, accountProvider, apiProvider, avastIdentityProvider, googleIdentityProvider, facebookIdentityProvider, identityRegistryProvider, legacyBridgeProvider, accountStorageProvider, broadcasterProvider);
  }
}
