package com.avast.android.batterysaver.core;

import android.content.pm.ApplicationInfo;

import com.avast.android.cleanercore.exception.DbOpenException;
import com.avast.android.cleanercore.internal.directorydb.model.AppLeftOver;
import com.avast.android.cleanercore.internal.directorydb.model.UsefulCacheType;
import com.avast.android.cleanercore.scanner.Scanner;

import eu.inmite.android.fw.DebugLog;
import eu.inmite.android.fw.ServiceLocator;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sorts what the scan finds into the scan groups. Apps get their folders on the storage (their
 * data, cache and obb folders and the folders the folder database names for them); files and
 * folders met by the folder walk are offered to the groups; top-level folders that the folder
 * database names for packages that are not installed become residual data.
 */
public class StorageRecognizer {

    private final Scanner scanner;

    private final StorageModel model;

    private final List<AbstractScanGroup> groups = new CopyOnWriteArrayList<AbstractScanGroup>();

    public StorageRecognizer(Scanner scanner, StorageModel model) {
        this.scanner = scanner;
        this.model = model;
    }

    /**
     * A tree group's fixed folders are assigned to it, so the scan walks them for that group.
     */
    public void addGroup(AbstractScanGroup group) {
        groups.add(group);
        group.setOwner(model);
        if (group instanceof AbstractTreeGroup) {
            for (String name : ((AbstractTreeGroup) group).getNames()) {
                DirectoryNode dir = model.findDirectoryByPath(name);
                if (dir != null) {
                    dir.setGroup(group);
                }
            }
        }
    }

    public Collection<AbstractScanGroup> getGroups() {
        return groups;
    }

    public AppItem createAppItem(ApplicationInfo app) {
        AppItem item = new AppItem(app);
        String packageName = app.packageName;
        DirectoryNode dataDir = own(item, model.findDirectoryByPath("/Android/data/" + packageName));
        if (dataDir != null) {
            item.addMainDir(dataDir);
            item.setCacheDir(own(item, model.findDirectoryByPath("/Android/data/" + packageName + "/cache")));
        }
        DirectoryNode obbDir = own(item, model.findDirectoryByPath("/Android/obb/" + packageName));
        if (obbDir != null) {
            item.addObbDir(obbDir);
        }
        for (AppLeftOver leftOver : findLeftOvers(packageName, null)) {
            addLeftOver(item, leftOver);
        }
        return item;
    }

    /**
     * Folders named for the app by the folder database: its root is the app's, junk folders are its
     * cache, excluded folders are kept and useful cache folders are kept apart under their type.
     */
    private void addLeftOver(AppItem item, AppLeftOver leftOver) {
        DirectoryNode root = own(item, model.findDirectoryByPath(leftOver.getRootDir()));
        if (root == null) {
            return;
        }
        item.addMainDir(root);
        if (leftOver.isExternalCacheUseful()) {
            item.setDbEntry(leftOver.getExternalCacheUsefulType());
        }
        for (String path : leftOver.getJunkDirsPaths()) {
            DirectoryNode dir = own(item, model.findDirectoryByPath(path));
            if (dir != null) {
                item.addCacheDir(dir);
            }
        }
        for (String path : leftOver.getExcludedDirsPaths()) {
            DirectoryNode dir = own(item, model.findDirectoryByPath(path));
            if (dir != null) {
                item.addExcludedDir(dir);
            }
        }
        for (Map.Entry<String, UsefulCacheType> useful : leftOver.getUsefulCacheDirs().entrySet()) {
            DirectoryNode dir = own(item, model.findDirectoryByPath(useful.getKey()));
            if (dir != null) {
                dir.setDbEntry(useful.getValue());
                item.addObbDir(dir);
            }
        }
    }

    private static DirectoryNode own(AppItem item, DirectoryNode dir) {
        if (dir != null) {
            dir.setOwner(item);
        }
        return dir;
    }

    public void matchAppItem(AppItem item) {
        for (AbstractScanGroup group : groups) {
            group.offerItem(item);
        }
    }

    /**
     * Puts a file or folder met by the folder walk into the model and offers it to the given group,
     * or to the group owning its folder, or else to every group.
     */
    public Cacheable matchFile(File file, AbstractScanGroup group) {
        DirectoryNode parent = model.findExistingDirectory(file.getParent());
        Cacheable result;
        if (file.isDirectory()) {
            DirectoryNode dir = model.addDirectory(file);
            if (dir == null) {
                return null;
            }
            if (group == null && parent != null && parent.isRoot() && dir.getOwner() == null) {
                matchResidualDir(dir);
            }
            result = dir;
        } else {
            result = new FileEntry(file, parent);
        }
        AbstractScanGroup owner = group != null ? group : parent != null ? parent.getGroup() : null;
        if (owner != null) {
            owner.offerChild(result);
        } else {
            for (AbstractScanGroup each : groups) {
                each.offerChild(result);
            }
        }
        return result;
    }

    /**
     * A top-level folder that the folder database names only for packages that are not installed
     * is the data they left behind: it gets an app item of its own, offered to the groups.
     */
    private void matchResidualDir(DirectoryNode dir) {
        List<AppLeftOver> leftOvers = findLeftOvers(null, dir.getRelativePath());
        if (leftOvers.isEmpty()) {
            return;
        }
        ApkInfoProvider apps = ServiceLocator.getService(ApkInfoProvider.class);
        for (AppLeftOver leftOver : leftOvers) {
            if (apps.isInstalled(leftOver.getPackageName())) {
                return;
            }
        }
        AppLeftOver leftOver = leftOvers.get(0);
        AppItem item = new SimpleAppItem(leftOver.getPackageName(), leftOver.getAppName());
        item.addMainDir(own(item, dir));
        item.refreshMainDirs();
        matchAppItem(item);
    }

    /**
     * Rows of the folder database for a package or a folder; none when the database can't be read.
     */
    private static List<AppLeftOver> findLeftOvers(String packageName, String dirName) {
        try {
            DirectoryDb db = ServiceLocator.getService(DirectoryDb.class);
            List<AppLeftOver> rows = packageName != null ? db.findByPackageName(packageName) : db.findByResidualDir(dirName);
            if (rows != null) {
                return rows;
            }
        } catch (DbOpenException e) {
            DebugLog.error("StorageRecognizer - folder database can't be opened", e);
        }
        return Collections.emptyList();
    }
}
