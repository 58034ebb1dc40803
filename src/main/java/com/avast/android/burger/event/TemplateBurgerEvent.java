package com.avast.android.burger.event;

import com.avast.android.batterysaver.core.AnalyticsProto;
import com.avast.android.batterysaver.core.Loggers;
import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.internal.dagger.BurgerComponent;
import com.avast.android.burger.internal.dagger.ComponentHolder;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

public class TemplateBurgerEvent {

	private final AnalyticsProto.Event mEvent;

	/**
	 * Builds the protobuf event right away, so a builder that fails validation throws here and no
	 * event object is created.
	 */
	protected TemplateBurgerEvent(Builder builder) {
		mEvent = builder.build();
	}

	final public AnalyticsProto.Event getEvent() {
		return mEvent;
	}

	protected static Builder newBuilder() {
		return new Builder();
	}

	/**
	 * Returns a builder that rebuilds an equivalent event. Custom params already include the
	 * merged common params; building again does not duplicate them, because common params replace
	 * any event param of the same name.
	 */
	public final Builder toBuilder() {
		final Builder builder = new Builder();
		builder.setEventTypes(mEvent.getTypeList());
		// The event stores whole seconds, so sub-second precision is lost. For example, 1500 ms
		// was stored as 1 and comes back as 1000 ms.
		builder.setTimeMillis(1000L * mEvent.getTime());
		// Must come after setTimeMillis, which recomputes the offset from the default time zone
		// and would overwrite the stored one.
		builder.setTimezoneOffset(mEvent.getTimezoneOffset());

		if (mEvent.hasBlob()) {
			builder.setBlob(mEvent.getBlob().toByteArray());
			builder.setBlobType(mEvent.getBlobType());
		}
		if (0 < mEvent.getCustomParamCount()) {
			builder.setCustomParams(mEvent.getCustomParamList());
		}

		return builder;
	}

	@Override
	public String toString() {
		return EventUtils.toJson(mEvent);
	}

	/**
	 * @return raw format is `int`.`int`...`int` is e.g. "13.546"
	 */
	public String getEventType() {
		return EventUtils.joinEventType(mEvent);
	}

	/**
	 * Compare a protobuf event type with this event type
	 *
	 * @param event The event to compare with
	 * @return True, if this event has the same type as the given one
	 */
	public boolean hasSameEventType(AnalyticsProto.Event event) {
		// Compares the full type list, in order. A null event never matches.
		return event != null && mEvent.getTypeList().equals(event.getTypeList());
	}

	public static final class Builder {
		private List<Integer> eventTypes;
		private List<AnalyticsProto.CustomParam> customParams = null;
		/**
		 * The default time is taken when the builder is created, not when build() runs.
		 */
		private long timeMillis = System.currentTimeMillis();
		private int timezoneOffset = getTimezoneOffset(TimeZone.getDefault(), timeMillis);
		private byte[] blob = null;
		private int blobType;

		@Inject
		protected List<AnalyticsProto.CustomParam> mCommonCustomParams;
		@Inject
		protected BurgerConfig mBurgerConfig;

		/**
		 * Without a component, nothing is injected. Common params and the config stay null, so
		 * build() adds no common params and does no prefix substitution.
		 */
		private Builder() {
			final BurgerComponent burgerComponent = ComponentHolder.getComponent();
			if (burgerComponent != null) {
				burgerComponent.inject(this);
			}
			else {
				Loggers.burgerLogger.warning("Init was not completed! Event will be valid for only internal library use!");
			}
		}

		private int getTimezoneOffset(TimeZone timeZone, long timeMillis) {
			// TimeZone.getOffset returns milliseconds, so this gives minutes. For example, UTC+2
			// is 7200000 / 60000 = 120.
			return timeZone.getOffset(timeMillis) / 60000;
		}

		/**
		 * Sets event types. This is the only required field.
		 *
		 * @param eventTypes List of event types
		 * @return This Builder
		 */
		public Builder setEventTypes(List<Integer> eventTypes) {
			this.eventTypes = eventTypes;
			return this;
		}

		public Builder setEventTypes(int[] eventTypes) {
			this.eventTypes = EventUtils.toIntegerList(eventTypes);
			return this;
		}

