package com.avast.android.batterysaver.core;

import android.os.Bundle;

/**
 * A module that takes the push messages addressed to it: PushReceiver hands a message whose
 * MODULE_ID equals {@link #getModuleId()} to {@link #onMessage(String, Bundle)}.
 */
public interface NotificationCenterExtension {

    String getModuleId();

    /**
     * @param commandId the message's COMMAND_ID
     * @param message   the whole push message
     */
    void onMessage(String commandId, Bundle message);

    /**
     * The name the module is logged under; its module id unless it says otherwise.
     */
    default String getName() {
        return getModuleId();
    }
}
