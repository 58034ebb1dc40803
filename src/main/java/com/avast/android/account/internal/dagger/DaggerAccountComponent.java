package com.avast.android.account.internal.dagger;

import android.content.Context;

import com.avast.android.account.AccountConfig;
import com.avast.android.account.AvastAccountManager;
import com.avast.android.account.AvastAccountManagerMembersInjector;
import com.avast.android.account.activity.SocialActivityDelegate;
import com.avast.android.account.activity.SocialActivityDelegateMembersInjector;
import com.avast.android.account.internal.account.AccountBroadcasterFactory;
import com.avast.android.account.internal.account.AccountChangedReceiver;
import com.avast.android.account.internal.account.AccountChangedReceiverMembersInjector;
import com.avast.android.account.internal.account.AccountConnector;
import com.avast.android.account.internal.account.AccountConnectorFactory;
import com.avast.android.account.internal.account.AccountStorage;
import com.avast.android.account.internal.account.AccountStorageFactory;
import com.avast.android.account.internal.api.ApiFactory;
import com.avast.android.account.internal.identity.AuthenticatorFactory;
import com.avast.android.account.internal.identity.EmailAuthenticator;
import com.avast.android.account.internal.identity.FacebookSignIn;
import com.avast.android.account.internal.identity.FacebookSignInFactory;
import com.avast.android.account.internal.identity.GoogleSignIn;
import com.avast.android.account.internal.identity.GoogleSignInFactory;
import com.avast.android.account.internal.identity.SignInState;
import com.avast.android.account.internal.identity.SignInStateFactory;
import com.avast.android.account.internal.legacy.LegacyAccountBroadcaster;
import com.avast.android.account.internal.legacy.LegacyAccountBroadcasterFactory;
import com.avast.android.account.internal.legacy.LegacyAntiTheftReceiver;
import com.avast.android.account.internal.legacy.LegacyAntiTheftReceiverMembersInjector;
import com.avast.android.batterysaver.core.AccountState;
import com.avast.android.batterysaver.core.AccountStateFactory;
import com.avast.android.batterysaver.core.FeedbackManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the whole provider graph once, in the constructor. The component holds no other state.
 */
public final class DaggerAccountComponent implements AccountComponent {
  private Provider<Context> contextProvider;
  private Provider<AccountConfig> accountProvider;
  private Provider<ApiFactory> accountApiProvider;
  private Provider<SignInState> stateProvider;
  private Provider<EmailAuthenticator> emailAuthenticatorProvider;
  private Provider<GoogleSignIn> secondAuthenticatorProvider;
  private Provider<FacebookSignIn> thirdAuthenticatorProvider;
  private Provider<FeedbackManager> configProvider;
  private Provider<AccountStorage> accountHelper;
  private Provider<LegacyAccountBroadcaster> legacyHelper;
  private Provider accountDeps;
  private Provider<AccountConnector> accountServiceProvider;
  private Provider<AccountState> networkProvider;
  private MembersInjector<AvastAccountManager> avastAccountManagerInjector;
  private MembersInjector<SocialActivityDelegate> socialActivityDelegateInjector;
  private MembersInjector<AccountChangedReceiver> accountChangedReceiverInjector;
  private MembersInjector<LegacyAntiTheftReceiver> legacyAntiTheftReceiverInjector;

