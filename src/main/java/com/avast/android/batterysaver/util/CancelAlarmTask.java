package com.avast.android.batterysaver.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.AsyncTask;

/**
 * Cancels the given alarms on a background thread. Once all are cancelled, it notifies the
 * callback on the main thread.
 */
public class CancelAlarmTask extends AsyncTask<PendingIntent, Void, Void> {
    private AlarmManager alarmManager;
    private AlarmsCancelledCallback callback;

    public CancelAlarmTask(Context context, AlarmsCancelledCallback callback) {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(PendingIntent... pendingIntents) {
        for (PendingIntent pendingIntent : pendingIntents) {
            alarmManager.cancel(pendingIntent);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // The callback is optional; null skips the notification.
        if (callback != null) {
            callback.onAlarmsCancelled();
        }
    }

    public interface AlarmsCancelledCallback {
        void onAlarmsCancelled();
    }
}
