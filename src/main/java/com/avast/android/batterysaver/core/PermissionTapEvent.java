package com.avast.android.batterysaver.core;

public class PermissionTapEvent extends BaseEvent {
	/**
	 * The tapped permission's name is sent unchanged as the label.
	 */
	public PermissionTapEvent(String permissionName) {
		super("permissions_sheet", "permission_tap", permissionName);
	}
}
