package com.avast.android.batterysaver.gdpr;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.app.settings.SettingsPrivacyActivity;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PhoneContextImpl;
import com.avast.android.ui.view.list.CompoundRow;
import com.evernote.android.job.JobManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * GDPR consents as the Application starts them (GdprService.initIfNeeded): an unpaid user has no licence, so
 * the consents client is not built and a consent change on the privacy screen (route 18) is kept locally
 * and sends nothing. (Own sandbox: the libraries' singletons start with this test's application.)
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneContextImpl.class, instrumentedPackages = "com.avast.android.my")
public class GdprJobTest {

    private final Phone phone = new Phone();

    @Test
    public void consentsStayIdleWhileUnpaid() throws Exception {
        phone.launch();
        phone.act("tap:eula_accept");
        phone.act("tap:ad_consent_continue");
        assertFalse(BatterySaverApplication.fromContext(phone.app()).getComponent().premiumSubscription().isPremium());

        SettingsPrivacyActivity.start(phone.app());
        phone.settle();
        CompoundRow usageTracking = (CompoundRow) phone.find("usage_stats_tracking_switch");
        boolean allowed = usageTracking.isChecked();
        phone.act("tap:usage_stats_tracking_switch");
        assertTrue(allowed != usageTracking.isChecked());
        assertTrue("nothing is sent", JobManager.instance().getAllJobRequestsForTag("GDPR_SEND_JOB").isEmpty());
    }
}
