package com.avast.android.batterysaver.core;

import android.content.Context;

import com.avast.android.push.api.HearBeatApiProvider;
import com.avast.android.push.api.PushApiProvider;
import com.avast.android.push.api.PushRegistrar;

import eu.inloop.easygcm.EasyGcmManager;

/**
 * Joins the push library: a PushReceiver takes the GCM registration results and messages, PushRegistrar
 * sends the push id to the push server, and ErrorReporter retries a failed registration or heartbeat
 * confirmation.
 */
public class PushManager {

    private static volatile PushManager instance;

    private PushManager() {
    }

    public static PushManager getInstance() {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager();
                }
            }
        }
        return instance;
    }

    public synchronized void init(PushConfig config) {
        final Context context = config.getApplicationContext();
        final PushRegistrar registrar = new PushRegistrar(new PushApiProvider(), config);
        PushReceiver receiver = new PushReceiver(config, registrar, new HearBeatApiProvider());

        ErrorReporter errorReporter = ErrorReporter.getInstance();
        errorReporter.init(context);
        errorReporter.registerCallback("HEARTBEAT_RETRY", receiver);
        // A retry sends the push id stored by then; without one there is nothing to register.
        errorReporter.registerCallback("PUSH_REGISTRATION", new RetryCallback() {
            @Override
            public boolean retry() {
                String pushId = EasyGcmManager.getRegistrationId(context);
                return pushId.isEmpty() || registrar.performRegistration(pushId);
            }
        });

        EasyGcmManager.setListener(receiver);
    }

    /**
     * Starts the GCM registration; its result reaches the PushReceiver, which registers the push id.
     */
    public void register(Context context) {
        EasyGcmManager.startRegistration(context);
    }
}
