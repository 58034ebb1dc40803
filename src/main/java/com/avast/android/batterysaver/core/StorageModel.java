package com.avast.android.batterysaver.core;

import java.io.File;

/**
 * The folders of the external storage that the scan has met, as a tree of DirectoryNodes under
 * the storage root.
 */
public class StorageModel {

    private final String rootPath;

    private final DirectoryNode root;

    public StorageModel(File storageRoot) {
        rootPath = storageRoot.getAbsolutePath();
        root = new DirectoryNode(rootPath);
    }

    public DirectoryNode getRoot() {
        return root;
    }

    /**
     * The node of a folder given relative to the storage root, added with its parents when the
     * folder exists on the storage; null when it doesn't.
     */
    public synchronized DirectoryNode findDirectoryByPath(String relativePath) {
        if (!FileFactories.create(rootPath + "/" + relativePath).isDirectory()) {
            return null;
        }
        DirectoryNode node = root;
        for (String name : relativePath.split("/")) {
            if (name.length() > 0) {
                DirectoryNode child = node.getChild(name);
                node = child != null ? child : node.addChild(name);
            }
        }
        return node;
    }

    /**
     * The node of a folder given by its absolute path when the model holds it already, else null.
     */
    public synchronized DirectoryNode findExistingDirectory(String absolutePath) {
        String relativePath = toRelativePath(absolutePath);
        if (relativePath == null) {
            return null;
        }
        DirectoryNode node = root;
        for (String name : relativePath.split("/")) {
            if (name.length() > 0 && node != null) {
                node = node.getChild(name);
            }
        }
        return node;
    }

    /**
     * The node of a folder of the storage, added with its parents when missing; null for a path
     * outside the storage root.
     */
    public synchronized DirectoryNode addDirectory(File dir) {
        String relativePath = toRelativePath(dir.getAbsolutePath());
        return relativePath != null ? findDirectoryByPath(relativePath) : null;
    }

    private String toRelativePath(String absolutePath) {
        if (absolutePath.equals(rootPath)) {
            return "";
        }
        return absolutePath.startsWith(rootPath + "/") ? absolutePath.substring(rootPath.length()) : null;
    }

    /**
     * Tells the group that owns the directory (its own, or the nearest parent's) that the node
     * changed, e.g. after its content was cleaned.
     */
    public void notifyOwnerGroup(DirectoryNode dir) {
        AbstractScanGroup group = dir.getGroup();
        if (group != null) {
            group.onNodeAdded(dir);
        }
    }
}
