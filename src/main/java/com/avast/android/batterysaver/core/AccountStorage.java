package com.avast.android.batterysaver.core;

import android.accounts.Account;
import android.content.ContentValues;

import com.avast.android.ffl.v2.AuthStorage;

/**
 * Storage behind FeedbackManager. It is also handed to AuthFflClient and FflRetrofitClient as
 * their AuthStorage.
 */
public interface AccountStorage extends AuthStorage {

    String getStoredValue(String key);

    String getAccountValue(String field);

    void saveValues(ContentValues data);

    void addListener(AccountStorageListener listener);

    void removeListener(AccountStorageListener listener);

    boolean isAccountBacked();

    void activate();

    void deactivate();

    boolean hasAccount(Account account);

    boolean isStorageEnabled();
}
