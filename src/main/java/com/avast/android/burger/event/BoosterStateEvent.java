package com.avast.android.burger.event;

import com.avast.android.batterysaver.core.BoosterStateProto;
import com.avast.android.batterysaver.core.Loggers;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * The caller's type goes in the first position of the template, and the blob holds a serialized
 * booster state message.
 */
public class BoosterStateEvent extends TimedBurgerEvent {

	private static final int[] TEMPLATE_TYPE = new int[]{0, 64, 1};

	private BoosterStateEvent(int type, byte[] blob, long interval) {
		super(
			newBuilder().setEventTypes(EventUtils.withTypeAt(type, TEMPLATE_TYPE, 0))
				.setBlobType(1)
				.setBlob(blob),
			interval);
	}

	public static BoosterStateEvent of(int type, BoosterStateProto.BoosterState.Builder builder, long interval) {
		return new BoosterStateEvent(type,
			builder.build().toByteArray(),
			interval);
	}

	@Override
	public String toString() {
		final StringBuilder sb = EventUtils.appendEvent(getEvent(), false);
		sb.insert(0, "{\"contextInfoEvent\": {");
		// Blob type 1 is hard-coded here to match setBlobType(1) in the constructor.
		sb.append(", \"blobType\":").append(1).append(',');

		sb.append("\"blob\": {");
		try {
			final BoosterStateProto.BoosterState boosterState = BoosterStateProto.BoosterState.parseFrom(getEvent().getBlob());
			sb.append("\"boosterState\": \"").append(boosterState.getBoosterState()).append('"');
			sb.append(',').append("\"isSilent\": \"").append(boosterState.isSilent()).append('"');
			sb.append(',').append("\"optimizationState\": \"").append(boosterState.getOptimizationState()).append('"');
		}
		catch (InvalidProtocolBufferException e) {
			Loggers.burgerLogger.error(e, "Unable to parse blob");
		}
		// Closes the blob object and the two objects opened by the inserted prefix.
		sb.append("}}}");

		return sb.toString();
	}

}
