package com.avast.android.feed.conditions;

/**
 * Met when the battery saver is installed (or, with "value": false, when it is not).
 */
public class HasAbs extends HasAvastAppCondition {

    @Override
    protected String getPackage() {
        return "com.avast.android.batterysaver";
    }
}
