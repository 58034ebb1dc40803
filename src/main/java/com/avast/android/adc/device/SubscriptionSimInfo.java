package com.avast.android.adc.device;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists active subscriptions from SubscriptionManager (API 22 and later), once, at construction.
 */
@TargetApi(22)
public class SubscriptionSimInfo implements SimSlotInfoSource {

    private Context context;
    private final List<SlotInfo> slotInfos = new ArrayList<>();

    public SubscriptionSimInfo(Context ctx) {
        context = ctx;
        collectSubscriptionSlots();
    }

    @Override
    public int getSlotCount() {
        return slotInfos.size();
    }

    @Override
    public String getDeviceId(int index) {
        return slotInfos.get(index).getDeviceId();
    }

    @Override
    public String getSubscriberId(int index) {
        return slotInfos.get(index).getSubscriberId();
    }

    @Override
    public String getLine1Number(int index) {
        return slotInfos.get(index).getLine1Number();
    }

    /**
     * Every slot gets the same device identifier, and the subscription id is stored as the
     * subscriber ID. Ids below 1000 and repeated ids are skipped. A null subscription list leaves
     * zero slots.
     */
    private void collectSubscriptionSlots() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        SubscriptionManager sm = SubscriptionManager.from(context);
        String deviceId = getDeviceIdentifier(tm);
        List<SubscriptionInfo> subscriptions = sm.getActiveSubscriptionInfoList();
        List<Integer> seenSubscriptionIds = new ArrayList<>();
        if (subscriptions != null) {
            for (SubscriptionInfo si : subscriptions) {
                Integer subscriptionId = si.getSubscriptionId();
                if (!seenSubscriptionIds.contains(subscriptionId) && subscriptionId >= 1000) {
                    SlotInfo slotInfo = new SlotInfo();
                    slotInfo.setDeviceId(deviceId);
                    slotInfo.setSubscriberId(Integer.toString(subscriptionId));
                    slotInfo.setLine1Number(si.getNumber());
                    seenSubscriptionIds.add(subscriptionId);
                    slotInfos.add(slotInfo);
                }
            }
        }
    }

    /**
     * Uses getImei() on API 26 and later and getDeviceId() below that. Both need phone-state
     * permission.
     */
    @SuppressLint("HardwareIds")
    @TargetApi(26)
    private String getDeviceIdentifier(TelephonyManager tm) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return tm.getImei();
        } else {
            return tm.getDeviceId();
        }
    }

}
