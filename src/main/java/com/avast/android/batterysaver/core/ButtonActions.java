package com.avast.android.batterysaver.core;

public class ButtonActions {

	/**
	 * The values are short strings written into event labels; for example, ENABLED is "on".
	 */
	public enum ConfirmationAction {
		ENABLED("on"),
		DISABLED("off"),
		CONFIRM("ok"),
		CANCEL("cancel");

		private String value;

		ConfirmationAction(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}
}
