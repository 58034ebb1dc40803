package com.avast.android.batterysaver.core;

public class ChangeTimeRangeEvent extends BaseEvent {

	/**
	 * shift must be non-null, and the label is its value; for example, TWO_WEEKS gives 2_weeks.
	 */
	public ChangeTimeRangeEvent(TimeRange shift) {
		super("tools_tab", "change_time_range", shift.getValue());
	}

	public enum TimeRange {
		DAY("1_day"),
		WEEK("1_week"),
		TWO_WEEKS("2_weeks"),
		MONTH("1_month");

		private final String value;

		private TimeRange(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}
}
