package com.avast.android.batterysaver.core;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Translates reason strings received by {@link ReasonMonitor} into {@link ForceStopCancelReason} values
 * and reports the known ones to a {@link CancelReasonListener}.
 */
public class CancelReasonMonitor extends ReasonMonitor {

    private static final Map<String, ForceStopCancelReason> reasonMap;

    static {
        // Keys must match the received reason exactly, including case.
        Map<String, ForceStopCancelReason> map = new HashMap<String, ForceStopCancelReason>();

        map.put("globalactions", ForceStopCancelReason.POWER_BUTTON);
        map.put("recentapps", ForceStopCancelReason.RECENT_APPS_BUTTON);
        map.put("homekey", ForceStopCancelReason.HOME_BUTTON);
        map.put("search", ForceStopCancelReason.SEARCH_BUTTON);
        map.put("lock", ForceStopCancelReason.SCREEN_LOCK);
        map.put("quick_cover_window", ForceStopCancelReason.QUICK_COVER);
        map.put("dream", ForceStopCancelReason.DREAM);

        map.put("call", ForceStopCancelReason.INCOMING_CALL);
        map.put("assist", ForceStopCancelReason.ASSIST);
        map.put("voicecall", ForceStopCancelReason.VOICE_CALL);

        map.put("voiceinteraction", ForceStopCancelReason.VOICE_INTERACTION);

        // Two different reason strings both map to MULTI_WINDOW.
        map.put("RecentsMultiWindow", ForceStopCancelReason.MULTI_WINDOW);
        map.put("dualwindow", ForceStopCancelReason.MULTI_WINDOW);

        map.put("mlocker_disable_recentapps", ForceStopCancelReason.DISABLE_RECENT_APPS);

        map.put("folio", ForceStopCancelReason.FOLIO);

        // Wrapped as unmodifiable, so the table cannot change after class initialization.
        reasonMap = Collections.unmodifiableMap(map);
    }

    private final CancelReasonListener listener;

    public interface CancelReasonListener {
        void onCancelReason(ForceStopCancelReason reason);
    }

    public CancelReasonMonitor(Context context, CancelReasonListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onReason(String reason) {
        // An unknown or null reason finds no entry; it is only logged at verbose level and the
        // listener is not called.
        final ForceStopCancelReason result = reasonMap.get(reason);
        if (result != null) {
            // A null listener is allowed; known reasons are then silently dropped.
            if (listener != null) {
                listener.onCancelReason(result);
            }
        } else {
            TaskKillerLog.forceStopTag.verbose("Possible force stop process cancel reason: \"" + reason + "\".");
        }
    }
}
