/*
 * Receives the whole Bundle of each non-heartbeat push message.
 */
package com.avast.android.batterysaver.core;

import android.os.Bundle;

public interface PushMessageListener {
    void onPushMessage(Bundle bundle);
}
