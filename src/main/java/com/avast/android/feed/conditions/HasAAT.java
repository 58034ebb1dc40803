package com.avast.android.feed.conditions;

/**
 * Met when the anti-theft app is installed (or, with "value": false, when it is not).
 */
public class HasAAT extends HasAvastAppCondition {

    @Override
    protected String getPackage() {
        return "com.avast.android.antitheft";
    }
}
