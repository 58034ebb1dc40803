package com.avast.android.adc.api;

import android.text.TextUtils;

import com.avast.android.adc.AdcConfig;
import com.avast.android.adc.device.DeviceInfo;
import com.avast.android.adc.device.SlotInfo;
import com.avast.android.adc.sched.AdcScheduler;
import com.avast.android.batterysaver.core.AdcLog;
import com.avast.android.batterysaver.core.AdcStateStore;
import com.avast.android.batterysaver.core.AdcValueStore;
import com.avast.android.batterysaver.core.BackgroundTask;
import com.avast.android.batterysaver.core.ErrorReporter;
import com.google.protobuf.ByteString;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.RetrofitError;

/**
 * Sends this app's device-control values and the device's SIM slots to the device-control server: once
 * after initialization, then by the periodic AdcJob, on an account change and on a CONTACT_SERVER push. A
 * send that fails is retried through ErrorReporter under the key Adc registers.
 */
@Singleton
public class AdcSender {

    static final String RETRY_KEY = "AdcApi#sendMessage";

    private final AdcConfig config;
    private final AdcApi api;
    private final DeviceInfo deviceInfo;
    private final AdcStateStore stateStore;
    private final AdcApiHolder apiHolder;
    private final AdcValueStore valueStore;
    private final AdcScheduler scheduler;

    @Inject
    public AdcSender(AdcConfig config, AdcApi api, DeviceInfo deviceInfo, AdcStateStore stateStore,
            AdcApiHolder apiHolder, AdcValueStore valueStore, AdcScheduler scheduler) {
        this.config = config;
        this.api = api;
        this.deviceInfo = deviceInfo;
        this.stateStore = stateStore;
        this.apiHolder = apiHolder;
        this.valueStore = valueStore;
        this.scheduler = scheduler;
    }

    /**
     * The first send after Adc.initialize, off the calling thread; the periodic update is scheduled once.
     */
    public void sendInitial() {
        new BackgroundTask<Void>() {
            @Override
            public void doWork() {
                if (!stateStore.isInitialized()) {
                    scheduler.schedulePeriodicUpdate();
                    stateStore.setInitialized();
                }
                sendIfAllowed();
            }
        }.runTask();
    }

    /**
     * Sends when the account-backed storage is on. Returns false only when the send failed (a retry is
     * then scheduled).
     */
    public boolean sendIfAllowed() {
        if (!isAllowed()) {
            AdcLog.LOG.info("Sending not allowed, account storage is off");
            return true;
        }
        return send(api);
    }

    /**
     * A CONTACT_SERVER push: sends to the server it names, or to the configured one.
     */
    public void sendOnPush(String serverUrl) {
        if (isAllowed()) {
            send(TextUtils.isEmpty(serverUrl) ? api : apiHolder.getApi(serverUrl));
        }
    }

    private boolean isAllowed() {
        return config.getOptions().isEnabled();
    }

    private boolean send(AdcApi target) {
        try {
            target.sendMessage(buildMessage());
            valueStore.recordLastMessageTime();
            AdcLog.LOG.info("Message sent");
            return true;
        } catch (RetrofitError error) {
            AdcLog.LOG.info(error, "Sending failed");
            ErrorReporter.getInstance().scheduleRetry(error, RETRY_KEY, 60, 5);
            return false;
        }
    }

    private AdcProto.AdcMessage buildMessage() {
        String packageName = config.getContext().getPackageName();
        AdcProto.AdcMessage.Builder message = AdcProto.AdcMessage.newBuilder()
                .setPackageName(packageName)
                .setProductCode(valueStore.getProductCode(packageName))
                .addAllAdditionalProductCode(valueStore.getAdditionalProductCodes(packageName));
        String guid = valueStore.getGuid(packageName);
        if (guid != null) {
            message.setGuid(guid);
        }
        String legacyAuid = valueStore.getLegacyAuid();
        if (legacyAuid != null) {
            message.setLegacyAuid(legacyAuid);
        }
        for (int type : valueStore.getCustomTypes(packageName)) {
            ByteString value = valueStore.getCustomValue(packageName, type);
            if (value != null) {
                message.addCustomValue(AdcProto.CustomValue.newBuilder().setType(type).setValue(value).build());
            }
        }
        for (SlotInfo slotInfo : deviceInfo.getSlots()) {
            AdcProto.Slot.Builder slot = AdcProto.Slot.newBuilder();
            if (slotInfo.getDeviceId() != null) {
                slot.setDeviceId(slotInfo.getDeviceId());
            }
            if (slotInfo.getSubscriberId() != null) {
                slot.setSubscriberId(slotInfo.getSubscriberId());
            }
            if (slotInfo.getLine1Number() != null) {
                slot.setLine1Number(slotInfo.getLine1Number());
            }
            message.addSlot(slot.build());
        }
        return message.build();
    }
}
