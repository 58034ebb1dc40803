package com.avast.android.ffl2.account;

public class AccountTypeConflictException extends Exception {
    private final String packageName;

    public AccountTypeConflictException(String packageName2) {
        super(packageName2);
        this.packageName = packageName2;
    }
}
