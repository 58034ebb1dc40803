package com.avast.android.burger.event;

import android.text.TextUtils;

import com.avast.android.batterysaver.core.AnalyticsProto.CustomParam;
import com.avast.android.batterysaver.core.AnalyticsProto.DeviceInfo;
import com.avast.android.batterysaver.core.AnalyticsProto.Envelope;
import com.avast.android.batterysaver.core.AnalyticsProto.Event;
import com.avast.android.batterysaver.core.AnalyticsProto.ProductInfo;
import com.avast.android.batterysaver.core.AnalyticsProto.Record;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EventUtils {


	/**
	 * Returns true when the first type element is non-zero. An event with no types returns false.
	 */
	public static boolean isFlagged(Event event) {
		if (event.getTypeCount() < 1) {
			return false;
		}
		return event.getType(0) != 0;
	}

	public static String describeEvent(Event event) {
		final String result;
		if (event == null) {
			//noinspection HardCodedStringLiteral
			result = "null";
		}
		else {
			final StringBuilder sb = new StringBuilder();
			//noinspection HardCodedStringLiteral
			sb.append("Event\n{");
			final List<Integer> type = event.getTypeList();
			//noinspection HardCodedStringLiteral
			sb.append("\n  type: ");
			final Iterator<Integer> it = type.iterator();
			while (it.hasNext()) {
				sb.append(it.next());
				if (it.hasNext()) {
					sb.append('.');
				}
			}
			//noinspection HardCodedStringLiteral
			sb.append("\n}");
			result = sb.toString();
		}
		return result;
	}

	public static boolean hasSecondType(Event event) {
		if (event == null) {
			return false;
		}
		return event.getTypeCount() >= 2;
	}

	/**
	 * Return a list of Integers based on ints.
	 */
	public static List<Integer> toIntegerList(int[] eventType) {
		// A null array throws NullPointerException. An empty array gives an empty list, which
		// build() rejects.
		final List<Integer> lst = new ArrayList<Integer>(eventType.length);
		for (int i = 0; i < eventType.length; i++) {
			lst.add(eventType[i]);
		}
		return lst;
	}

	/**
	 * Sets 'type' at position 'position' to a copy of array 'templateEvent'
	 *
	 * @param type          what to set
	 * @param templateEvent raw array
	 * @param position      where to set
	 * @return copy of templateEvent where result[position] == type
	 */
	public static int[] withTypeAt(int type, int[] templateEvent, int position) {
		// Always copies, so shared static templates are never modified. A negative position throws
		// when the array is written.
		if (templateEvent.length == 0) {
			throw new ArrayIndexOutOfBoundsException("Template event can't be empty");
		}
		if (templateEvent.length <= position) {
			throw new ArrayIndexOutOfBoundsException("Position is greater then templateEvent size.");
		}
		final int[] result = new int[templateEvent.length];
		System.arraycopy(templateEvent, 0, result, 0, templateEvent.length);
		result[position] = type;
		return result;
	}

	public static boolean isExpired(TimedBurgerEvent event, long lastTime) {
		return !isExpiredSince(event.getInterval(), lastTime, false);
	}

	public static boolean isExpiredSince(long interval, long lastTime, boolean allowShortIntervals) {
		return checkExpired(System.currentTimeMillis(), interval, lastTime, allowShortIntervals);
	}

	public static boolean checkExpired(long now, long interval, long lastTime, boolean allowShortIntervals) {
		// A non-positive interval or last time always counts as expired.
		if (0 < interval && 0 < lastTime) {
			final long expiresAt = lastTime + interval;
			final boolean expired = now >= expiresAt;

			if (allowShortIntervals) {
				// For example, with interval=1000, lastTime=500 and now=1400, expiresAt is 1500.
				// This is not yet expired, but 100 < 500, so it returns true.
				return expired || expiresAt - now < interval / 2L;
			}

			return expired;
		}
		return true;
	}

	public static String toJson(Event event) {
		return appendEvent(event, true).toString();
	}


	/**
	 * With appendWholeObject set to false, the result has no enclosing braces and the caller must
	 * wrap it.
	 */
	public static StringBuilder appendEvent(Event event, boolean appendWholeObject) {
		final StringBuilder sb = new StringBuilder();
		if (appendWholeObject) {
			//noinspection HardCodedStringLiteral
			sb.append("{ \"burgerEvent\": {");
		}
		//noinspection HardCodedStringLiteral
		sb.append("\"type\": \"").append(joinEventType(event)).append("\",");
		//noinspection HardCodedStringLiteral
		sb.append("\"time\": \"").append(event.getTime()).append("\",");
		//noinspection HardCodedStringLiteral
		sb.append("\"customParams\": [");
		final int customParamsCount = event.getCustomParamCount();
		// A single param and several params render the same way. Each param is a quoted
		// "name:value:extra" string, separated by commas.
		if (customParamsCount == 1) {
			appendCustomParam(sb, event.getCustomParam(0));
		}
		else if (customParamsCount > 1) {
			boolean isFirst = true;
			for (CustomParam param : event.getCustomParamList()) {
				if (isFirst) {
					isFirst = false;
				}
				else {
					sb.append(",");
				}
				appendCustomParam(sb, param);
			}
		}
		sb.append("]");
		if (appendWholeObject) {
			sb.append("}}");
		}
		return sb;
	}

	public static String recordsToJson(Envelope envelope) {
		final StringBuilder sb = new StringBuilder();
		sb.append("{\"records\": [");
		boolean isFirst = true;
		for (Record record : envelope.getRecordList()) {
			if (isFirst) {
				isFirst = false;
			}
			else {
				sb.append(",");
			}
			appendRecord(record, sb);
		}
		sb.append("]}");
		return sb.toString();
	}

	public static void appendRecord(Record record, StringBuilder sb) {
		sb.append("{\"record\": {");
		// A null record gives an empty record object.
		if (record != null) {
			appendIdentity(record.getDeviceInfo(), sb).append(",");
			appendProduct(record.getProductInfo(), sb).append(",");
			appendRecordEvents(record, sb);
		}
		sb.append("}}");
	}

	public static void appendRecordEvents(Record record, StringBuilder sb) {
		sb.append("\"events\": [");
		boolean isFirst = true;
		for (Event event : record.getEventList()) {
			// Null events are skipped without affecting comma placement.
			if (event != null) {
				if (isFirst) {
					isFirst = false;
				}
				else {
					sb.append(",");
				}
				sb.append(toJson(event));
			}
		}
		sb.append(']');
	}

	public static StringBuilder appendIdentity(DeviceInfo deviceInfo, StringBuilder sb) {
		sb.append("\"identity\": {");
		// Optional identity fields are added with a leading comma only when set, so the object
		// stays valid JSON.
		if (deviceInfo != null) {
			sb.append("\"guid\": \"").append(deviceInfo.getGuid()).append("\",");
			sb.append("\"hwid\": \"").append(deviceInfo.getHwid()).append('"');
			if (deviceInfo.hasWalletKey()) {
				sb.append(",\"wallet key\": \"").append(deviceInfo.getWalletKey()).append('"');
			}
			if (deviceInfo.hasContainerId()) {
				sb.append(",\"container id\": \"").append(deviceInfo.getContainerId()).append('"');
			}
			if (deviceInfo.hasMachineId()) {
				sb.append(",\"machine id\": \"").append(deviceInfo.getMachineId()).append('"');
			}
			if (deviceInfo.hasVpnName()) {
				sb.append(",\"vpn name\": \"").append(deviceInfo.getVpnName()).append('"');
			}
		}
		sb.append("}");
		return sb;
	}

	public static StringBuilder appendProduct(ProductInfo product, StringBuilder sb) {
		sb.append("\"product\": {");
		if (product != null) {
			sb.append("\"buildVariant\": \"").append(product.getBuildVariant()).append("\",");
			sb.append("\"code\": \"").append(product.getProductCode()).append("\",");
			sb.append("\"internalVersion\": \"").append(product.getInternalVersion()).append("\",");
			sb.append("\"partnerId\": \"").append(product.getPartnerId()).append("\",");
			sb.append("\"platformVersion\": \"").append(product.getPlatformVersion()).append("\",");
			sb.append("\"variant\": \"").append(product.getVariant()).append('"');
			if (product.getVersion() != null) {
				sb.append(", \"version\": \"").append(product.getVersion().toStringUtf8()).append('"');
			}
		}
		sb.append("}");
		return sb;
	}

	private static StringBuilder appendCustomParam(StringBuilder sb, CustomParam param) {
		return sb.append('"')
			.append(param.getName())
			.append(':')
			.append(param.getValue())
			.append(':')
			.append(param.getExtra())
			.append('"');
	}

	/**
	 * @return raw format is `int`.`int`...`int` is e.g. "13.546"
	 */
	public static String joinEventType(Event event) {
		return TextUtils.join(".", event.getTypeList());
	}
}
