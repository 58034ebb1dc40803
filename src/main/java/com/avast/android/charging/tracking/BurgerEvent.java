package com.avast.android.charging.tracking;

import com.avast.android.batterysaver.core.ChargingBlob;
import com.avast.android.burger.event.EventUtils;
import com.avast.android.burger.event.TemplateBurgerEvent;
import com.avast.android.charging.logging.Alfs;

public abstract class BurgerEvent extends TemplateBurgerEvent {

    /**
     * Set as the blob type and used as the middle element of every EVENT_TYPE.
     */
    public final static int BLOB_TYPE = 1;

    public BurgerEvent(int[] eventType, ChargingBlob.Blob blob) {
        super(newBuilder().setEventTypes(eventType).setBlobType(BLOB_TYPE).setBlob(blob.toByteArray()));
    }

    @Override
    public String toString() {
        StringBuilder sb = EventUtils.appendEvent(getEvent(), false)
                .insert(0, "{\"ChargingScreenBurgerEvent.ChargingState\": {")
                .append(", \"blobType\":").append(BLOB_TYPE).append(',')
                .append(" \"blob\": {");

        // On a parse failure the error is logged and the blob object stays empty.
        try {
            ChargingBlob.Blob blob = ChargingBlob.Blob.parseFrom(getEvent().getBlob().toByteArray());
            sb.append("\"BatteryPercentage\": \"").append(blob.getBatteryPercentage())
                    .append("\", ")
                    .append("\"EnabledDuration\": \"").append(blob.getEnabledDuration())
                    .append("\"");

        } catch (Exception e) {
            Alfs.CHARGING.error(e, "Unable to parse own blob");
        }

        // Closes the blob object and the two objects opened at the start, so braces stay balanced
        // even if parsing fails.
        sb.append("}}}");
        return sb.toString();
    }
}
