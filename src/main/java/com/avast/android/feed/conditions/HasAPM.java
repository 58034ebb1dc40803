package com.avast.android.feed.conditions;

/**
 * Met when the password manager is installed (or, with "value": false, when it is not).
 */
public class HasAPM extends HasAvastAppCondition {

    @Override
    protected String getPackage() {
        return "com.avast.android.passwordmanager";
    }
}
