/*
 * Collects the folders directly under /Android/data or /Android/obb whose folder name is not an
 * installed package.
 */
package com.avast.android.batterysaver.core;

import eu.inmite.android.fw.ServiceLocator;

/**
 * Data and obb folders (/Android/data/&lt;package&gt;, /Android/obb/&lt;package&gt;) of packages that are
 * not installed any more.
 */
public class UninstalledAppCollector extends AbstractTreeGroup {

    public UninstalledAppCollector() {
        addName("/Android/data");
        addName("/Android/obb");
    }

    @Override
    public void offerChild(Cacheable child) {
        if (child instanceof DirectoryNode) {
            DirectoryNode dir = (DirectoryNode) child;
            DirectoryNode parent = dir.getParent();
            // The parent's relative path loses a trailing slash before the match, so
            // "/Android/data/" still counts. A deeper folder such as /Android/data/pkg/cache has a
            // parent outside the names and is skipped.
            if (parent != null && getNames().contains(parent.getRelativePath().replaceAll("/$", ""))
                    && !ServiceLocator.getService(ApkInfoProvider.class).isInstalled(dir.getDisplayName().toString())) {
                addChild(dir);
            }
        }
    }
}
