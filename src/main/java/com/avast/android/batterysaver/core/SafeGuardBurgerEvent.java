package com.avast.android.batterysaver.core;

import com.avast.android.burger.event.EventUtils;
import com.avast.android.burger.event.TemplateBurgerEvent;
import com.avast.android.notification.safeguard.SafeGuardInfo;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Base class for safeguard events whose details travel as an encoded SafeGuardInfoMessage blob.
 */
public abstract class SafeGuardBurgerEvent extends TemplateBurgerEvent {

    /**
     * Passed with the event type to EventUtils.withTypeAt; every subclass shares it.
     */
    private static final int[] protoPath = new int[] {
            35,
            1,
            0
    };

    protected SafeGuardBurgerEvent(int eventType, SafeGuardInfo safeGuardInfo, String trackingName, String notificationAction, boolean optOutState, boolean debug) {
        // blob type 1 carries the encoded SafeGuardInfo message
        super(TemplateBurgerEvent
                .newBuilder()
                .setEventTypes(EventUtils.withTypeAt(eventType, protoPath, 2))
                .setBlobType(1)
                .setBlob(encodeBlob(safeGuardInfo, trackingName, notificationAction, optOutState, debug))
        );
    }

    @Override
    public String toString() {
        // Decodes its own blob to print the fields. If parsing fails, the error is logged and the
        // blob prints as {}.
        StringBuilder sb = EventUtils.appendEvent(getEvent(), false);
        // The blob type 1 printed here must match the one set in the constructor.
        sb.append(", \"blobType\":").append(1).append(',');

        sb.append("\"blob\": {");
        try {
            BurgerMessages.SafeGuardInfoMessage safeGuardInfoMessage = BurgerMessages.SafeGuardInfoMessage.parseFrom(getEvent().getBlob());
            sb.append("\"campaignId\": \"").append(safeGuardInfoMessage.getCampaignId()).append('\"');
            sb.append(',').append("\"action\": \"").append(safeGuardInfoMessage.getAction()).append('\"');
            sb.append(',').append("\"source\": \"").append(safeGuardInfoMessage.getSource()).append('\"');
            sb.append(',').append("\"priority\": ").append(safeGuardInfoMessage.getPriority());
            sb.append(',').append("\"safeGuardCount\": \"").append(safeGuardInfoMessage.getSafeGuardCount()).append('\"');
            sb.append(',').append("\"trackingName\": \"").append(safeGuardInfoMessage.getTrackingName()).append('\"');
            sb.append(',').append("\"optOutState\": \"").append(safeGuardInfoMessage.getOptOutState()).append('\"');
            sb.append(',').append("\"dryRun\": \"").append(safeGuardInfoMessage.getDryRun()).append('\"');
        }
        catch (InvalidProtocolBufferException e) {
            Loggers.burgerLogger.error(e, "Unable to parse own blob");
        }
        sb.append("}");
        return sb.toString();
    }

    /**
     * campaignId and notificationAction are set only when non-null, because protobuf setters
     * reject null. trackingName is set without a check, so a null one throws here.
     */
    private static byte[] encodeBlob(SafeGuardInfo safeGuardInfo, String trackingName, String notificationAction, boolean optOutState, boolean debug) {
        BurgerMessages.SafeGuardInfoMessage.Builder builder = BurgerMessages.SafeGuardInfoMessage.newBuilder();

        String campaignId = safeGuardInfo.getCampaignId();
        if (campaignId != null) {
            builder.setCampaignId(campaignId);
        }

        if (notificationAction != null) {
            builder.setAction(notificationAction);
        }

        builder.setSource(safeGuardInfo.getSource())
                .setPriority(safeGuardInfo.getPriorityMode())
                .setSafeGuardCount(safeGuardInfo.getCountToSafeGuard())
                .setTrackingName(trackingName)
                .setOptOutState(optOutState)
                .setDryRun(debug);

        return builder.build().toByteArray();
    }
}
