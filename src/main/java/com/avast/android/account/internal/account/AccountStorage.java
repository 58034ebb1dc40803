package com.avast.android.account.internal.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.os.Build;

import com.avast.android.account.AccountResources;
import com.avast.android.batterysaver.core.AccountInfo;
import com.avast.android.batterysaver.core.FeedbackManager;
import com.avast.android.batterysaver.core.IdentityProviderType;
import com.avast.android.batterysaver.core.Logger2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Wraps the Android AccountManager for accounts of one type and keeps uuid, identity provider id
 * and legacy fields as per-account user data.
 */
public class AccountStorage {

    private final AccountManager accountManager;
    private final String accountType;
    private final FeedbackManager feedbackManager;

    @Inject
    public AccountStorage(Context context, FeedbackManager feedbackManager) {
        // The account type comes from a string resource, and every lookup below is limited to that
        // type.
        this.accountManager = AccountManager.get(context);
        this.accountType = context.getString(AccountResources.StringResources.ffl2_lib_account_type);
        this.feedbackManager = feedbackManager;
    }

    AccountInfo addAccount(String name, String uuid, IdentityProviderType identityProvider, String legacyAuid,
                                  String legacyEncKey, String legacyCommPass, String legacySmsGateway) {

        AccountInfo result;
        // Accounts are matched by uuid. An existing account is returned as is, and the given name
        // and legacy values are then ignored.
        Account account = findAccount(uuid);

        if (account != null) {
            result = toAccountInfo(account);

        } else {
            Logger2.logger.info("Adding new account to Android AccountManager: " + name);
            account = new Account(name, accountType);
            accountManager.addAccountExplicitly(account, null, null);
            // Both uuid and identity_provider_id must be written, because toAccountInfo throws for
            // an account that lacks either.
            accountManager.setUserData(account, "uuid", uuid);
            accountManager.setUserData(account, "identity_provider_id", String.valueOf(identityProvider.getId()));

            // Copy the given legacy data, if any, to the Android account
            if (legacyAuid != null) {
                // Null legacy values are not written, so the matching getters return null.
                accountManager.setUserData(account, "legacy_auid", legacyAuid);
            }

            if (legacyEncKey != null) {
                accountManager.setUserData(account, "legacy_enc_key", legacyEncKey);
            }

            if (legacyCommPass != null) {
                accountManager.setUserData(account, "legacy_comm_pass", legacyCommPass);
            }

            if (legacySmsGateway != null) {
                accountManager.setUserData(account, "legacy_sms_gateway", legacySmsGateway);
            }

            result = toAccountInfo(account);
        }

        return result;
    }

