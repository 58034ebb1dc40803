package com.avast.android.feed.conditions;

/**
 * Met when the cleanup app is installed (or, with "value": false, when it is not).
 */
public class HasAcl extends HasAvastAppCondition {

    @Override
    protected String getPackage() {
        return "com.avast.android.cleaner";
    }
}
