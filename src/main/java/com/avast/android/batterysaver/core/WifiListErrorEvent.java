package com.avast.android.batterysaver.core;

public final class WifiListErrorEvent extends BaseEvent {
	/**
	 * It is grouped under the shared error category, next to cancelled app stopping.
	 */
	public WifiListErrorEvent() {
		super("error", "show_dialog_failed_to_retrieve_wifi_list");
	}
}
