package com.avast.android.account.internal.dagger;

/**
 * The account library's injector, set by AvastAccountManager.initialize; null before that, which
 * the receivers and SocialActivityDelegate check or rely on.
 */
public final class AvastAccountComponentHolder {
    private static volatile AccountInjector component;

    private AvastAccountComponentHolder() {
    }

    public static void setComponent(AccountInjector injector) {
        component = injector;
    }

    public static AccountInjector getComponent() {
        return component;
    }
}
