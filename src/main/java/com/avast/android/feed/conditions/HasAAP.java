package com.avast.android.feed.conditions;

/**
 * Met when the app locker is installed (or, with "value": false, when it is not).
 */
public class HasAAP extends HasAvastAppCondition {

    @Override
    protected String getPackage() {
        return "com.avast.android.applocker";
    }
}
