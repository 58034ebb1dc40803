package com.avast.android.account.internal.dagger;

import com.avast.android.account.AvastAccountManager;
import com.avast.android.account.activity.SocialActivityDelegate;
import com.avast.android.account.internal.account.AccountChangedReceiver;
import com.avast.android.account.internal.legacy.LegacyAntiTheftReceiver;

public interface AccountInjector {

    void injectAvastAccountManager(AvastAccountManager avastAccountManager);

    void injectSocialActivityDelegate(SocialActivityDelegate socialActivityDelegate);

    void injectAccountChangedReceiver(AccountChangedReceiver accountChangedReceiver);

    void injectLegacyAntiTheftReceiver(LegacyAntiTheftReceiver legacyAntiTheftReceiver);
}
