package com.avast.android.batterysaver.core;

import com.avast.android.cleanercore.internal.directorydb.model.UsefulCacheType;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

/**
 * Node in a path tree. The name is one path segment, or the full base path at the root. A size of
 * -1 means not yet scanned.
 */
public class DirectoryNode extends AbstractStorageItem implements CacheNode {

	private DirectoryNode parent;

	private Map<String, DirectoryNode> children;

	private String name;

	private AppItem owner = AppItem.ROOT;

	private UsefulCacheType dbEntry;

	private AbstractScanGroup group;

	private long size; // determined after node scanning

	private boolean hidden;

	public DirectoryNode(String path) {
		parent = null;
		children = new HashMap<String, DirectoryNode>();
		size = -1;
		hidden = false;

		name = path;
	}

	@Override
	public String getId() {
		return (getPath());
	}

	/**
	 * Replaces any existing child with the same name, dropping that child's subtree.
	 */
	public DirectoryNode addChild(String name) {
		DirectoryNode child = new DirectoryNode(name);
		child.setParent(this);
		children.put(name, child);
		return (child);
	}

	/**
	 * Existing nodes on the path are reused; only missing segments are added through addChild.
	 * Example: "a/b" yields this/a/b/.
	 */
	public DirectoryNode resolvePath(String path) {
		DirectoryNode dir = this;
		String[] names = path.split("/");
		for (String s : names) {
			dir = dir.getChild(s) != null ? dir.getChild(s) : dir.addChild(s);
		}
		return (dir);
	}

	private void setParent(DirectoryNode parent) {
		this.parent = parent;
	}

	public DirectoryNode getParent() {
		return parent;
	}

	public DirectoryNode getChild(String name) {
		return children.get(name);
	}

	public String getRelativePath() {
		if (isRoot()) {
			return "/";
		}
		// Relative to the tree root, always starting and ending with "/", e.g. "/Android/obb/".
		return getParent().getRelativePath() + name + "/";
	}

	@Override
	public Collection<DirectoryNode> getDirectories() {
		Set<DirectoryNode> ret = new HashSet<DirectoryNode>();
		ret.add(this);
		return ret;
	}

	public CharSequence getDisplayName() {
		return name;
	}

	public boolean isRoot() {
		return (parent == null);
	}

	public void setOwner(AppItem owner) {
		this.owner = owner;
	}

	public AppItem getOwner() {
		// A node owned by ROOT inherits the nearest ancestor's owner. It returns null when no
		// ancestor has a real owner.
		return owner == AppItem.ROOT && !isRoot() ? getParent().getOwner() : owner == AppItem.ROOT ? null : owner;
	}

	public AbstractScanGroup getGroup() {
		return (group == null && !isRoot()) ? getParent().getGroup() : group;
	}

	public void setGroup(AbstractScanGroup group) {
		this.group = group;
	}

	/**
	 * Iterative walk that sums file lengths only. A direct subdirectory that has a child node is
	 * scanned as that node, and only if the owners match or this node has none. Deeper unlisted
	 * subdirectories are summed into this node.
	 */
	public void scan() {
		if (isScanned()) {
			return;
		}
		// Set before the exists check, so a missing path counts as scanned with 0 bytes.
		size = 0;
		File base = FileFactories.create(getPath());
		if (!base.exists()) {
			return;
		}

		Stack<File> directories = new Stack<File>();
		directories.add(base);
		while (directories.size() > 0) {
			File dir = directories.pop();
			File[] files = dir.listFiles();

			// listFiles returns null on an I/O error or for a non-directory.
			if (files == null) {
				continue;
			}

			for (File f : files) {
				if (f.isDirectory()) {
					if (dir.equals(base) && children.containsKey(f.getName())) {
						DirectoryNode dn = children.get(f.getName());
						if (getOwner() == null || getOwner() == dn.getOwner()) {
							dn.scan();
						}
					} else {
						directories.add(f);
					}
				} else {
					size += f.length();
				}
			}
		}
	}

	public void addSize(long bytes) {
		size += bytes;
	}

	public void setSize(long bytes) {
		this.size = bytes;
	}

	@Override
	public long getTotalSize() {
		long ret = 0;
		// Exclusion is inherited through isExcluded, so an excluded subtree adds 0.
		if (isExcluded()) {
			return 0;
		}

		ret += size;

		for (DirectoryNode child : children.values()) {
			ret += child.getTotalSize();
		}
		return ret;
	}

	@Override
	public long getFullSize() {
		long ret = size;
		for (DirectoryNode child : children.values()) {
			ret += child.getFullSize();
		}
		return ret;
	}

	/**
	 * True only when this node and every descendant have size >= 0.
	 */
	public boolean isScanned() {
		for (DirectoryNode child : children.values()) {
			if (!child.isScanned()) {
				return false;
			}
		}
		return (size > -1);
	}

	@Override
	public boolean isExcluded() {
		return super.isExcluded() || (getParent() != null && getParent().isExcluded());
	}

	public boolean isHiddenInherited() {
		return hidden || (getParent() != null && getParent().isHiddenInherited());
	}

	public void hide() {
		hidden = true;
	}

	public void setDbEntry(UsefulCacheType entry) {
		dbEntry = entry;
	}

	public UsefulCacheType getDbEntry() {
		return dbEntry != null ? dbEntry : (!isRoot() ? getParent().getDbEntry() : null);
	}

	public void removeChild(DirectoryNode child) {
		children.remove(child.getDisplayName());
	}

	public boolean isAncestorOf(DirectoryNode child) {
		// String prefix test on relative paths. The trailing "/" makes "/a/" an ancestor of
		// "/a/b/" but not of "/ab/".
		return child.getRelativePath().startsWith(getRelativePath()) && !getRelativePath().equals(child.getRelativePath());
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof DirectoryNode)) {
			return false;
		}

		DirectoryNode that = (DirectoryNode) o;

		// Equality is by name and parent chain, that is by position in the tree. Owner, size and
		// children are ignored; hashCode follows the same parent chain.
		if (!name.equals(that.name)) {
			return false;
		}
		if (parent != null ? !parent.equals(that.parent) : that.parent != null) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int result = parent != null ? parent.hashCode() : 0;
		result = 31 * result + name.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return getPath();
	}

	@Override
	public String getPath() {
		return isRoot() ? name + "/" : getParent().getPath() + name + "/";
	}
}
