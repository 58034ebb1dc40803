package com.avast.android.batterysaver.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.AsyncTask;

/**
 * An AsyncTask used to cancel one or more alarms.
 */

public class AlarmCancelTask extends AsyncTask<PendingIntent, Void, Void> {
    private AlarmManager alarmManager;
    private OnCompleteListener callback;

    @Override
    protected Void doInBackground(PendingIntent... params) {
        return cancelAlarms(params);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        notifyCompleted(aVoid);
    }

    /**
     * Alarms passed to execute() are cancelled off the main thread. The listener is then called
     * from onPostExecute.
     */
    public AlarmCancelTask(Context context, OnCompleteListener callback) {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        this.callback = callback;
    }

    /**
     * Cancels each PendingIntent given; no arguments means nothing happens. Always returns null.
     */
    protected Void cancelAlarms(PendingIntent... params) {
        for (PendingIntent intent : params) {
            alarmManager.cancel(intent);
        }

        return null;
    }

    protected void notifyCompleted(Void aVoid) {
        super.onPostExecute(aVoid);
        // When callback is null, completion goes unreported.
        if (callback != null) {
            callback.onComplete();
        }
    }

    public interface OnCompleteListener {
        void onComplete();
    }
}
