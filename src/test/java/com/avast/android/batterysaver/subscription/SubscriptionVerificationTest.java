package com.avast.android.batterysaver.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.host.Phone;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The daily subscription verification the first run schedules (SubscriptionVerificationJob): with
 * billing unpaid it reports the subscription unverified and premium stays off.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
// own sandbox (a package name that only keys it): the libraries' singletons start with this test's app
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "sandbox.monitoring.verification")
public class SubscriptionVerificationTest {

    private final Phone phone = new Phone();

    @Test
    public void theDailyVerificationOfAnUnpaidSubscriptionEndsUnverified() throws InterruptedException {
        phone.launch();
        phone.act("tap:eula_accept");
        phone.act("tap:ad_consent_continue");
        phone.act("clock:25h");

        Set<JobRequest> verifications = JobManager.instance().getAllJobRequestsForTag("SubscriptionVerificationJob");
        assertEquals(1, verifications.size());
        int id = verifications.iterator().next().getJobId();
        // the job runs on android-job's own threads: wait in real time too (the host's SystemClock.sleep does not);
        // its result stays once it ends (the finished job itself is only weakly kept)
        for (int i = 0; i < 600 && JobManager.instance().getAllJobResults().get(id) == null; i++) {
            SystemClock.sleep(50);
            Thread.sleep(50);
        }
        // billing never answers, so the check ends unverified
        assertEquals(Job.Result.FAILURE, JobManager.instance().getAllJobResults().get(id));
        assertFalse(BatterySaverApplication.fromContext(phone.app()).getComponent().premiumSubscription().isPremium());
    }
}
