package com.avast.android.ffl2.account;

public class AccountTypeConflictException extends Exception {
    private final String packageName;

    public AccountTypeConflictException(String packageName) {
        super(packageName);
        this.packageName = packageName;
    }
}
