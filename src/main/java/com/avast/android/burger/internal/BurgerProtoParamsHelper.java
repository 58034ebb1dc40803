package com.avast.android.burger.internal;

import android.os.Build;

import com.avast.analytics.sender.proto.AnalyticsProto;
import com.google.protobuf.ByteString;

import java.util.List;
import java.util.TimeZone;

/**
 * Holds process-wide static state. Identity, product and custom params set once here apply to
 * every record and event built afterwards.
 */
public class BurgerProtoParamsHelper {

    private static AnalyticsProto.Identity identity;
    private static AnalyticsProto.Product product;
    private static List<AnalyticsProto.CustomParam> customParams;

    public static void setIdentity(AnalyticsProto.Identity identity) {
        BurgerProtoParamsHelper.identity = identity;
    }

    public static void setProduct(AnalyticsProto.Product product) {
        BurgerProtoParamsHelper.product = product;
    }

    public static void setCustomParams(List<AnalyticsProto.CustomParam> customParams) {
        BurgerProtoParamsHelper.customParams = customParams;
    }

    /**
     * The version is always 8. Identity, event or product are left out when null, and a record can
     * be built before the setters are called.
     */
    public static AnalyticsProto.Record buildRecord(AnalyticsProto.Event event) {
        AnalyticsProto.Record.Builder recordBuilder = AnalyticsProto.Record.newBuilder();

        recordBuilder.setVersion(8);
        if (identity != null) recordBuilder.setIdentity(identity);
        if (event != null) recordBuilder.setEvent(event);
        if (product != null) recordBuilder.setProduct(product);

        return recordBuilder.build();
    }


    /**
     * Hardware ID and GUID are required. The other IDs are simply omitted when null.
     */
    public static AnalyticsProto.Identity buildIdentity(String auid, String hardwareId, String guid, String secondaryId,
            String installerId) {
        AnalyticsProto.Identity.Builder identityBuilder = AnalyticsProto.Identity.newBuilder();

        if (auid != null) identityBuilder.setAuid(auid);
        if (hardwareId != null) {
            identityBuilder.setHardwareId(hardwareId);
        } else {
            throw new IllegalArgumentException("Hardware ID is not set");
        }
        if (guid != null) {
            identityBuilder.setGuid(guid);
        } else {
            throw new IllegalArgumentException("GUID is not set");
        }
        if (secondaryId != null) identityBuilder.setSecondaryId(secondaryId);
        if (installerId != null) identityBuilder.setInstallerId(installerId);

        return identityBuilder.build();

    }

    /**
     * The version is stored as UTF-8 bytes, and a null version throws. The platform version comes
     * from the running device.
     */
    public static AnalyticsProto.Product buildProduct(int productCode, String productVersion, int eventTypePrefix,
            int flags) {
        AnalyticsProto.Product.Builder productBuilder = AnalyticsProto.Product.newBuilder();

        productBuilder.setCode(productCode);
        if (productVersion != null) {
            productBuilder.setVersion(ByteString.copyFromUtf8(productVersion));
        } else {
            throw new IllegalArgumentException("Product version is not set");
        }
        productBuilder.setEventTypePrefix(eventTypePrefix);
        if (AnalyticsProto.Platform.ANDROID != null) productBuilder.setPlatform(AnalyticsProto.Platform.ANDROID);
        productBuilder.setPlatformVersion(Build.VERSION.RELEASE);
        productBuilder.setFlags(flags);

        return productBuilder.build();
    }


    public static AnalyticsProto.Event buildEvent(Iterable<Integer> eventType,
            Iterable<AnalyticsProto.CustomParam> customParamList, long time, byte[] extrasByteArray, int extrasType) {

        AnalyticsProto.Event.Builder eventBuilder = AnalyticsProto.Event.newBuilder();

        //set event type
        if (eventType != null) {
            eventBuilder.addAllType(eventType);
        } else {
            throw new IllegalArgumentException("Event type is not set");
        }

        // Global custom params are added first, so they precede the event's own params in the
        // list.
        if (BurgerProtoParamsHelper.customParams != null && !BurgerProtoParamsHelper.customParams.isEmpty()) {
            eventBuilder.addAllCustomParams(BurgerProtoParamsHelper.customParams);
        }
        if (customParamList != null) {
            eventBuilder.addAllCustomParams(customParamList);
        }

        //set offset from GMT in minutes
        eventBuilder.setTimezoneOffset(TimeZone.getDefault().getOffset(time) / 60000);
        //set timestamp in seconds from UNIX epoch
        eventBuilder.setTime(time / 1000);

        // The extras type is written only together with extras. Without extras, extrasType is
        // ignored.
        if (extrasByteArray != null) {
            eventBuilder.setExtras(ByteString.copyFrom(extrasByteArray));
            eventBuilder.setExtrasType(extrasType);
        }

        return eventBuilder.build();

    }

}
