package com.avast.android.adc.device;

/**
 * Holder for one SIM slot's identifiers. slotId stays -1 when the no-argument constructor is used,
 * as in the default TelephonyManager fallback.
 */
public class SlotInfo {

    private int slotId = -1;
    private String deviceId;
    private String subscriberId;
    private String line1Number;

    private String slotName = null;

    public SlotInfo() {
    }

    public SlotInfo(int slotId, String slotName) {
        this.slotId = slotId;
        this.slotName = slotName;
    }

    public int getSlotId() {
        return slotId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    public String getLine1Number() {
        return line1Number;
    }

    public void setLine1Number(String line1Number) {
        this.line1Number = line1Number;
    }
}
