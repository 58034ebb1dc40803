package com.avast.android.feed.conditions;

/**
 * Met when the mobile security app is installed (or, with "value": false, when it is not).
 */
public class HasAms extends HasAvastAppCondition {

    @Override
    protected String getPackage() {
        return "com.avast.android.mobilesecurity";
    }
}
