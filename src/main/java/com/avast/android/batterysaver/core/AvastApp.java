package com.avast.android.batterysaver.core;

/**
 * An installed app of the maker, as the feed's conditions see it.
 */
public class AvastApp {

    private final String packageName;

    public AvastApp(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
