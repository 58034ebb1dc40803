package com.avast.android.batterysaver.core;

import android.Manifest;
import android.accounts.Account;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.avast.android.ffl.v2.AuthFflClient;
import com.avast.android.ffl.v2.ClientId;
import com.avast.android.ffl2.account.AccountTypeChecker;
import com.avast.android.ffl2.account.AccountTypeConflictException;
import com.avast.android.ffl2.api.FflRetrofitClient;

import java.io.IOException;

import retrofit.client.Client;

public class FeedbackManager {

    /**
     * volatile is required for the double-checked locking in getInstance to publish a fully built
     * instance.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile FeedbackManager instance;

    private AuthFflClient client;
    private FflRetrofitClient api;
    private AccountStorage storage;
    private boolean accountsRequired;
    private String accountType;
    private Context context;

    /**
     * Lazy singleton. Most other methods throw IllegalStateException until applicationInit has set
     * storage.
     */
    public static FeedbackManager getInstance() {
        FeedbackManager result = instance;
        if (result == null) {
            synchronized (FeedbackManager.class) {
                result = instance;
                if (result == null) {
                    instance = result = new FeedbackManager();
                }
            }
        }
        return instance;
    }

    /**
     * The certificate, conflict and permission checks all run before any field is set, so a failed
     * call leaves the previous state in place.
     */
    public void applicationInit(FeedbackConfig config) throws AccountTypeConflictException {
        AccountTypeChecker.verifyCertificate(config.getContext(), config);
        AccountTypeChecker.ensureNoAccountTypeConflict(config.getContext());

        if (config.isAccountsRequired()) {
            if (!hasAccountsPermission(config.getContext())) {
                throw new IllegalStateException("Missing GET_ACCOUNTS permission on API lower than marshmallow");
            }
        }

        this.accountsRequired = config.isAccountsRequired();
        this.accountType = config.getAccountType();
        // storage must be set before createClient, which passes it to AuthFflClient.
        this.storage = Ffl2AccountStorage.getInstance(config.getContext(), config);
        this.client = createClient(config);
        this.context = config.getContext();

        api = new FflRetrofitClient(client, storage);
    }

    public FflRetrofitClient getApi() {
        return api;
    }

    /**
     * Returns null before applicationInit. Otherwise it returns a new app-level client on each
     * call.
     */
    public FflRetrofitClient createApi() {
        return client == null ? null : new FflRetrofitClient(client.asAppClient(), storage);
    }

    /**
     * Returns null before init, when no client id is stored, or on an IOException.
     */
    public String getAuthToken() {
        String value = null;
        try {
            if (storage != null) {
                ClientId id = storage.getAppClientId();
                if (id != null) {
                    value = id.getClientId();
                }
            }
        } catch (IOException io) {
            // ignore
        }
        return value;
    }

    /**
     * Returns null before init instead of throwing, unlike most methods here.
     */
    public String getStoredValue(String key) {
        return storage == null ? null : storage.getStoredValue(key);
    }

    public boolean isAccountsRequired() {
        return accountsRequired;
    }

    /**
     * Sets accountsRequired even if it was false at init; the permission is checked again first.
     */
    public void enable() {
        if (storage == null) {
            throw new IllegalStateException("You forgot to call applicationInit()");
        }

        if (!hasAccountsPermission(context)) {
            throw new IllegalStateException("Missing GET_ACCOUNTS permission on API lower than marshmallow");
        }

        this.accountsRequired = true;
        this.storage.activate();
    }

    public void addListener(AccountStorageListener updateListener) {
        if (storage == null) {
            throw new IllegalStateException("You forgot to call applicationInit()");
        }

        storage.addListener(updateListener);
    }

    public void removeListener(AccountStorageListener updateListener) {
        if (storage == null) {
            throw new IllegalStateException("You forgot to call applicationInit()");
        }

        storage.removeListener(updateListener);
    }

    private AuthFflClient createClient(FeedbackConfig config) {
        Client client;
        if (config.getClient() != null) {
            client = config.getClient();
        } else {
            client = new DefaultClient();
        }

        Context context = config.getContext();
        String appVersion;

        // Without a version name, the user agent reports "Unknown".
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = "Unknown";
        }

        ClientIdentityProto.AppIdentity apiUserAgent = ClientIdentityProto.AppIdentity.newBuilder()
                .setPackageName(context.getPackageName())
                .setVersion(appVersion)
                .build();

        return new AuthFflClient(client, new Ffl2LoggerAdapter(), storage, apiUserAgent, config.getAccountType());
    }

    /**
     * Returns false without saving when storage is not enabled. Throws before init.
     */
    public boolean saveValue(String key, String value) {
        if (isEnabled()) {
            ContentValues values = new ContentValues(1);
            values.put(key, value);
            storage.saveValues(values);
            return true;
        }
        return false;
    }

    public String getAccountValue(String field) {
        if (storage == null) {
            throw new IllegalStateException("You forgot to call applicationInit()");
        }

        return storage.getAccountValue(field);
    }

    public boolean isEnabled() {
        if (storage == null) {
            throw new IllegalStateException("You forgot to call applicationInit()");
        }

        return storage.isStorageEnabled();
    }

    public boolean hasAccount(Account account) {
        if (storage == null) {
            throw new IllegalStateException("You forgot to call applicationInit()");
        }

        return storage.hasAccount(account);
    }

    /**
     * GET_ACCOUNTS is only checked below Marshmallow; from M on it is treated as granted.
     */
    private static boolean hasAccountsPermission(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                || PermissionUtils.hasPermission(context,
                Manifest.permission.GET_ACCOUNTS);
    }
}
