package com.avast.android.batterysaver.core;

import java.util.Set;

/**
 * Base for scan result groups. The offer and onNodeAdded hooks do nothing by default, so a
 * subclass stores only what its overrides accept.
 */
public abstract class AbstractScanGroup {

    protected StorageModel owner;

    public void setOwner(StorageModel owner) {
        this.owner = owner;
    }

    public abstract long getTotalSize(int flag);

    public abstract Set<? extends Cacheable> getChildren();

    public abstract void removeChild(Cacheable child);

    public void offerItem(AppItem item) {
        // this can be overriden if it's needed
    }

    public void offerChild(Cacheable child) {
        // this can be overriden if it's needed
    }

    public void onNodeAdded(DirectoryNode directoryNode) {
        // this can be overriden if it's needed
    }
}
