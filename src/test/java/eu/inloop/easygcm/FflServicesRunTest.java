package eu.inloop.easygcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Location;

import com.avast.android.batterysaver.app.Person;
import com.avast.android.batterysaver.core.FeedbackManager;
import com.avast.android.batterysaver.core.RetryStateStore;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PhoneContextImpl;
import com.avast.android.partner.internal.util.Settings;
import com.avast.android.weather.location.LocationProvider;
import com.evernote.android.job.JobManager;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The services behind the FFL2 frame, from the first run, each against its replacement in stubs/servers: the app
 * registers with the FFL2 auth server, restores its partner id from the partner identity server and sends its
 * device-control message; without a location permission the weather's location comes from the ip-info server; and
 * a push token, handed on as easygcm's registration service does (the test sits in easygcm's package for that), is
 * registered with the push server.
 */
@RunWith(RobolectricTestRunner.class)
@Category(Phone.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneContextImpl.class)
public class FflServicesRunTest {

    private final Phone phone = new Phone();

    @Test
    public void theFirstRunRegistersAndTheServicesAnswer() throws Exception {
        Person.firstRun(phone);
        Application app = phone.app();
        FeedbackManager ffl2 = FeedbackManager.getInstance();
        Settings partner = new Settings(app);
        Person.waitFor(phone, () -> partner.isRestored() && ffl2.getAccountValue("adc_lastMessageTime") != null);
        assertNotNull(ffl2.getAuthToken());
        assertTrue(partner.isRestored());
        assertEquals("avast", partner.getPartnerId());
        assertNotNull(ffl2.getAccountValue("adc_lastMessageTime"));
        assertTrue(JobManager.instance().getAllJobRequestsForTag("retry-AdcApi#sendMessage").isEmpty());

        final Location[] here = new Location[1];
        new LocationProvider(app, 2).requestCurrentLocation((method, location) -> here[0] = location);
        Person.waitFor(phone, () -> here[0] != null);
        // the place the server's table gives this machine's address
        assertEquals(50.0755, here[0].getLatitude(), 1e-9);
        assertEquals(14.4378, here[0].getLongitude(), 1e-9);

        EasyGcmManager.getInstance().storeAndNotify(app, "token-of-this-install");
        assertTrue(EasyGcmManager.isRegistered(app));
        assertEquals(0, RetryStateStore.getInstance(app).getAttempts("PUSH_REGISTRATION"));
        assertTrue(JobManager.instance().getAllJobRequestsForTag("retry-PUSH_REGISTRATION").isEmpty());
    }
}
