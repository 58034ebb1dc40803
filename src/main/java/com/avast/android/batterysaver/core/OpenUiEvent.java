package com.avast.android.batterysaver.core;

public class OpenUiEvent extends BaseEvent {

	/**
	 * The category and the action are the same string, open_ui.
	 */
	public OpenUiEvent() {
		super("open_ui", "open_ui");
	}
}
