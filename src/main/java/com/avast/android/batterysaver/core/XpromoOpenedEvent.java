package com.avast.android.batterysaver.core;

public class XpromoOpenedEvent extends BaseEvent {

	/**
	 * There is no label; the number of promoted items goes in the numeric value slot.
	 */
	public XpromoOpenedEvent(long itemCount) {
		super("xpromo", "opened", null, itemCount);
	}
}