		public Builder setCustomParams(List<AnalyticsProto.CustomParam> customParams) {
			this.customParams = customParams;
			return this;
		}

		/**
		 * @param name  Name of the param
		 * @param value Value of the param
		 * @return this Builder
		 */
		public Builder addCustomParam(String name, String value) {
			if (customParams == null) {
				customParams = new ArrayList<AnalyticsProto.CustomParam>();
			}
			final AnalyticsProto.CustomParam.Builder builder = AnalyticsProto.CustomParam.newBuilder();
			builder.setName(name);
			if (value != null) {
				builder.setValue(value);
			}
			customParams.add(builder.build());
			return this;
		}

		public Builder setTimeMillis(long timeMillis) {
			this.timeMillis = timeMillis;
			// A new time can fall on the other side of a daylight-saving change, so the offset is
			// recalculated. Call setTimezoneOffset afterwards to override it.
			timezoneOffset = getTimezoneOffset(TimeZone.getDefault(), timeMillis);
			return this;
		}

		public Builder setTimezoneOffset(int timezoneOffset) {
			this.timezoneOffset = timezoneOffset;
			return this;
		}

		/**
		 * This data will be copied and it should contain only these bytes
		 * without any other data/offset/padding.
		 *
		 * @param blob Blob data
		 * @return this Builder
		 */
		public Builder setBlob(byte[] blob) {
			if (blob == null) {
				this.blob = null;
			}
			else {
				this.blob = new byte[blob.length];
				System.arraycopy(blob, 0, this.blob, 0, blob.length);
			}
			return this;
		}

		public Builder setBlobType(int type) {
			blobType = type;
			return this;
		}

		protected AnalyticsProto.Event build() {

			// An empty or null type list, or a null element, is rejected before anything is built.
			if (eventTypes == null || eventTypes.isEmpty()) {
				throw new IllegalArgumentException("Event type is not set");
			}
			if (eventTypes.contains(null)) {
				throw new IllegalArgumentException("Event type cannot contain null");
			}

			final AnalyticsProto.Event.Builder eventBuilder = AnalyticsProto.Event.newBuilder();
			int productEventTypePrefix = eventTypes.get(0);
			// A first type of 0 is replaced by the configured product prefix. This only happens
			// when a config was injected.
			if (mBurgerConfig != null && productEventTypePrefix == 0) {
				eventTypes = new ArrayList<Integer>(eventTypes);
				eventTypes.set(0, mBurgerConfig.getProductEventTypePrefix());
			}
			eventBuilder.addAllType(eventTypes);

			List<AnalyticsProto.CustomParam> mergedList = null;
			if (customParams != null && !customParams.isEmpty()) {
				// Works on a copy, so removing duplicate names never alters the caller's list or
				// the injected common list.
				mergedList = new ArrayList<AnalyticsProto.CustomParam>(customParams);
			}
			if (mCommonCustomParams != null && !mCommonCustomParams.isEmpty()) {
				// we have common custom params, so let's merge them
				if (mergedList == null) {
					mergedList = new ArrayList<AnalyticsProto.CustomParam>(mCommonCustomParams);
				}
				else {
					// The i-- re-checks the index after a removal. For example, event [a, b] and
					// common [b, c] give [a, b(common), c].
					for (int i = 0; i < mergedList.size(); ++i) {
						AnalyticsProto.CustomParam old = mergedList.get(i);
						for (int k = 0; k < mCommonCustomParams.size(); ++k) {
							AnalyticsProto.CustomParam newer = mCommonCustomParams.get(k);
							if (old.getName().equals(newer.getName())) {
								// common params replace event params of the same name
								mergedList.remove(i--);
								break;
							}
						}
					}
					// Common params always come after the event's own params.
					mergedList.addAll(mCommonCustomParams);
				}
			}
			if (mergedList != null) {
				eventBuilder.addAllCustomParam(mergedList);
			}

			eventBuilder.setTimezoneOffset(timezoneOffset);
			eventBuilder.setTime(timeMillis / 1000L);
			if (blob != null) {
				final ByteString bytes = ByteString.copyFrom(blob);
				eventBuilder.setBlob(bytes);
				eventBuilder.setBlobType(blobType);
			}
			return eventBuilder.build();
		}

	}

}
