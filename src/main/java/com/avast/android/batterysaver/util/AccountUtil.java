package com.avast.android.batterysaver.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class AccountUtil {
    /**
     * Returns the distinct Google account names in no defined order, since they pass through a
     * HashSet. Returns an empty array when there are none.
     */
    public static String[] getAccountNames(Context context) {
        Account[] accounts = getGoogleAccounts(context);
        Set<String> ctr = new HashSet<>();
        for (Account account : accounts) {
            ctr.add(account.name);
        }
        return ctr.toArray(new String[ctr.size()]);
    }

    /**
     * Returns only accounts of type "com.google"; other account types are left out.
     */
    public static Account[] getGoogleAccounts(Context context) {
        AccountManager accountManager =
                (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
        return accountManager.getAccountsByType("com.google");
    }
}
