package com.avast.android.batterysaver.core;

public class UpdatePopupEvent extends BaseEvent {

	/**
	 * action must be non-null, and the label says whether the update was forced or optional.
	 */
	public UpdatePopupEvent(PopupAction action, boolean forceUpdate) {
		super("update_popup", action.getValue(), forceUpdate ? "forced" : "optional");
	}

	public enum PopupAction {
		TAP("tap"),
		DISMISS("dismiss"),
		VIEW("view");

		private String value;

		private PopupAction(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}
}
