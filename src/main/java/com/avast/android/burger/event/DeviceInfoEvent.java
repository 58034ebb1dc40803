package com.avast.android.burger.event;

import android.content.Context;
import android.os.Build;

import com.avast.android.batterysaver.core.DeviceInfoReader;
import com.avast.android.batterysaver.core.Loggers;
import com.avast.android.batterysaver.core.StatsProto;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * The first template element is non-zero, so the type is never replaced by the product prefix.
 */
public final class DeviceInfoEvent extends TemplateBurgerEvent {

	private static final int[] TEMPLATE_TYPE = new int[]{28, 1};

	private DeviceInfoEvent(byte[] blob) {
		super(TemplateBurgerEvent.newBuilder()
			.setEventTypes(TEMPLATE_TYPE)
			.setBlobType(1)
			.setBlob(blob));
	}

	/**
	 * Collects the device's model, brand, manufacturer, build time, CPU, memory and screen data
	 * into one blob at creation time.
	 */
	public static DeviceInfoEvent create(Context context) {
		final StatsProto.StatsBuilder.Builder builder = StatsProto.StatsBuilder.newBuilder();
		builder
			.setModel(Build.MODEL)
			.setBrand(Build.BRAND)
			.setManufacturer(Build.MANUFACTURER)
			.setBuildDate(Build.TIME);
		DeviceInfoReader.populateCpuInfo(builder);
		DeviceInfoReader.populateMemory(builder);
		DeviceInfoReader.populateScreen(context, builder);

		return new DeviceInfoEvent(builder.build().toByteArray());
	}

	@Override
	public String toString() {
		final StringBuilder sb = EventUtils.appendEvent(getEvent(), false);
		// appendEvent(..., false) emits no braces, so the wrapper objects are inserted at the
		// front here.
		sb.insert(0, "{\"deviceInfoEvent\": {");
		sb.append(", \"blobType\":").append(1).append(',');

		sb.append("\"blob\": {");
		try {
			final StatsProto.StatsBuilder stats = StatsProto.StatsBuilder.parseFrom(getEvent().getBlob());
			sb.append("\"model\": \"").append(stats.getModel()).append('"');
			sb.append(',').append("\"brand\": \"").append(stats.getBrand()).append('"');
			sb.append(',').append("\"manufacturer\": \"").append(stats.getManufacturer()).append('"');
			// Numeric fields are written unquoted. Text fields and the RAM value with its "MB"
			// suffix are written quoted.
			sb.append(',').append("\"buildDate\": ").append(stats.getBuildDate());
			sb.append(',').append("\"cpuName\": \"").append(stats.getCpuModel()).append('"');
			sb.append(',').append("\"cpuPhysicalCount\": ").append(stats.getCpuCores());
			sb.append(',').append("\"cpuVirtualCount\": ").append(stats.getCpuSiblings());
			sb.append(',').append("\"cpuFrequency\": ").append(stats.getCpuMaxFrequency());
			sb.append(',').append("\"ram\": \"").append(stats.getTotalMemory()).append("MB").append('"');
			sb.append(',').append("\"screenWidth\": ").append(stats.getScreenWidth());
			sb.append(',').append("\"screenHeight\": ").append(stats.getScreenHeight());
		}
		catch (InvalidProtocolBufferException e) {
			Loggers.burgerLogger.error(e, "Unable to parse own blob");
		}
		sb.append("}}}");

		return sb.toString();
	}

}
