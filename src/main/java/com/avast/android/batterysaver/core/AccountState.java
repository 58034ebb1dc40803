package com.avast.android.batterysaver.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * What the account library last knew: the accounts of this device at the last sync, kept in the
 * private "account_state" preferences so that AccountChangedReceiver can tell which accounts came
 * or went, and whether the network lets the library talk to the identity server.
 */
public class AccountState {
    private static final String KEY_ACCOUNTS = "accounts";

    private final Context context;
    private final SharedPreferences prefs;

    public AccountState(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("account_state", Context.MODE_PRIVATE);
    }

    /**
     * True while a network connection is up.
     */
    public boolean isEnabled() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public List<AccountInfo> getAccounts() {
        List<AccountInfo> accounts = new ArrayList<>();
        for (String line : prefs.getStringSet(KEY_ACCOUNTS, new LinkedHashSet<String>())) {
            String[] parts = line.split("\t", 3);
            if (parts.length == 3) {
                accounts.add(new AccountInfo(parts[2], parts[1].isEmpty() ? null : parts[1],
                        IdentityProviderType.fromId(Integer.parseInt(parts[0]))));
            }
        }
        return accounts;
    }

    public void setAccounts(List<AccountInfo> accounts) {
        Set<String> lines = new LinkedHashSet<>();
        for (AccountInfo account : accounts) {
            int provider = account.getIdentityProvider() == null ? -1 : account.getIdentityProvider().getId();
            lines.add(provider + "\t" + (account.getUuid() == null ? "" : account.getUuid()) + "\t" + account.getName());
        }
        prefs.edit().putStringSet(KEY_ACCOUNTS, lines).apply();
    }

    /**
     * Writes the stored accounts out now rather than in the background.
     */
    public void sync() {
        prefs.edit().commit();
    }
}
