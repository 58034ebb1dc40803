package com.avast.android.account.activity;

import com.avast.android.account.internal.identity.FacebookSignIn;
import com.avast.android.account.internal.identity.GoogleSignIn;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the two injected fields of a SocialActivityDelegate from the providers each time it is
 * called.
 */
public final class SocialActivityDelegateMembersInjector implements MembersInjector<SocialActivityDelegate> {
  private final Provider<GoogleSignIn> googleIdentityProvider;

  private final Provider<FacebookSignIn> facebookIdentityProvider;

  public SocialActivityDelegateMembersInjector(Provider<GoogleSignIn> googleIdentityProvider, Provider<FacebookSignIn> facebookIdentityProvider)  {
    // These checks run only when assertions are enabled. Otherwise a null provider shows up later
    // as a NullPointerException in injectMembers.
    assert googleIdentityProvider != null;
    this.googleIdentityProvider = googleIdentityProvider;
    assert facebookIdentityProvider != null;
    this.facebookIdentityProvider = facebookIdentityProvider;
  }

  public static MembersInjector<SocialActivityDelegate> create(Provider<GoogleSignIn> googleIdentityProvider, Provider<FacebookSignIn> facebookIdentityProvider) {  
    return new SocialActivityDelegateMembersInjector(googleIdentityProvider, facebookIdentityProvider);
  }

  @Override
  public void injectMembers(SocialActivityDelegate instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again; whether the same objects come back depends on their
    // scope.
    instance.mGoogleIdentity = googleIdentityProvider.get();
    instance.mFacebookIdentity = facebookIdentityProvider.get();
  }
}
