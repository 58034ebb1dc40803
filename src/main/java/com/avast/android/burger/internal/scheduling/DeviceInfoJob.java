package com.avast.android.burger.internal.scheduling;

import android.content.Context;
import android.text.TextUtils;

import com.avast.android.batterysaver.core.BurgerPreferences;
import com.avast.android.batterysaver.core.BurgerStorage;
import com.avast.android.batterysaver.core.HashUtils2;
import com.avast.android.batterysaver.core.Loggers;
import com.avast.android.burger.event.DeviceInfoEvent;
import com.avast.android.burger.internal.BurgerMessageService;
import com.avast.android.burger.internal.dagger.BurgerComponent;
import com.avast.android.burger.internal.dagger.ComponentHolder;
import com.evernote.android.job.Job;

import javax.inject.Inject;

/**
 * Sends device info only when its fingerprint differs from the stored one.
 */
public final class DeviceInfoJob extends Job {
    @Inject
    BurgerStorage mSettings;

    private void injectDependencies() {
        BurgerComponent component = ComponentHolder.getComponent();
        if (component != null) {
            component.inject(this);
        }
    }

    @Override
    protected Job.Result onRunJob(Job.Params params) {
        // Stays SUCCESS unless device data or its fingerprint is missing.
        Job.Result result = Job.Result.SUCCESS;

        injectDependencies();

        Context context = getContext();
        // Runs even without the component by falling back to preferences built from the context.
        if (mSettings == null) {
            Loggers.burgerLogger.debug("DeviceInfoJob: DI failed for DeviceInfoJob, using default");
            mSettings = new BurgerPreferences(context);
        }

        DeviceInfoEvent ev = DeviceInfoEvent.create(context);
        com.google.protobuf.ByteString device = ev.getEvent().getBlob();
        // No device data means the job is rescheduled.
        if (device == null) {
            Loggers.burgerLogger.debug("DeviceInfoJob: Unable to get device info bytes");

            result = Job.Result.RESCHEDULE;
        } else {
            // The fingerprint is the SHA-1 hex of the device data. An empty hash is a permanent
            // FAILURE.
            String hash = HashUtils2.sha1Hex(device.toByteArray());
            if (TextUtils.isEmpty(hash)) {
                Loggers.burgerLogger.debug("DeviceInfoJob: Unable to prepare fingerprint");
                result = Job.Result.FAILURE;
            } else {

                // send the device info only when its fingerprint has changed
                String stored = mSettings.getDeviceInfoFingerprint();
                if (!hash.equals(stored)) {
                    BurgerMessageService.sendEvent(context, ev);
                    mSettings.setDeviceInfoFingerprint(hash);
                }

                // Marked done even when the fingerprint is unchanged and nothing was sent.
                mSettings.setDeviceInfoDone();
            }
        }

        return result;
    }
}