    /**
     * The listener is called exactly once on every path: directly when no account is found or on
     * API 22 and later, otherwise from RemoveAccountCallback.
     */
    void removeAccount(AccountInfo accountInfo, AccountRemovedListener listener) {
        Account account = findAccount(accountInfo);
        if (account != null) {
            // removeAccountExplicitly exists from API 22 and is synchronous; older releases offer
            // only the asynchronous removeAccount.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                accountManager.removeAccountExplicitly(account);
                listener.onAccountRemoved(accountInfo);
            } else {
                accountManager.removeAccount(account, new RemoveAccountCallback(accountInfo, listener), null);
            }
        } else {
            listener.onAccountRemoved(accountInfo);
        }
    }

    /**
     * An account with incomplete user data is logged and left out, so one bad account does not
     * hide the others.
     */
    public List<AccountInfo> getAccounts() {
        List<AccountInfo> result = new ArrayList<AccountInfo>();
        for (Account account : getAccountsByType()) {
            try {
                result.add(toAccountInfo(account));
            } catch (Exception e) {
                Logger2.logger.error(e, "Unable to get one of accounts.");
            }
        }

        return result;
    }

    /**
     * Throws when the uuid or identity provider id is missing. A non-numeric provider id throws
     * NumberFormatException from parseInt.
     */
    private AccountInfo toAccountInfo(Account account) throws RuntimeException {
        AccountInfo result;
        String name = account.name;
        String uuid = getUuid(account);

        if (uuid == null) {
            throw new RuntimeException("Unable retrieve uuid information for account: " + account);
        }

        IdentityProviderType identityProvider = getIdentityProvider(account);
        if (identityProvider == null) {
            throw new RuntimeException("Unable retrieve identity information for account: " + account);
        }

        result = new AccountInfo(name, uuid, identityProvider);

        return result;
    }

    public String getLegacyAuid(AccountInfo accountInfo) {
        String res = null;
        Account account = findAccount(accountInfo);
        if (account != null) {
            res = getLegacyAuidFor(account);
        }
        return res;
    }

    public String getLegacyEncKey(AccountInfo accountInfo) {
        String res = null;
        Account account = findAccount(accountInfo);
        if (account != null) {
            res = getLegacyEncKeyFor(account);
        }
        return res;
    }

    public String getLegacyCommPass(AccountInfo accountInfo) {
        String res = null;
        Account account = findAccount(accountInfo);
        if (account != null) {
            res = getLegacyCommPassFor(account);
        }
        return res;
    }

    public String getLegacySmsGateway(AccountInfo accountInfo) {
        String res = null;
        Account account = findAccount(accountInfo);
        if (account != null) {
            res = getLegacySmsGatewayFor(account);
        }
        return res;
    }

    public boolean isLegacyShared(AccountInfo accountInfo) {
        boolean res = false;
        Account account = findAccount(accountInfo);
        if (account != null) {
            String tmp = accountManager.getUserData(account, "legacy_shared");
            // Only the exact string "true" counts; a missing or different value reads as false.
            res = Boolean.TRUE.toString().equals(tmp);
        }
        return res;
    }

    public void setLegacyShared(AccountInfo accountInfo) {
        Account account = findAccount(accountInfo);
        if (account != null) {
            accountManager.setUserData(account, "legacy_shared", Boolean.TRUE.toString());
        }
    }

    /**
     * Leaves out accounts for which feedbackManager.hasAccount returns true.
     */
    List<Account> getAccountsByType() {

        Account[] accounts = accountManager.getAccountsByType(accountType);
        List<Account> result = new ArrayList<Account>();

        for (int i = 0; i < accounts.length; i++) {
            Account acc = accounts[i];
            if (!feedbackManager.hasAccount(acc)) {
                result.add(acc);
            }
        }

        return result;
    }

    Account findAccount(String uuid) {
        Account res = null;
        for (Account c : getAccountsByType()) {
            // A null uuid matches nothing, and the first matching account wins.
            if (uuid != null && uuid.equals(getUuid(c))) {
                res = c;
                break;
            }
        }
        return res;
    }

    Account findAccount(AccountInfo accountInfo) {
        // Falls back to a name match when no account has the uuid, for example one whose uuid was
        // never written.
        Account res = findAccount(accountInfo.getUuid());
        if (res == null) {
            for (Account c : getAccountsByType()) {
                if (accountInfo.getName().equals(c.name)) {
                    res = c;
                    break;
                }
            }
        }
        return res;
    }

    String getUuid(Account account) {
        return accountManager.getUserData(account, "uuid");
    }

    IdentityProviderType getIdentityProvider(Account account) {
        String value = accountManager.getUserData(account, "identity_provider_id");
        return value == null ? null : IdentityProviderType.fromId(Integer.parseInt(value));
    }

    String getLegacyAuidFor(Account account) {
        return accountManager.getUserData(account, "legacy_auid");
    }

    String getLegacyEncKeyFor(Account account) {
        return accountManager.getUserData(account, "legacy_enc_key");
    }

    String getLegacyCommPassFor(Account account) {
        return accountManager.getUserData(account, "legacy_comm_pass");
    }
    String getLegacySmsGatewayFor(Account account) {
        return accountManager.getUserData(account, "legacy_sms_gateway");
    }

    public void setLegacyAuid(String legacyAuid) {
        // Stored through feedbackManager under a single key, not on any Android account. A failure
        // is only logged.
        setUserData("adc_legacyAuid", legacyAuid);
    }

    public void clearLegacyAuid() {
        // Writes null under the same key.
        setUserData("adc_legacyAuid", null);
    }

    private void setUserData(String key, String value) {
        final boolean success = feedbackManager.saveValue(key, value);

        if (!success) {
            Logger2.logger.warning("Failed to set value for " + key);
        }
    }

    interface AccountRemovedListener {
        void onAccountRemoved(AccountInfo accountInfo);
    }

    private static class RemoveAccountCallback implements AccountManagerCallback<Boolean> {

        private final AccountInfo accountInfo;
        private final AccountRemovedListener listener;

        public RemoveAccountCallback(AccountInfo accountInfo, AccountRemovedListener listener) {
            this.accountInfo = accountInfo;
            this.listener = listener;
        }

        @Override
        public void run(AccountManagerFuture<Boolean> accountManagerFuture) {
            try {
                // A cancelled or unfinished future is not read.
                if (accountManagerFuture.isDone() && !accountManagerFuture.isCancelled()) {
                    boolean success = accountManagerFuture.getResult();
                    if (!success) {
                        Logger2.logger.error("Failed to remove account:" + accountInfo.toString());
                    }
                }
            } catch (IOException | AuthenticatorException | OperationCanceledException e) {
                Logger2.logger.info(e, "Error retrieving AccountManagerFuture: " + e.getMessage());
            }
            // Runs even after a failure or an exception, so the caller is always notified.
            listener.onAccountRemoved(accountInfo);
        }
    }

}
