package com.avast.android.feed.conditions;

/**
 * Met when the Wi-Fi finder is installed (or, with "value": false, when it is not).
 */
public class HasAwf extends HasAvastAppCondition {

    @Override
    protected String getPackage() {
        return "com.avast.android.wfinder";
    }
}
