package com.avast.android.batterysaver.adc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.avast.android.batterysaver.core.RetryStateStore;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PhoneContextImpl;
import com.avast.android.partner.PartnerIdProvider;
import com.avast.android.partner.PartnerIdReceiver;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Partner id and device control as the Application starts them (PartnerIdInitializer, AdcController): the
 * partner backend can't be reached (the settings point both servers at a closed port), so the default partner id is handed out; device control waits for FFL2,
 * which the EULA enables, then its first send fails offline, is retried through ErrorReporter when the retry
 * job runs, and the daily update is scheduled. (Own sandbox: the libraries' singletons start with this test's
 * application.)
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneContextImpl.class, instrumentedPackages = "com.avast.android.batterysaver.adc")
public class PartnerAndAdcJobTest {

    private static final String SEND = "AdcApi#sendMessage";

    private final Phone phone = new Phone();
    private final String partnerServer = System.setProperty("partner.server.url", "http://127.0.0.1:9/");
    private final String adcServer = System.setProperty("adc.server.url", "http://127.0.0.1:9/");

    @After
    public void tearDown() {
        System.setProperty("partner.server.url", partnerServer);
        System.setProperty("adc.server.url", adcServer);
    }

    @Test
    public void defaultPartnerIdAndAnOfflineFirstSendRetried() throws Exception {
        phone.launch();
        final String[] partnerId = {null};
        PartnerIdProvider.getInstance().register(new PartnerIdReceiver() {
            @Override
            public int getType() {
                return 0;
            }

            @Override
            public void setPartnerId(String id) {
                partnerId[0] = id;
            }
        });
        for (long deadline = System.currentTimeMillis() + 10000; partnerId[0] == null && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(20);
            phone.settle();
        }
        assertEquals("avast", partnerId[0]);
        assertTrue("device control waits for the EULA", jobs("adc").isEmpty());

        phone.act("tap:eula_accept");
        for (long deadline = System.currentTimeMillis() + 10000; (jobs("retry-" + SEND).isEmpty() || jobs("adc").isEmpty())
                && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(20);
            phone.settle();
        }
        assertEquals("the daily update", 1, jobs("adc").size());
        assertEquals("the offline first send", 1, jobs("retry-" + SEND).size());
        RetryStateStore retries = RetryStateStore.getInstance(phone.app());
        assertEquals(1, retries.getAttempts(SEND));

        JobRequest retry = jobs("retry-" + SEND).iterator().next();
        phone.act("clock:" + (retry.getStartMs() / 1000 + 1) + "s");
        for (long deadline = System.currentTimeMillis() + 10000; (retries.getAttempts(SEND) < 2
                || jobs("retry-" + SEND).isEmpty()) && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(20);
            phone.settle();
        }
        assertEquals("the retry, offline too, asks for another", 2, retries.getAttempts(SEND));
        assertEquals(1, jobs("retry-" + SEND).size());
    }

    private static Set<JobRequest> jobs(String tag) {
        return JobManager.instance().getAllJobRequestsForTag(tag);
    }
}
