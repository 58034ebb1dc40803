package com.avast.android.batterysaver.wififencing;

import android.content.Context;
import android.content.Intent;

import com.avast.android.batterysaver.core.WakeLockBroadcastReceiver;

/**
 * Hands the alarm broadcast to WifiScanService while holding a wake lock. The service releases it
 * with completeWakefulIntent.
 */
public class WifiScanReceiver extends WakeLockBroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent performTask = new Intent(context, WifiScanService.class);
		performTask.setAction(intent.getAction());
		performTask.putExtras(intent);
		startWakefulService(context, performTask);
	}
}
