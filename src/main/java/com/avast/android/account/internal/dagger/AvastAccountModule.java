package com.avast.android.account.internal.dagger;

import android.content.Context;

import com.avast.android.account.AccountConfig;
import com.avast.android.account.internal.api.ApiFactory;
import com.avast.android.batterysaver.core.FeedbackManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AvastAccountModule {

    private final AccountConfig account;

    public AvastAccountModule(AccountConfig account) {
        this.account = account;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return account.getContext();
    }

    @Provides
    @Singleton
    FeedbackManager provideConfig() {
        return account.getIdentityProvider();
    }

    @Provides
    @Singleton
    AccountConfig provideAccount() {
        return account;
    }

    /**
     * Builds a new ApiFactory on each call. The singleton scope makes the component reuse the
     * first one.
     */
    @Provides
    @Singleton
    ApiFactory provideAccountApi() {
        return new ApiFactory(account);
    }
}