  private DaggerAccountComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters. Each provider is passed by reference, so it must be assigned before any
   * provider that takes it. For example, contextProvider and stateProvider come before all three
   * authenticators.
   */
  private void initialize(final Builder builder) {  
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.module));
    this.accountProvider = DoubleCheck.provider(AccountManagerFactory.create(builder.module));
    this.accountApiProvider = DoubleCheck.provider(AccountApiFactory.create(builder.module));
    // DoubleCheck makes this one instance, shared by all three authenticators and the connector,
    // so they all see the same sign-in state.
    this.stateProvider = DoubleCheck.provider(SignInStateFactory.create());
    this.emailAuthenticatorProvider = DoubleCheck.provider(AuthenticatorFactory.create(
        MembersInjectors.<EmailAuthenticator>noOp(), 
        contextProvider, 
        stateProvider, 
        accountProvider, 
        accountApiProvider));
    this.secondAuthenticatorProvider = DoubleCheck.provider(GoogleSignInFactory.create(
        MembersInjectors.<GoogleSignIn>noOp(), 
        contextProvider, 
        stateProvider, 
        accountProvider, 
        accountApiProvider));
    this.thirdAuthenticatorProvider = DoubleCheck.provider(FacebookSignInFactory.create(
        MembersInjectors.<FacebookSignIn>noOp(), 
        contextProvider, 
        stateProvider, 
        accountProvider, 
        accountApiProvider));
    // Needed only from accountHelper on, which is why it can be built this late.
    this.configProvider = DoubleCheck.provider(ConfigFactory.create(builder.module));
    // These four are not wrapped in DoubleCheck here. Whether an instance is reused depends on
    // their own factories.
    this.accountHelper = AccountStorageFactory.create(contextProvider, configProvider);
    this.legacyHelper = LegacyAccountBroadcasterFactory.create(contextProvider, accountHelper);
    this.accountDeps = AccountBroadcasterFactory.create(contextProvider);
    // The connector receives the same authenticator singletons that the injectors below hand out.
    this.accountServiceProvider = DoubleCheck.provider(AccountConnectorFactory.create(
        contextProvider, 
        accountProvider, 
        accountApiProvider, 
        emailAuthenticatorProvider, 
        secondAuthenticatorProvider, 
        thirdAuthenticatorProvider, 
        stateProvider, 
        legacyHelper, 
        accountHelper, 
        accountDeps));
    this.networkProvider = AccountStateFactory.create(contextProvider);
    // Injectors only read providers, so they come after every provider they use.
    this.avastAccountManagerInjector = AvastAccountManagerMembersInjector.create(
        accountServiceProvider, 
        contextProvider, 
        networkProvider, 
        secondAuthenticatorProvider);
    this.socialActivityDelegateInjector = SocialActivityDelegateMembersInjector.create(
        secondAuthenticatorProvider, 
        thirdAuthenticatorProvider);
    this.accountChangedReceiverInjector = AccountChangedReceiverMembersInjector.create(
        accountServiceProvider, 
        networkProvider, 
        accountProvider);
    this.legacyAntiTheftReceiverInjector = LegacyAntiTheftReceiverMembersInjector.create(
        legacyHelper, 
        accountServiceProvider);
  }

  @Override
  public void injectAvastAccountManager(AvastAccountManager avastAccountManager) {
    avastAccountManagerInjector.injectMembers(avastAccountManager);
  }

  @Override
  public void injectSocialActivityDelegate(SocialActivityDelegate socialActivityDelegate) {
    socialActivityDelegateInjector.injectMembers(socialActivityDelegate);
  }

  @Override
  public void injectAccountChangedReceiver(AccountChangedReceiver accountChangedReceiver) {
    accountChangedReceiverInjector.injectMembers(accountChangedReceiver);
  }

  @Override
  public void injectLegacyAntiTheftReceiver(LegacyAntiTheftReceiver legacyAntiTheftReceiver) {
    legacyAntiTheftReceiverInjector.injectMembers(legacyAntiTheftReceiver);
  }

  public static final class Builder {
    private AvastAccountModule module;
    
    private Builder() {  
    }
    
    /**
     * Fails at build time instead of on the first get from a module-backed provider.
     */
    public AccountComponent build() {  
      if (module == null) {
        throw new IllegalStateException(AvastAccountModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountComponent(this);
    }
    
    public Builder setModule(AvastAccountModule module) {  
      // null is rejected here, so build only has to catch a module that was never set.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
