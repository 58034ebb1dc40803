package com.avast.android.batterysaver.core;

import com.avast.android.cleanercore.internal.directorydb.model.AloneDir;

import eu.inmite.android.fw.DebugLog;
import eu.inmite.android.fw.ServiceLocator;

/**
 * Folders that belong to no single app, named by the folder database (its aloneDirs): every file
 * in them.
 */
public class SharedFoldersGroup extends AbstractTreeGroup {

    public SharedFoldersGroup() {
        try {
            for (AloneDir dir : ServiceLocator.getService(DirectoryDb.class).getAllNonAppRelatedDirs()) {
                addName(dir.getPath().startsWith("/") ? dir.getPath() : "/" + dir.getPath());
            }
        } catch (Exception e) {
            DebugLog.error("SharedFoldersGroup - folder database can't be read", e);
        }
    }

    @Override
    public void offerChild(Cacheable child) {
        if (child instanceof FileEntry) {
            addChild(child);
        }
    }
}
