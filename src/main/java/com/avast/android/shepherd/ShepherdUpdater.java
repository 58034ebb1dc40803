/*
 * Downloads the Shepherd config when it is due and makes it the current one. update and
 * forceUpdate both enter the synchronized run, which returns early when Shepherd has no context or
 * updates are disabled, and, unless forced, before the stored next update time. A download that
 * succeeds and parses is stored, scheduled and applied; any IOException schedules a retry instead.
 */
package com.avast.android.shepherd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.avast.android.batterysaver.core.ConfigProto;
import com.avast.android.shepherd.core.internal.ShepherdLog;
import com.avast.android.shepherd.core.internal.ShepherdSettings;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the config: posts the parameters to the config backend and applies the config it answers
 * with. Each attempt ends with the UPDATE_ATTEMPT_FINISHED broadcast, which schedules the next one (and a
 * fallback attempt after a failure).
 */
class ShepherdUpdater {

    static final String DEFAULT_BACKEND_URL = "https://shepherd.example/android/config";
    /**
     * After a success the next update is due 24 hours later.
     */
    static final long UPDATE_INTERVAL = TimeUnit.HOURS.toMillis(24);
    /**
     * After a failure the next attempt is due 4 hours later: now + 14,400,000 ms.
     */
    static final long RETRY_INTERVAL = TimeUnit.HOURS.toMillis(4);

    private static final OkHttpClient sClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    static void update() {
        run(false);
    }

    static void forceUpdate() {
        run(true);
    }

    /**
     * Synchronized, so a second call waits, then sees the next update time just stored and returns
     * unless forced.
     */
    private static synchronized void run(boolean force) {
        Context context = Shepherd.getContext();
        if (context == null) {
            ShepherdLog.debug("Shepherd is not initialized, no update");
            return;
        }
        ShepherdSettings settings = ShepherdSettings.getInstance(context);
        if (!settings.isEnabled()) {
            return;
        }
        long now = System.currentTimeMillis();
        // force skips only this schedule check; a context that is missing or updates that are
        // disabled still stop the run.
        if (!force && now < settings.getNextUpdateTime()) {
            return;
        }

        boolean success;
        try {
            // the system property "shepherd.server.url" points the requests at another server (the build's tests: this machine)
            byte[] body = download(settings.getBackendUrl(System.getProperty("shepherd.server.url", DEFAULT_BACKEND_URL)),
                    Shepherd.getParams());
            // Parsing comes before any storing: InvalidProtocolBufferException is an IOException,
            // so an unparsable body goes to the catch and is never saved.
            ShepherdConfig config = new ShepherdConfig(ConfigProto.Config.parseFrom(body));
            settings.setConfigBytes(body);
            settings.setLastUpdateTime(now);
            settings.setNextUpdateTime(now + UPDATE_INTERVAL);
            Shepherd.applyConfig(config);
            success = true;
            ShepherdLog.debug("Config updated");
        } catch (IOException e) {
            // A failure leaves the stored config, the last update time and the current config as
            // they were.
            settings.setNextUpdateTime(now + RETRY_INTERVAL);
            success = false;
            ShepherdLog.debug("Config update failed: " + e);
        }

        Intent finished = new Intent("com.avast.android.shepherd.UPDATE_ATTEMPT_FINISHED");
        // Restricts the broadcast to receivers in this app's package.
        finished.setPackage(context.getPackageName());
        finished.putExtra("com.avast.android.shepherd.SCHEDULE_FALLBACK", !success);
        // The two extras always carry opposite values.
        finished.putExtra("com.avast.android.shepherd.CANCEL_FALLBACK", success);
        context.sendBroadcast(finished);
    }

    private static byte[] download(String url, Bundle params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        Shepherd.Type type = Shepherd.getType();
        // The product field is left out when init has not set a type.
        if (type != null) {
            form.add("product", type.name());
        }
        for (String key : params.keySet()) {
            Object value = params.get(key);
            // Null values are skipped; others are sent as String.valueOf text, so an Integer 5
            // becomes "5".
            if (value != null) {
                form.add(key, String.valueOf(value));
            }
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        try (Response response = sClient.newCall(request).execute()) {
            // A status outside 2xx becomes an IOException, so run schedules a retry;
            // try-with-resources closes the response on both paths.
            if (!response.isSuccessful()) {
                throw new IOException("Config backend answered " + response.code());
            }
            return response.body().bytes();
        }
    }
}
