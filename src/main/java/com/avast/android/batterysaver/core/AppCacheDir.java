package com.avast.android.batterysaver.core;

public class AppCacheDir extends DirectoryNode {

    /**
     * Node for the internal cache dir. Its size comes from the owner's stats, which is 0 before
     * evaluation.
     */
    public AppCacheDir(AppItem owner) {
        super("/data/data/" + owner.getPackageName() + "/cache");
        setOwner(owner);
        setSize(owner.getInternalCacheSize());
    }

}
