/*
 * Sets up PushManager with a client whose every DNS lookup fails, registers, and runs the
 * GcmRegistrationService that the registration starts. It then checks three results: the token
 * counts as registered, one retry attempt is counted with one retry job scheduled, and a second
 * register starts no service.
 */
package eu.inloop.easygcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.avast.android.batterysaver.core.DefaultClient;
import com.avast.android.batterysaver.core.NotificationCenterExtension;
import com.avast.android.batterysaver.core.PushConfig;
import com.avast.android.batterysaver.core.PushManager;
import com.avast.android.batterysaver.core.RetryStateStore;
import com.evernote.android.job.JobManager;

import java.net.UnknownHostException;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Push registration as PushInitializer starts it: the token GCM hands out is stored and posted to the push
 * server, and the failure offline is retried.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushRegistrationTest {

    @Test
    public void theTokenIsStoredAndAnOfflineRegistrationIsRetried() {
        Application app = RuntimeEnvironment.getApplication();
        // No network here: every host lookup fails as it does offline.
        OkHttpClient offline = new OkHttpClient.Builder().dns(host -> {
            throw new UnknownHostException(host);
        }).build();
        PushConfig config = PushConfig.builder()
                .setContext(app)
                .setProductId("YOUR_APP_ID")
                .setPushServerUrl("http://push.example")
                .setClient(new DefaultClient(offline))
                .addAvastId(2, "guid")
                .addAvastId(3, "profile")
                .setNewInstall(true)
                .addModuleListener(new NotificationCenterExtension() {
                    @Override
                    public String getModuleId() {
                        return "ADC";
                    }

                    @Override
                    public void onMessage(String commandId, Bundle message) {
                    }
                })
                .build();
        PushManager.getInstance().init(config);
        RetryStateStore retries = RetryStateStore.getInstance(app);
        // Attempts are kept in RetryStateStore per key; resetting to 0 makes the later expectation
        // of 1 count only this run's failure.
        retries.setAttempts("PUSH_REGISTRATION", 0);

        PushManager.getInstance().register(app);
        // register does not reach GCM itself; it starts a service, which Robolectric records
        // instead of running.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GcmRegistrationService.class.getName(), started.getComponent().getClassName());
        // The service is built from the recorded intent and its onHandleIntent is called directly,
        // so the whole registration runs on the test thread before the assertions.
        Robolectric.buildService(GcmRegistrationService.class, started).create().get().onHandleIntent(started);

        // the push server can't be reached
        assertTrue(EasyGcmManager.isRegistered(app));
        // isRegistered is true although posting failed, so it does not depend on the push server
        // taking the token. The one failure counts as attempt 1.
        assertEquals(1, retries.getAttempts("PUSH_REGISTRATION"));
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag("retry-PUSH_REGISTRATION").size());

        // Registered: a later start asks GCM for nothing.
        PushManager.getInstance().register(app);
        assertNull(shadowOf(app).getNextStartedService());
    }
}
