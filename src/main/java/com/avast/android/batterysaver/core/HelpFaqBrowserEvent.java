package com.avast.android.batterysaver.core;

public class HelpFaqBrowserEvent extends BaseEvent {

	/**
	 * faqOpen must be non-null because its value becomes the label; for example, FORUM gives
	 * "forum".
	 */
	public HelpFaqBrowserEvent(HelpLink faqOpen) {
		super("help_faq", "open_browser", faqOpen.getValue());
	}

	public enum HelpLink {
		READ_MORE("read_more"),
		FORUM("forum");

		private final String value;

		private HelpLink(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}
}
