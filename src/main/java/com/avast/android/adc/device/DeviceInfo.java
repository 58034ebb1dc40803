package com.avast.android.adc.device;

import android.content.Context;
import android.os.Build;

import com.avast.android.batterysaver.core.AdcLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's SIM slots, read anew for each message: from SubscriptionManager on API 22 and later,
 * by TelephonyInfoV9's probing below that.
 */
public class DeviceInfo {

    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    /**
     * Empty without the phone-state permission.
     */
    public List<SlotInfo> getSlots() {
        List<SlotInfo> slots = new ArrayList<>();
        try {
            SimSlotInfoSource source = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                    ? new SubscriptionSimInfo(context) : new TelephonyInfoV9(context);
            for (int i = 0; i < source.getSlotCount(); i++) {
                SlotInfo slot = new SlotInfo();
                slot.setDeviceId(source.getDeviceId(i));
                slot.setSubscriberId(source.getSubscriberId(i));
                slot.setLine1Number(source.getLine1Number(i));
                slots.add(slot);
            }
        } catch (SecurityException e) {
            AdcLog.LOG.info("No phone-state permission, SIM slots left out");
        }
        return slots;
    }
}
