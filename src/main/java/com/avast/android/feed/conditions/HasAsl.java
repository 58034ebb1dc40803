package com.avast.android.feed.conditions;

/**
 * Met when the VPN app is installed (or, with "value": false, when it is not).
 */
public class HasAsl extends HasAvastAppCondition {

    @Override
    protected String getPackage() {
        return "com.avast.android.vpn";
    }
}
