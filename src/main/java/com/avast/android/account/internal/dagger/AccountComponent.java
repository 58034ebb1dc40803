package com.avast.android.account.internal.dagger;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton bindings live exactly as long as one built component.
 */
@Singleton
@Component(
        modules = AvastAccountModule.class)
public interface AccountComponent extends AccountInjector {
}
