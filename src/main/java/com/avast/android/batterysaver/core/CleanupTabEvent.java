package com.avast.android.batterysaver.core;

public class CleanupTabEvent extends BaseEvent {

	/**
	 * When opened is true the action is cleanup_open, otherwise cleanup_install.
	 */
	public CleanupTabEvent(boolean opened) {
		super("cleanup_tab", opened ? "cleanup_open" : "cleanup_install");
	}

	/**
	 * This constructor has a fixed action of its own and carries no label.
	 */
	public CleanupTabEvent() {
		super("cleanup_tab", "cleanup_find_junk");
	}
}
