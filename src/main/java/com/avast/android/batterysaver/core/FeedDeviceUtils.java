package com.avast.android.batterysaver.core;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;
import java.util.TimeZone;

public class FeedDeviceUtils {    

    /**
     * The result is in milliseconds and includes any daylight-saving shift at that instant, so two
     * timestamps can give different offsets.
     */
    public static long getTimeZoneOffset(long timestamp) {
        return TimeZone.getDefault().getOffset(timestamp);
    }

    public static String getLocaleName()
    {
        return Locale.getDefault().toString();
    }

    public static int getBucket(String guid)
    {
        // A null or empty guid always falls into bucket 0.
        if (TextUtils.isEmpty(guid))
        {
            return 0;
        }
        int magic = (int) Math.abs(hashToLong(com.google.protobuf.ByteString.copyFromUtf8(guid))) % 100;
        return magic;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    private static long hashToLong(com.google.protobuf.ByteString hash)
    {
        return hash.asReadOnlyByteBuffer().getLong();
    }

	public static String describeClientInfo(FeedProto.ClientInfo info) {
		// Only fields that are set are printed, each on its own line. The result therefore starts
		// with a newline, or is empty when no field is set.
		StringBuilder sb = new StringBuilder();
		if (info.hasAndroidVersion()) {
			sb.append("\nAndroidVersion = ").append(info.getAndroidVersion());
		}
		if (info.hasDeviceLocale()) {
			sb.append("\nDeviceLocale = ").append(info.getDeviceLocale());
		}
		if (info.hasDeviceManufacturer()) {
			sb.append("\nDeviceManufacturer = ").append(info.getDeviceManufacturer());
		}
		if (info.hasDeviceModel()) {
			sb.append("\nDeviceModel = ").append(info.getDeviceModel());
		}
		if (info.hasDeviceType()) {
			sb.append("\nDeviceType = ").append(info.getDeviceType());
		}
		if (info.hasFeedId()) {
			sb.append("\nFeedId = ").append(info.getFeedId());
		}
		if (info.hasGuid()) {
			sb.append("\nGuid = ").append(info.getGuid());
		}
		if (info.hasFeedClientVersion()) {
			sb.append("\nFeedClientVersion = ").append(info.getFeedClientVersion());
		}
		if (info.hasMobileCarrierSim1()) {
			sb.append("\nMobileCarrierSim1 = ").append(info.getMobileCarrierSim1());
		}
		if (info.hasMobileCarrierSim2()) {
			sb.append("\nMobileCarrierSim2 = ").append(info.getMobileCarrierSim2());
		}
		if (info.hasMyAvastInUse()) {
			sb.append("\nMyAvastInUse = ").append(info.getMyAvastInUse());
		}
		if (info.hasPackageName()) {
			sb.append("\nPackageName = ").append(info.getPackageName());
		}
		if (info.hasPartnerId()) {
			sb.append("\nPartnerId = ").append(info.getPartnerId());
		}
		if (info.hasProfileId()) {
			sb.append("\nProfileId = ").append(info.getProfileId());
		}
		if (info.hasReferer()) {
			sb.append("\nReferer = ").append(info.getReferer());
		}
		if (info.hasScreenDpi()) {
			sb.append("\nScreenDpi = ").append(info.getScreenDpi());
		}
		if (info.hasScreenResolutionHeight()) {
			sb.append("\nScreenResolutionHeight = ").append(info.getScreenResolutionHeight());
		}
		if (info.hasScreenResolutionWidth()) {
			sb.append("\nScreenResolutionWidth = ").append(info.getScreenResolutionWidth());
		}
		if (info.hasTestGroup()) {
			sb.append("\nTestGroup = ").append(info.getTestGroup());
		}
		if (info.hasTimeZone()) {
			sb.append("\nTimeZone = ").append(info.getTimeZone());
		}
		if (info.hasUserEmail()) {
			sb.append("\nUserEmail = ").append(info.getUserEmail());
		}
		if (info.hasVersionCode()) {
			sb.append("\nVersionCode = ").append(info.getVersionCode());
		}
		if (info.hasVersionNumber()) {
			sb.append("\nVersionNumber = ").append(info.getVersionNumber());
		}
		if (info.hasCustomParams()) {
			sb.append("\nCustomParams = ").append(describeParamMap(info.getCustomParams()));
		}
		return sb.toString();
	}

	/**
	 * Entries are joined with commas and no spaces, for example "{a:1,b:2}". An empty map gives
	 * "{}".
	 */
	public static String describeParamMap(FeedProto.ParamMap paramMap) {
		int count = paramMap.getEntryCount();
		if (count == 0) {
			return "{}";
		}
		StringBuilder sb = new StringBuilder().append('{');
		if (count == 1) {
			appendParam(sb, paramMap.getEntry(0));
		} else {
			boolean first = true;
			for (FeedProto.ParamEntry p : paramMap.getEntryList()) {
				if (first) {
					first = false;
				} else {
					sb.append(',');
				}
				appendParam(sb, p);
			}
		}
		return sb.append('}').toString();
	}

	private static void appendParam(StringBuilder sb, FeedProto.ParamEntry p) {
		if (p.hasKey()) {
			sb.append(p.getKey());
		}
		// The colon is always written, so an entry without a key prints as ":value".
		sb.append(':');
		// value takes precedence over alternativeValue. Only when both are unset are firstPart and
		// secondPart written, joined with no separator.
		if (p.hasValue()) {
			sb.append(p.getValue());
		} else if (p.hasAlternativeValue()) {
			sb.append(p.getAlternativeValue());
		} else {
			if (p.hasFirstPart()) {
				sb.append(p.getFirstPart());
			}
			if (p.hasSecondPart()) {
				sb.append(p.getSecondPart());
			}
		}
	}
}
