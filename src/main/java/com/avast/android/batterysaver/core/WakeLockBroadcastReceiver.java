package com.avast.android.batterysaver.core;

import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * A receiver that starts its service under a wake lock ({@code startWakefulService}); the service
 * releases it with {@code completeWakefulIntent(intent)} when its work is done.
 */
public abstract class WakeLockBroadcastReceiver extends WakefulBroadcastReceiver {
}
