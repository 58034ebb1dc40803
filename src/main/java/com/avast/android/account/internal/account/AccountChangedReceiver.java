package com.avast.android.account.internal.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.avast.android.account.AccountConfig;
import com.avast.android.account.internal.dagger.AccountInjector;
import com.avast.android.account.internal.dagger.AvastAccountComponentHolder;
import com.avast.android.batterysaver.core.AccountInfo;
import com.avast.android.batterysaver.core.AccountState;
import com.avast.android.batterysaver.core.Logger2;

import java.util.List;

import javax.inject.Inject;

/**
 * Reports accounts added and removed since the stored list, then replaces the stored list with the
 * new one.
 */
public class AccountChangedReceiver extends BroadcastReceiver {

    @Inject
    AccountState mState;

    @Inject
    AccountConnector mConnectionManager;

    @Inject
    AccountConfig mConfig;

    @Override
    public void onReceive(Context context, Intent intent) {
        AccountInjector component = AvastAccountComponentHolder.getComponent();
        // A broadcast can arrive before AvastAccountManager.initialize() has published the
        // component; in that case nothing is updated.
        if (component == null) {
            Logger2.logger.error("Received account change event, but Avast Account component is not initialized!");
            return;
        }

        // Injected on every broadcast, because the fields stay empty until this call.
        component.injectAccountChangedReceiver(this);

        List<AccountInfo> oldAccounts = mState.getAccounts();
        List<AccountInfo> newAccounts = mConnectionManager.getAccounts();

        // Removals are reported before additions. Matching relies on AccountInfo.equals through
        // contains.
        for (AccountInfo oldAccount : oldAccounts) {
            if (!newAccounts.contains(oldAccount) && mConfig.getLogger() != null) {
                mConfig.getLogger().onAccountRemoved(oldAccount);
            }
        }

        for (AccountInfo newAccount : newAccounts) {
            if (!oldAccounts.contains(newAccount) && mConfig.getLogger() != null) {
                mConfig.getLogger().onAccountAdded(newAccount);
            }
        }

        // The new list is stored even when no logger is set.
        mState.setAccounts(newAccounts);
    }

}
