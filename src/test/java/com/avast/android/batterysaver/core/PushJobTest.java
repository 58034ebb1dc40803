/*
 * Push setup is checked through a Phone. The test watches the enabled state of
 * NetworkStateReceiver, takes the device offline, launches the app and accepts the EULA. It then
 * checks that the receiver is enabled, that GCM is not registered and that no retry job exists.
 * After that it restores the network, broadcasts the connectivity change and looks for a
 * GcmRegistrationService start among the recorded services.
 */
package com.avast.android.batterysaver.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PhoneContextImpl;
import com.evernote.android.job.JobManager;

import eu.inloop.easygcm.EasyGcmManager;
import eu.inloop.easygcm.GcmRegistrationService;
import eu.inloop.easygcm.NetworkStateReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Push as the Application sets it up (PushInitializer.initialize) and the main screen registers it after the
 * EULA (initializeFromActivity): offline, GCM is not asked; the connectivity receiver, off until then, asks it
 * when the device comes online. (Own sandbox: the libraries' singletons start with this test's application.)
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneContextImpl.class, instrumentedPackages = "eu.inloop.easygcm")
public class PushJobTest {

    private final Phone phone = new Phone();

    @Test
    public void registrationAfterTheEulaOfflineIsRetriedWhenOnline() {
        Application app = phone.app();
        PackageManager packages = app.getPackageManager();
        ComponentName online = new ComponentName(app, NetworkStateReceiver.class);
        // Before launch the receiver reports as disabled, so it cannot react yet.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, packages.getComponentEnabledSetting(online));
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be put back once the offline part is done.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        phone.launch();
        phone.act("tap:eula_accept");
        // DEFAULT means the receiver is back to the manifest's own enabled state after the EULA.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, packages.getComponentEnabledSetting(online));
        assertFalse(EasyGcmManager.isRegistered(app));
        // No job under "retry-PUSH_REGISTRATION" is scheduled, so the retry depends on the
        // receiver.
        assertTrue(JobManager.instance().getAllJobRequestsForTag("retry-PUSH_REGISTRATION").isEmpty());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is delivered on the main looper, so the receiver runs only once the looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle();
        boolean retried = false;
        // All started-service intents recorded by the shadow are drained; once any of them names
        // GcmRegistrationService, the |= keeps retried true.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            retried |= GcmRegistrationService.class.getName().equals(started.getComponent().getClassName());
        }
        assertTrue("online again, GCM is asked again", retried);
    }
}
