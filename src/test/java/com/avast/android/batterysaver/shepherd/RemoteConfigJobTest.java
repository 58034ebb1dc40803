package com.avast.android.batterysaver.shepherd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Bundle;

import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PhoneContextImpl;
import com.avast.android.shepherd.Shepherd;
import com.avast.android.shepherd.ShepherdConfig;
import com.avast.android.shepherd.core.internal.ShepherdSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Remote configuration as the Application starts it (ShepherdInitializer: Shepherd.init with the device ids,
 * the installation id, Shepherd.start once the partner id is known): the config server can't be reached (the
 * setting points it at a closed port), so the app reads the defaults and the fallback update is scheduled, and the fallback fails the same way and is
 * scheduled again. (Own sandbox: the libraries' singletons start with this test's application.)
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneContextImpl.class, instrumentedPackages = "com.avast.android.shepherd")
public class RemoteConfigJobTest {

    private static final int UPDATE_JOB = 86416546;
    private static final int FALLBACK_JOB = 86416547;

    private final Phone phone = new Phone();
    private final String server = System.setProperty("shepherd.server.url", "http://127.0.0.1:9/");

    @After
    public void tearDown() {
        if (server != null) {
            System.setProperty("shepherd.server.url", server);
        }
    }

    @Test
    public void failedUpdateLeavesTheDefaultsAndSchedulesTheFallback() throws Exception {
        phone.launch();
        Bundle params = Shepherd.getParams();
        assertNotNull(params.getString("intent.extra.common.HARDWARE_ID"));
        assertNotNull(params.getString("intent.extra.common.INSTALLATION_GUID"));
        // the default partner id is not sent
        assertFalse(params.containsKey("intent.extra.common.PARTNER_ID"));

        JobScheduler jobs = (JobScheduler) phone.app().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (long deadline = System.currentTimeMillis() + 10000; jobs.getPendingJob(FALLBACK_JOB) == null
                && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(20);
            phone.settle();
        }
        assertNotNull("a failed update schedules the fallback", jobs.getPendingJob(FALLBACK_JOB));
        assertNotNull(jobs.getPendingJob(UPDATE_JOB));
        ShepherdConfig config = Shepherd.getConfig();
        assertEquals(1, config.getInt("premium_product_version", 1));
        assertTrue(config.getFlags().isEmpty());

        ShepherdSettings settings = ShepherdSettings.getInstance(phone.app());
        long retryAt = settings.getNextUpdateTime();
        JobInfo fallback = jobs.getPendingJob(FALLBACK_JOB);
        phone.act("clock:" + (fallback.getMinLatencyMillis() / 1000 + 1) + "s");
        for (long deadline = System.currentTimeMillis() + 10000; (settings.getNextUpdateTime() == retryAt
                || jobs.getPendingJob(FALLBACK_JOB) == null) && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(20);
            phone.settle();
        }
        assertTrue("the fallback ran", settings.getNextUpdateTime() > retryAt);
        assertNotNull("failing offline too, it is scheduled again", jobs.getPendingJob(FALLBACK_JOB));
    }
}
