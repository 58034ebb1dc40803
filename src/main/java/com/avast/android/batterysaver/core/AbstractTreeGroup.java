package com.avast.android.batterysaver.core;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * This group collects all children.
 */
public abstract class AbstractTreeGroup extends AbstractScanGroup {

    private final Set<String> names = new HashSet<>();
    private final Set<Cacheable> children = new LinkedHashSet<>();

    /**
     * Children carrying all bits of flag are left out of the sum.
     */
    @Override
    public long getTotalSize(int flag) {
        long size = 0;
        synchronized (children) {
            for (Cacheable item : children) {
                if (!item.hasAllFlags(flag)) {
                    size += item.getTotalSize();
                }
            }
        }
        return size;
    }

    @Override
    public void offerItem(AppItem item) {
        // items are not stored in this group
    }

    @Override
    public void offerChild(Cacheable child) {
        // overriden methods can get the chance to accept or reject
    }

    protected void addChild(Cacheable child) {
        // Directory nodes are pointed at this group before they join the set.
        if (child instanceof DirectoryNode) {
            ((DirectoryNode) child).setGroup(this);
        }
        synchronized (children) {
            children.add(child);
        }
    }

    @Override
    public Set<Cacheable> getChildren() {
        synchronized (children) {
            // Returns a copy, so callers can iterate while children change.
            return new LinkedHashSet<>(children);
        }
    }

    protected void addName(String name) {
        names.add(name);
    }

    public Set<String> getNames() {
        // Returns the live set rather than a copy, so changes made through it affect this group.
        return names;
    }

    @Override
    public void removeChild(Cacheable child) {
        synchronized (children) {
            children.remove(child);
        }
    }

}
