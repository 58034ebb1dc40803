package com.avast.android.batterysaver.core;

public class PermissionsDismissEvent extends BaseEvent {

	/**
	 * The label only says whether the required permission was granted at dismiss time.
	 */
	public PermissionsDismissEvent(boolean hasRequiredPermission) {
		super("permissions_sheet", "dismiss", hasRequiredPermission ? "permissions_complete" : "permissions_incomplete");
	}
}
