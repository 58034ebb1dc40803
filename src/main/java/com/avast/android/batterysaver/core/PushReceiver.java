/*
 * Receives messages through the easygcm GcmListener and routes them. Heartbeat pings are confirmed
 * to the server they name. Other messages go to the config's general listener and to the module
 * listener with a matching id. New registration ids go straight to the PushRegistrar. A
 * confirmation that fails with a Retrofit error is kept in volatile fields and rescheduled through
 * ErrorReporter under "HEARTBEAT_RETRY". This object is the RetryCallback that resends it, so it
 * must be registered under that key first.
 */
package com.avast.android.batterysaver.core;

import android.os.Bundle;
import android.text.TextUtils;

import com.avast.android.push.api.HearBeatApiProvider;
import com.avast.android.push.api.PushRegistrar;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import retrofit.RetrofitError;

public class PushReceiver implements RetryCallback, eu.inloop.easygcm.GcmListener {

    private final PushConfig pushConfig;

    private final HearBeatApiProvider pushApi;

    private final PushRegistrar pushListener;

    /**
     * True while handleHeartbeat is sending, so a retry job running at the same moment backs off
     * instead of sending the confirmation a second time.
     */
    private volatile boolean confirmingHeartbeat;

    private volatile String heartbeatServer;

    /**
     * Holds the last unconfirmed request together with heartbeatServer; confirmHeartbeat clears
     * both on success, and retry() reads them.
     */
    private volatile PushProto.HeartBeatRequest heartbeatConfirmation;

    public PushReceiver(
        PushConfig pushConfig,
        PushRegistrar pushListener,
        HearBeatApiProvider pushApi) {
        this.pushConfig = pushConfig;
        this.pushListener = pushListener;
        this.pushApi = pushApi;
    }

    @Override
    public void onMessage(String senderId, Bundle message) {

        // Any message that carries heartbeatId is handled as a heartbeat and never reaches the
        // listeners.
        if (message.containsKey("heartbeatId")) {
            handleHeartbeat(message);
        } else {
            PushLogger.log.info("New push message. Payload=" + message.getString("payload"));

            if (pushConfig.getPushMessageListener() != null) {
                // The general listener sees every ordinary message, whether or not it names a
                // module.
                pushConfig.getPushMessageListener().onPushMessage(message);
            }

            String moduleId = message.getString("MODULE_ID");
            if (!TextUtils.isEmpty(moduleId)) {
                boolean listenerFound = false;
                // Only the first listener whose id equals MODULE_ID gets the message, with
                // COMMAND_ID passed as the command.
                for (final NotificationCenterExtension moduleListener : pushConfig.getModuleListeners()) {
                    if (moduleId.equals(moduleListener.getModuleId())) {
                        moduleListener.onMessage(message.getString("COMMAND_ID"), message);
                        listenerFound = true;
                        break;
                    }
                }
                // No listener found.
                if (!listenerFound) {
                    PushLogger.log.info("No listener for message has been found.");
                }
            } else {
                PushLogger.log.info("No module id.");
            }
        }
    }

    @Override
    public void onRegistrationResult(String newRegistrationId) {
        pushListener.register(newRegistrationId);
    }

    private void handleHeartbeat(Bundle message) {
        if (message.containsKey("heartbeatServer")) {
            String server = message.getString("heartbeatServer");
            if (server == null) {
                PushLogger.log.debug("Heartbeat server value missing");
                return;
            }

            PushLogger.log.debug("Heartbeat received. Confirming to " + server);

            // Every String-valued extra becomes a key/value parameter, including heartbeatId and
            // heartbeatServer themselves; values of any other type are dropped.
            List<PushProto.KeyValue> list = new ArrayList<>();
            Set<String> keys = message.keySet();
            for (String key : keys) {
                Object object = message.get(key);
                if (object != null && object instanceof String) {
                    list.add(PushProto.KeyValue.newBuilder().setKey(key).setValue((String) object).build());
                }
            }

            PushProto.HeartBeatRequest request = PushProto.HeartBeatRequest.newBuilder().addAllParameters(list).build();
            // The request and server are stored before sending, so a failed send leaves them for
            // retry(). The flag is cleared once confirmHeartbeat returns.
            confirmingHeartbeat = true;
            heartbeatServer = server;
            heartbeatConfirmation = request;
            confirmHeartbeat(request, server);
            confirmingHeartbeat = false;
        } else {
            PushLogger.log.info("Heartbeat received. Not confirming.");
        }
    }

    /**
     * Sends the request synchronously and returns true on success. On a RetrofitError it requests
     * a retry with a 30-second base and at most 3 attempts, keeps the stored request, and returns
     * false.
     */
    private boolean confirmHeartbeat(PushProto.HeartBeatRequest request, String server) {
        boolean shouldRetry = false;
        try {
            pushApi.getHeartBeatApi(pushConfig, server).confirmHeartBeat(request);
        } catch (RetrofitError error) {
            shouldRetry = true;
            ErrorReporter.getInstance().scheduleRetry(error, "HEARTBEAT_RETRY", 30, 3);
            PushLogger.log.info(error, "Failed to confirm heartbeat.");
        }

        if (!shouldRetry) {
            heartbeatServer = null;
            heartbeatConfirmation = null;
        }

        return !shouldRetry;
    }

    @Override
    public boolean retry() {
        // Each volatile field is read once into a local, so the null check and the send use the
        // same values.
        PushProto.HeartBeatRequest confirmation = heartbeatConfirmation;
        String server = heartbeatServer;
        if (confirmingHeartbeat || server == null || confirmation == null) {
            PushLogger.log.info("Unable to retry heartbeat confirmation.");
            // Returning true when there is nothing to send lets RetryJob reset the attempt count
            // for this key.
            return true;
        }

        return confirmHeartbeat(confirmation, server);
    }
}
