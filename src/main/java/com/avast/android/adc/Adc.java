/*
 * Process-wide singleton that wires its dependencies through Dagger once and then routes push
 * commands and custom messages to them. initialize must succeed before handlePushCommand or
 * storeMessage do anything; until then both log and return early. The component field serves as
 * the initialized flag: it is set and the three @Inject fields filled inside one synchronized
 * block, and the other methods check it under the same lock.
 */
package com.avast.android.adc;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.avast.android.adc.api.AccountReceiver;
import com.avast.android.adc.api.AdcSender;
import com.avast.android.adc.dagger.AdcInjector;
import com.avast.android.adc.dagger.AdcModule;
import com.avast.android.adc.dagger.DaggerAdcComponent;
import com.avast.android.adc.sched.AdcJobCreator;
import com.avast.android.batterysaver.core.AdcLog;
import com.avast.android.batterysaver.core.AdcValueStore;
import com.avast.android.batterysaver.core.ErrorReporter;
import com.avast.android.batterysaver.core.SendCallback;
import com.evernote.android.job.JobManager;
import com.google.protobuf.ByteString;

import javax.inject.Inject;

public class Adc {

    /**
     * volatile is what lets the double-checked locking in getInstance hand a fully built instance
     * to other threads.
     */
    private static volatile Adc instance;
    private volatile AdcInjector component;
    @Inject
    AccountReceiver mAccountBroadcastReceiver;
    @Inject
    AdcValueStore mStorage;
    @Inject
    AdcSender mSender;

    private Adc() {
    }

    public static Adc getInstance() {
        if (instance == null) {
            synchronized (Adc.class) {
                if (instance == null) {
                    instance = new Adc();
                }
            }
        }

        return instance;
    }

    public boolean initialize(AdcConfig config) {
        synchronized (this) {
            // already initialized?
            if (component != null) {
                return true;
            }

            // Returns false without building anything when accounts are not required or the
            // options are disabled, so a later call with other options can still initialize.
            if (!config.getOptions().isAccountsRequired() || !config.getOptions().isEnabled()) {
                return false;
            }

            AdcModule module = new AdcModule(config);
            component = DaggerAdcComponent.builder()
                    .setAdcModule(module)
                    .build();

            component.injectAdc(this);
        }

        // These steps run outside the lock and only on the first successful call; a concurrent
        // second call returns true from the check above even while they are still running.
        Context context = config.getContext();

        ErrorReporter.getInstance().init(context);
        ErrorReporter.getInstance().registerCallback("AdcApi#sendMessage", new SendCallback() {
            @Override
            public boolean isAllowed() {
                // The error reporter's permission to send under this key follows mSender's
                // sendIfAllowed answer at the moment of each check.
                return mSender.sendIfAllowed();
            }
        });

        JobManager.create(context).addJobCreator(new AdcJobCreator());

        mAccountBroadcastReceiver.register();

        mSender.sendInitial();

        return true;
    }

    public boolean handlePushCommand(String type, Bundle data) {
        if (TextUtils.isEmpty(type)) {
            AdcLog.LOG.info("Missing push command, message ignored");
            return false;
        }

        boolean commandExecuted = false;

        synchronized (this) {
            if (!(component != null && mSender != null)) {
                AdcLog.LOG.info("Not initialized, ignored");
                return false;
            }
        }

        // Only CONTACT_SERVER is handled: it passes the SERVER string from data, null when absent,
        // to sendOnPush and returns true. Any other type is logged and returns false.
        switch (type) {
            case "CONTACT_SERVER":
                String serverUrl = data.getString("SERVER");
                mSender.sendOnPush(serverUrl);
                commandExecuted = true;
                break;
            default:
                AdcLog.LOG.info("Ignoring unknown push command: " + type);
        }

        return commandExecuted;
    }

    public void storeMessage(int type, ByteString message) {
        synchronized (this) {
            if (!(component != null && mStorage != null)) {
                AdcLog.LOG.info("Not initialized, ignored");
                return;
            }
        }

        // Runs outside the lock, after the null check above has passed.
        mStorage.setCustomType(type, message);
    }

    public AdcInjector getComponent() {
        return component;
    }
}
