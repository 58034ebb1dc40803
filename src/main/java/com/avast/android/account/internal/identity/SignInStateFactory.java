package com.avast.android.account.internal.identity;

import dagger.internal.Factory;

/**
 * Enum singleton factory, yet each get returns a new SignInState.
 */
public enum SignInStateFactory implements Factory<SignInState> {
  INSTANCE;

  @Override
  public SignInState get() {
    return createState();
  }

  public SignInState createState() {
    return new SignInState();
  }

  public static Factory<SignInState> create() {
    return INSTANCE;
  }
}
