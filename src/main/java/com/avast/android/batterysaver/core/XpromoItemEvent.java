package com.avast.android.batterysaver.core;

public class XpromoItemEvent extends BaseEvent {

	/**
	 * Installed apps log item_open and others log item_install, each labelled with the package
	 * name.
	 */
	public XpromoItemEvent(boolean installed, String packageName) {
		super("xpromo", installed ? "item_open" : "item_install", packageName);
	}
}
