package com.avast.android.batterysaver.burger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PhoneContextImpl;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.io.File;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Telemetry as the Application starts it (BurgerManager.initialize): the events of the first run are queued
 * and a send is scheduled for later, which runs when it is due; with the telemetry server out of reach (the
 * setting points it at a closed port) it fails, and a retry is scheduled. (Own sandbox, keyed by a package name only: the libraries' singletons start with this test's
 * application.)
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneContextImpl.class, instrumentedPackages = "sandbox.telemetry")
public class TelemetryJobTest {

    private final Phone phone = new Phone();
    private final String server = System.setProperty("burger.server.url", "http://127.0.0.1:9/");

    @After
    public void tearDown() {
        if (server != null) {
            System.setProperty("burger.server.url", server);
        }
    }

    @Test
    public void eventsOfTheFirstRunAreQueuedAndASendIsScheduled() throws Exception {
        phone.launch();
        phone.act("tap:eula_accept");
        File records = new File(phone.app().getDir("BurgerMessages", Context.MODE_PRIVATE), "Records");
        for (long deadline = System.currentTimeMillis() + 10000; sends().isEmpty() && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(20);
            phone.settle();
        }
        assertEquals("a send is scheduled", 1, sends().size());
        assertTrue("the events are queued", records.list().length > 0);

        // the send is due within two hours; offline it fails (BurgerTest), the records stay and a retry is scheduled
        phone.act("clock:2h");
        Set<Job> run = JobManager.instance().getAllJobsForTag("BurgerJob");
        assertEquals(1, run.size());
        while (!run.iterator().next().isFinished()) {
            Thread.sleep(20);
        }
        assertTrue(records.list().length > 0);
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag("BurgerRetryJob").size());
    }

    private static Set<JobRequest> sends() {
        return JobManager.instance().getAllJobRequestsForTag("BurgerJob");
    }
}
